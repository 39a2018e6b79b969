/*
 * Shows Bitmap tiles captioned with a 1-based number; tapping a card opens IdeasListActivity with
 * the tapped index and shows an interstitial. The list is held by reference and must contain only
 * Bitmaps.
 */
package com.mellatro.muslimweddingphotoeditor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mellatro.muslimweddingphotoeditor.AdsManager;
import com.mellatro.muslimweddingphotoeditor.MellatroApp;
import com.mellatro.muslimweddingphotoeditor.R;
import com.mellatro.muslimweddingphotoeditor.activity.IdeasListActivity;

import java.util.List;

public class IdeasAdapter extends RecyclerView.Adapter<IdeasAdapter.MyViewHolder> {

    private Context mContext;
    private List<Object> mList;
    private AdsManager mAdsManager;
    private MellatroApp mellatroApp;

    public IdeasAdapter(Context mContext, List<Object> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_ideas, viewGroup, false);

        // Both casts need an Activity context from an app whose application class is MellatroApp,
        // or ClassCastException is thrown.
        mellatroApp = (MellatroApp) mContext.getApplicationContext();

        // A new AdsManager and interstitial load happen for each created holder; click listeners
        // use whichever instance the field holds at tap time.
        mAdsManager = new AdsManager();
        mAdsManager.loadInters((Activity) mContext);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.mImageView.setImageBitmap((Bitmap) mList.get(position));
        // Positions count from 0 and captions from 1: position 0 shows "IDEAS 1", position 4 shows
        // "IDEAS 5".
        holder.mTextView.setText("IDEAS "+(position+1));

        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, IdeasListActivity.class);
                // The int extra is the index into this adapter's list as it was bound; the
                // listener keeps that value until the holder is bound again.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
                mAdsManager.showInterstitialAds((Activity) mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        TextView mTextView;
        CardView mCardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mCardView = itemView.findViewById(R.id.cardView);
            mImageView = itemView.findViewById(R.id.ivIdeas);
            mTextView = itemView.findViewById(R.id.tvIdeasTitle);
        }
    }
}
