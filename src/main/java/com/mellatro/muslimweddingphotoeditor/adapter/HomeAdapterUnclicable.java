/*
 * Shows a list of raw Bitmaps as image tiles with no click handling, for preview strips such as
 * the one on the welcome screen. WelcomeActivity passes its own list and fills it later, relying
 * on notifyDataSetChanged to show the images.
 */
package com.mellatro.muslimweddingphotoeditor.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mellatro.muslimweddingphotoeditor.AdsManager;
import com.mellatro.muslimweddingphotoeditor.MellatroApp;
import com.mellatro.muslimweddingphotoeditor.R;

import java.util.List;

public class HomeAdapterUnclicable extends RecyclerView.Adapter<HomeAdapterUnclicable.MyViewHolder> {

    private List<Object> mList;
    private Context mContext;
    private MellatroApp mMellatroApp;
    AdsManager mAdsManager;

    /**
     * Items must be Bitmap objects, since onBindViewHolder casts each one; a null item clears the
     * image.
     */
    public HomeAdapterUnclicable(List<Object> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_home_welcome, viewGroup, false);

        // Each created holder also builds an AdsManager, loads an interstitial and casts the
        // context to Activity, so a non-Activity context throws ClassCastException.
        mAdsManager = new AdsManager();
        mAdsManager.loadInters((Activity) mContext);

        mMellatroApp = (MellatroApp) mContext.getApplicationContext();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {

        viewHolder.mImageView.setImageBitmap((Bitmap) mList.get(i));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.ivItemFrame);
        }
    }
}
