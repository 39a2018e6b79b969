/*
 * Shows one list that mixes HomeModel tiles and AdView banners. getItemViewType decides by
 * position alone which kind each slot is, so the caller must place AdView objects exactly at the
 * ad positions. Content tiles behave like HomeAdapter: the bitmap is stored on MellatroApp and the
 * matching editor opens, followed by an interstitial. Ad slots use one container layout and move
 * the AdView into it on each bind.
 */
package com.mellatro.muslimweddingphotoeditor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mellatro.muslimweddingphotoeditor.AdsManager;
import com.mellatro.muslimweddingphotoeditor.MellatroApp;
import com.mellatro.muslimweddingphotoeditor.R;
import com.mellatro.muslimweddingphotoeditor.activity.EditorCoupleActivity;
import com.mellatro.muslimweddingphotoeditor.activity.EditorSingleActivity;
import com.mellatro.muslimweddingphotoeditor.activity.FrameActivity;
import com.mellatro.muslimweddingphotoeditor.model.HomeModel;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class HomeAdapterBanner extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM_CONTENT = 0;
    private static final int ITEM_ADS = 1;

    private List<Object> mList;
    private Context mContext;
    private MellatroApp mMellatroApp;
    AdsManager mAdsManager;

    public HomeAdapterBanner(List<Object> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // This runs for every holder created, content or ad, so each creation builds a fresh
        // AdsManager and loads an interstitial; the field keeps the last one.
        mAdsManager = new AdsManager();
        mAdsManager.loadInters((Activity) mContext);

        mMellatroApp = (MellatroApp) mContext.getApplicationContext();


        View view;

        // Here i is the view type, not a position; any unknown type falls through to the ad
        // container.
        switch (i){
            case ITEM_CONTENT:

                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_home, viewGroup, false);
                return new ContentViewHolder(view);
            case ITEM_ADS:
            default:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_ads_container, viewGroup, false);
                return new AdViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // The type is recomputed from the position, so both the holder class and the list item's
        // class must agree with it, or a cast throws ClassCastException.
        switch (getItemViewType(i)) {
            case ITEM_CONTENT:
                ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
                HomeModel homeModel = (HomeModel) mList.get(i);


                contentViewHolder.mImageView.setImageBitmap(homeModel.getBitmap());

                contentViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "single" opens EditorSingleActivity and "couple" opens
                        // EditorCoupleActivity; other types open nothing, but the interstitial is
                        // still shown.
                        if (homeModel.getType() == "single" || homeModel.getType().equals("single")) {
                            mMellatroApp.setBitmapFrame(homeModel.getBitmap());
                            mContext.startActivity(new Intent(mContext, EditorSingleActivity.class));
                        }
                        if (homeModel.getType() == "couple" || homeModel.getType().equals("couple")) {
                            mMellatroApp.setBitmapFrame(homeModel.getBitmap());
                            mContext.startActivity(new Intent(mContext, EditorCoupleActivity.class));
                        }

                        mAdsManager.showInterstitialAds((Activity) mContext);
                    }
                });
                break;
            case ITEM_ADS:
                AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
                // The list item at an ad position is the AdView instance itself, which is moved
                // between containers as holders are recycled.
                AdView adView = (AdView) mList.get(i);
                //check if the view is already attached (in Case we are recycling) and remove it so that we don't get an exception
                ViewGroup adCardView = (ViewGroup) adViewHolder.itemView;
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                // The ad view may still sit in another holder's container.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // After clearing and detaching, the AdView has no parent, so addView cannot fail
                // because the child already has a parent.
                adCardView.addView(adView);
                break;

        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The result depends only on the position, so inserting or removing items shifts which
     * positions are ads, and the AdViews in the list must move with them.
     */
    @Override
    public int getItemViewType(int position)
    {
        // Every ITEM_PER_AD-th position, starting at 0, is an ad. With 9 items, positions 0, 4 and
        // 8 are ads and the other six are content.
        return (position % FrameActivity.ITEM_PER_AD == 0) ? ITEM_ADS : ITEM_CONTENT;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.ivItemFrame);
        }
    }

    /**
     * Holds only the inflated container; its contents are replaced on every bind.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
