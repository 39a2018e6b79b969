// Stand-in for Google Mobile Ads, which can't be had here (see README): the members that this
// app calls, with the real SDK's signatures.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
