/*
 * Binds HomeModel items into image tiles. Tapping a tile stores its bitmap on the MellatroApp
 * instance, opens the single or couple editor according to the model's type, and then shows an
 * interstitial. The list is held by reference, so the caller owns its contents and must notify the
 * adapter after changing it.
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
import com.mellatro.muslimweddingphotoeditor.model.HomeModel;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

    private List<Object> mList;
    private Context mContext;
    private MellatroApp mMellatroApp;
    AdsManager mAdsManager;

    /**
     * The list must contain only HomeModel objects, since onBindViewHolder casts each item.
     */
    public HomeAdapter(List<Object> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_home, viewGroup, false);

        // A new AdsManager is created and an interstitial loaded for every view holder created;
        // the field keeps only the latest one, which every click listener reads at tap time.
        mAdsManager = new AdsManager();
        mAdsManager.loadInters((Activity) mContext);

        // The context must be an Activity whose application is MellatroApp; otherwise these
        // casts throw ClassCastException.
        mMellatroApp = (MellatroApp) mContext.getApplicationContext();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {

        // homeModel is captured by the click listener, so the tap acts on the item bound at this
        // position.
        HomeModel homeModel = (HomeModel) mList.get(i);


        viewHolder.mImageView.setImageBitmap(homeModel.getBitmap());

        viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type decides the editor: "single" starts EditorSingleActivity, "couple"
                // starts EditorCoupleActivity, and any other value starts nothing but still shows
                // the ad.
                if (homeModel.getType() == "single" || homeModel.getType().equals("single")) {
                    // The bitmap is passed through the application object, not the Intent, and is
                    // set before the editor starts.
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
