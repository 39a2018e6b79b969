/*
 * Checks FrameActivity's list of frames with ad rows mixed in. After setting a rectangle banner
 * id, it expects frames + 3 adapter items, a visible AdView child at every position divisible by
 * 4, and a frame image at every other position. Each frame row is clicked through the shared
 * helper, which reads the clicked bitmap's corner colour to decide which editor should have
 * started. A final rebind of position 0 checks that the ad row still gets an AdView.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.mellatro.muslimweddingphotoeditor.AdsConfig;
import com.mellatro.muslimweddingphotoeditor.MellatroApp;
import com.mellatro.muslimweddingphotoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameActivityTest {
    /**
     * Captured before the test changes it, so restoreAdsConfig can put it back.
     */
    private final String bannerRectangle = AdsConfig.ADMOB_BANNER_RECTANGLE;

    @After
    public void restoreAdsConfig() {
        AdsConfig.ADMOB_BANNER_RECTANGLE = bannerRectangle;
    }

    @Test
    public void listsEveryFrameWithLoadedAdSlotsAndOpensTheEditorOfItsType() throws Exception {
        AdsConfig.ADMOB_BANNER_RECTANGLE = "ca-app-pub-1234567890123456/1234567890";
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class).setup().get();
        // Drains posted work so the quote text and the list are in place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((TextView) activity.findViewById(R.id.tvQuote)).getText().toString().isEmpty());

        RecyclerView rv = activity.findViewById(R.id.rvSingle);
        int frames = activity.getAssets().list("single").length + activity.getAssets().list("couple").length;
        // This count holds only when exactly three positions divisible by 4 lie below frames + 3.
        // For example, 6 frames give 9 positions, with ads at 0, 4 and 8.
        assertEquals(frames + 3, rv.getAdapter().getItemCount());
        for (int i = 0; i < frames + 3; i++) {
            // Scrolling and then idling lets the RecyclerView lay out position i, so
            // findViewHolderForAdapterPosition returns a holder rather than null.
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            if (i % 4 == 0) {
                View adView = ((ViewGroup) item).getChildAt(0);
                assertEquals(AdView.class, adView.getClass());
                assertEquals(View.VISIBLE, adView.getVisibility());
                continue;
            }
            // Non-ad rows are cast to ImageView, so the test expects a frame row's item view to be
            // the image itself.
            assertClickOpensTheEditorOfItsType(activity, (ImageView) item);
        }

        // A changed ad slot is bound to a new holder while the old one still holds its ad view.
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Forces position 0 to be bound again while it is on screen.
        rv.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdView.class, ((ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).getClass());
    }

    /** Shared with MainActivityTest: single frames are gold, couple frames rose. */
    static void assertClickOpensTheEditorOfItsType(Activity activity, ImageView item) {
        item.performClick();
        // The bitmap is compared by identity, so the click must hand the app the very bitmap
        // shown, not a copy.
        Bitmap frame = ((BitmapDrawable) item.getDrawable()).getBitmap();
        assertSame(frame, ((MellatroApp) activity.getApplication()).getBitmapFrame());
        // Gold at (1, 1) marks a single frame; any other colour is taken as couple.
        Class<?> editor = frame.getPixel(1, 1) == Color.rgb(212, 160, 23) ? EditorSingleActivity.class : EditorCoupleActivity.class;
        assertEquals(editor.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
