// Stand-in for Google Mobile Ads, which can't be had here (see README): the members that this
// app calls, with the real SDK's signatures. An ad loads when its unit id has AdMob's form
// (ca-app-pub-<16 digits>/<10 digits>) and fails otherwise; the result is posted on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** The stand-in's load, shared by every ad format: no network, only the unit id's form. */
    public void load(final String adUnitId, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}")) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id: " + adUnitId));
                }
            }
        });
    }
}
