/*
 * Checks the main screen's two lists and what their clicks start. The frames grid must hold one
 * cell per file in the single and couple asset folders, and FrameActivityTest's helper checks each
 * cell's click. The tips list must hold one row per file in tips/url, and clicking row 1 must
 * start TipsDetailActivity with that row's name. The detail screen must then load the matching
 * HTML asset into its WebView and put an AdView first in its ads layout.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.mellatro.muslimweddingphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void framesOpenTheirEditorAndATipOpensItsPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever setup posted to the main looper, so the lists are laid out before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rvFrames = activity.findViewById(R.id.rvFrames);
        int frames = activity.getAssets().list("single").length + activity.getAssets().list("couple").length;
        assertEquals(frames, rvFrames.getAdapter().getItemCount());
        for (int i = 0; i < frames; i++) {
            rvFrames.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            FrameActivityTest.assertClickOpensTheEditorOfItsType(activity, (ImageView) rvFrames.findViewHolderForAdapterPosition(i).itemView);
        }

        ListView lvTips = activity.findViewById(R.id.lvTips);
        assertEquals(activity.getAssets().list("tips/url").length, lvTips.getCount());
        String name = (String) lvTips.getItemAtPosition(1);
        lvTips.performItemClick(lvTips.getChildAt(1), 1, 1);
        Intent tip = shadowOf(activity).getNextStartedActivity();
        assertEquals(TipsDetailActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals(name, tip.getStringExtra("name"));

        TipsDetailActivity detail = Robolectric.buildActivity(TipsDetailActivity.class, tip).setup().get();
        // Opening the asset throws if no file backs the name, so the URL checked below is shown to
        // point at a real file and not only to match as a string.
        detail.getAssets().open("tips/url/" + name + ".html").close();
        WebView wvDetail = detail.findViewById(R.id.wvDetail);
        assertEquals("file:///android_asset/tips/url/" + name + ".html", shadowOf(wvDetail).getLastLoadedUrl());
        LinearLayout layoutAds = detail.findViewById(R.id.layoutAds);
        assertEquals(AdView.class, layoutAds.getChildAt(0).getClass());
    }
}
