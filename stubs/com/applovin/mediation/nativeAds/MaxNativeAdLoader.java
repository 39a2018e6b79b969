// Stand-in for the AppLovin MAX SDK, which can't be had here (see README): the members that this
// app calls, with the real SDK's signatures. An ad loads when its unit id has MAX's form (16 hex
// characters) and fails otherwise; the result is posted on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener = new MaxNativeAdListener() {
    };

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final MaxNativeAdView nativeAdView) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId != null && adUnitId.matches("[0-9a-fA-F]{16}")) {
                    nativeAdView.render("Sponsored", adUnitId);
                    listener.onNativeAdLoaded(nativeAdView, new MaxAd() {
                    });
                } else {
                    listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                        @Override
                        public String getMessage() {
                            return "Invalid ad unit id: " + adUnitId;
                        }
                    });
                }
            }
        });
    }
}
