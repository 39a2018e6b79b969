/*
 * Each test starts from a welcome screen that has been set up, with its main looper idled. The
 * tests cover the sizes of the two strips and the source of the shown quote, the screen each of
 * four buttons starts, and the privacy dialog. They also cover both outcomes of the dialog that
 * back-press opens.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mellatro.muslimweddingphotoeditor.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private WelcomeActivity activity;

    @Before
    public void startWelcome() {
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles before fetching so a dialog shown through posted work is already the latest one. Idles
     * after the click so the button's handler has run before the caller checks the result.
     */
    private AlertDialog clickDialogButton(int which) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void stripsAreFilledAndAQuoteOfTheFileIsShown() throws Exception {
        int ideas = Integer.parseInt(activity.getString(R.string.ideas_category));
        // The frame strip must hold four more cells than the ideas strip; e.g. if ideas_category
        // parses to 5, it must report 9.
        assertEquals(2 + 2 + ideas, ((RecyclerView) activity.findViewById(R.id.rvWelcomeFrame)).getAdapter().getItemCount());
        assertEquals(ideas, ((RecyclerView) activity.findViewById(R.id.rvIdeasWelcome)).getAdapter().getItemCount());

        String quote = ((TextView) activity.findViewById(R.id.tvQuote)).getText().toString();
        String author = ((TextView) activity.findViewById(R.id.tvAuthor)).getText().toString();
        JSONArray quotes = new JSONArray(activity.readJSON());
        boolean found = false;
        for (int i = 0; i < quotes.length(); i++) {
            JSONObject entry = quotes.getJSONObject(i);
            // Any entry may be shown, so the test asks only that one entry matches both fields at
            // once; checking them separately could pass on a mix of two entries.
            found |= entry.getString("quote").equals(quote) && entry.getString("author").equals(author);
        }
        assertTrue(found);
    }

    @Test
    public void eachButtonStartsItsScreen() {
        int[] buttons = {R.id.btnFrames, R.id.btnQuotes, R.id.btnIdeas, R.id.btnStart};
        Class<?>[] screens = {FrameActivity.class, QuoteActivity.class, IdeasActivity.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each pass reads the one its
            // own click started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void privacyDialogLoadsThePolicyAndCloses() throws Exception {
        activity.findViewById(R.id.btnPrivacy).performClick();
        AlertDialog dialog = clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        WebView webView = dialog.findViewById(R.id.wvPrivacy);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        activity.getAssets().open("privacy.html").close();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksForARatingThenOpensTheStoreOrPromote() {
        activity.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(store.getDataString().endsWith("?id=" + activity.getPackageName()));
        // Choosing to rate keeps the welcome screen running; only the negative choice below
        // finishes it, after starting the promote screen.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(PromoteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
