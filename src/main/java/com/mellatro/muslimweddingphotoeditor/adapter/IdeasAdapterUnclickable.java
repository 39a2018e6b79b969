package com.mellatro.muslimweddingphotoeditor.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * IdeasAdapter's cards for a preview strip: the same image and title, and no click.
 */
public class IdeasAdapterUnclickable extends IdeasAdapter {

    public IdeasAdapterUnclickable(Context mContext, List<Object> mList) {
        super(mContext, mList);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.mCardView.setOnClickListener(null);
        holder.mCardView.setClickable(false);
    }
}
