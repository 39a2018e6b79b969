// Stand-in for the AppLovin MAX SDK, which can't be had here (see README): the members that this
// app calls, with the real SDK's signatures. It inflates the binder's layout and shows a loaded ad's
// title and body there.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    void render(String title, String body) {
        ((TextView) findViewById(binder.titleTextViewId)).setText(title);
        ((TextView) findViewById(binder.bodyTextViewId)).setText(body);
    }
}
