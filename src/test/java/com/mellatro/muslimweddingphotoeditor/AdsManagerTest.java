/*
 * Robolectric tests of the ad flow as driven through WelcomeActivity. Each test changes unit ids
 * in the static AdsConfig fields. After every test they are put back and COUNT is reset, so shared
 * static state does not carry over between tests.
 */
package com.mellatro.muslimweddingphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mellatro.muslimweddingphotoeditor.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    /**
     * Placed in AdsConfig wherever a test expects the AdMob load to succeed.
     */
    private static final String ADMOB_ID = "ca-app-pub-1234567890123456/1234567890";
    private final String inter = AdsConfig.ADMOB_INTER;
    private final String admobNative = AdsConfig.ADMOB_NATIVE;
    private final String maxNative = AdsConfig.MAX_NATIVE;

    @After
    public void restoreAdsConfig() {
        AdsConfig.ADMOB_INTER = inter;
        AdsConfig.ADMOB_NATIVE = admobNative;
        AdsConfig.MAX_NATIVE = maxNative;
        AdsConfig.COUNT = 0;
    }

    private Activity startWelcome() {
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void interstitialShowsOnTheIntervalthRequestOnly() {
        AdsConfig.ADMOB_INTER = ADMOB_ID;
        AdsConfig.COUNT = 0;
        Activity activity = startWelcome();
        // Makes ADS_INTERVAL - 1 clicks and expects no dialog after any of them. For an interval
        // of 3, clicks 1 and 2 stay silent.
        for (int i = 1; i < AdsConfig.ADS_INTERVAL; i++) {
            activity.findViewById(R.id.btnFrames).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowDialog.getLatestDialog());
        }
        // A different button makes the ADS_INTERVAL-th request. The dialog it opens shows that the
        // count is shared across buttons.
        activity.findViewById(R.id.btnQuotes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nativeSlotTakesAdMobThenFallsBackToMaxThenStaysEmpty() {
        AdsConfig.ADMOB_NATIVE = ADMOB_ID;
        AdsConfig.MAX_NATIVE = "0123456789abcdef";
        // Each startWelcome builds a new WelcomeActivity, so every check sees a freshly filled
        // slot.
        ViewGroup slot = startWelcome().findViewById(R.id.nativeAdLayout);
        assertEquals(NativeAdView.class, slot.getChildAt(0).getClass());

        // With the default AdMob id back in place, the test expects AdMob to fail and MAX to fill
        // the slot.
        AdsConfig.ADMOB_NATIVE = admobNative;
        slot = startWelcome().findViewById(R.id.nativeAdLayout);
        assertEquals(MaxNativeAdView.class, slot.getChildAt(0).getClass());

        // With both defaults back, the test expects both loads to fail and the slot to stay empty.
        AdsConfig.MAX_NATIVE = maxNative;
        slot = startWelcome().findViewById(R.id.nativeAdLayout);
        assertEquals(0, slot.getChildCount());
    }
}
