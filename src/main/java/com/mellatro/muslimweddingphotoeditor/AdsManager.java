/*
 * Loads and shows ads using unit ids read from AdsConfig. loadInters keeps one AdMob interstitial
 * in mInterstitialAd. showInterstitialAds adds one to the shared static AdsConfig.COUNT on every
 * call, and on each ADS_INTERVAL-th call with an ad ready it shows that ad, drops it and loads the
 * next. No interstitial ever appears unless loadInters has run once beforehand. showBanner adds a
 * fresh banner view on each call. callNative tries AdMob first and calls callMaxNative only from
 * AdMob's failure callback; each success clears the slot before adding, so it holds one ad view at
 * a time.
 */
package com.mellatro.muslimweddingphotoeditor;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The ads of every screen, with the unit ids of AdsConfig: an AdMob interstitial shown on every
 * ADS_INTERVAL-th request, an AdMob banner, and a native ad from AdMob or, when that fails, from
 * AppLovin MAX.
 */
public class AdsManager {
    /**
     * Log tag used by the three failure logs below.
     */
    private static final String TAG = "AdsManager";

    /**
     * The one loaded interstitial. It is null until the load callback fires and null again after a
     * show. It stays null when a load fails, and then showInterstitialAds still counts but shows
     * nothing.
     */
    private InterstitialAd mInterstitialAd;

    public void loadInters(Activity activity) {
        // The load is asynchronous and its result reaches mInterstitialAd only through this
        // callback, so a show request made before the callback arrives finds null.
        InterstitialAd.load(activity, AdsConfig.ADMOB_INTER, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failure is only logged and nothing here retries the load. A new load starts
                // only after a successful show.
                Log.e(TAG, "Interstitial: " + loadAdError.getMessage());
            }
        });
    }

    /**
     * Counts the request in AdsConfig.COUNT and shows the loaded interstitial when the count is a
     * multiple of ADS_INTERVAL. A shown interstitial is used up, so the next one is loaded.
     */
    public void showInterstitialAds(Activity activity) {
        // The counter is static in AdsConfig, so requests from every screen and every AdsManager
        // instance add up. For example, if ADS_INTERVAL were 3, calls 1 and 2 would show nothing
        // and call 3 would show the ad.
        AdsConfig.COUNT++;
        // The count advances even when no ad is loaded. A multiple missed for lack of an ad is
        // therefore not caught up on the next call; the next chance is the next multiple.
        if (AdsConfig.COUNT % AdsConfig.ADS_INTERVAL == 0 && mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            // An interstitial is shown once, so the reference is cleared before a replacement
            // loads. Otherwise the next multiple would reach the spent ad again.
            mInterstitialAd = null;
            loadInters(activity);
        }
    }

    public void showBanner(Activity activity, ViewGroup layout) {
        // Every call builds and adds a new banner view, so two calls on the same layout stack two
        // banners.
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdsConfig.ADMOB_BANNER);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills layout with an AdMob native ad inflated from admobLayout; when that fails, with a MAX
     * native ad inflated from maxLayout. When both fail, layout stays empty.
     */
    public void callNative(final Activity activity, final ViewGroup layout, int admobLayout, final int maxLayout) {
        // admobLayout must inflate to a NativeAdView root that holds TextViews ad_headline and
        // ad_body, or the cast or the setText calls below fail.
        AdLoader adLoader = new AdLoader.Builder(activity, AdsConfig.ADMOB_NATIVE)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(admobLayout, layout, false);
                        TextView headline = adView.findViewById(R.id.ad_headline);
                        TextView body = adView.findViewById(R.id.ad_body);
                        headline.setText(nativeAd.getHeadline());
                        body.setText(nativeAd.getBody());
                        adView.setHeadlineView(headline);
                        adView.setBodyView(body);
                        adView.setNativeAd(nativeAd);
                        // Clearing the slot first keeps a single ad view in it, even when it is
                        // filled again.
                        layout.removeAllViews();
                        layout.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e(TAG, "AdMob native: " + loadAdError.getMessage());
                        // Only AdMob's load failure leads to the MAX attempt. An AdMob ad that
                        // loads never reaches MAX.
                        callMaxNative(activity, layout, maxLayout);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void callMaxNative(Activity activity, final ViewGroup layout, int maxLayout) {
        // maxLayout must contain title_text_view and body_text_view; the binder maps them to the
        // ad's title and body.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(maxLayout)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .build();
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(AdsConfig.MAX_NATIVE, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                layout.removeAllViews();
                layout.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // This failure is only logged, so when both networks fail the slot receives no ad
                // view.
                Log.e(TAG, "MAX native: " + error.getMessage());
            }
        });
        // The loader is given a view built from the binder to fill with the ad.
        nativeAdLoader.loadAd(new MaxNativeAdView(binder, activity));
    }
}
