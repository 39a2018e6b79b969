/*
 * Checks that the quotes list mirrors the JSON that WelcomeActivity.readJSON returns, row for row
 * in the same order. Each row is a map whose quote and author entries must equal the fields of the
 * entry at that index.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.mellatro.muslimweddingphotoeditor.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuoteActivityTest {

    @Test
    public void listsEveryQuoteOfTheFileWithItsAuthor() throws Exception {
        QuoteActivity activity = Robolectric.buildActivity(QuoteActivity.class).setup().get();
        ListView lvQuotes = activity.findViewById(R.id.lvQuotes);
        // The welcome activity is only built, not set up, because just its readJSON result is
        // needed as the reference data.
        JSONArray quotes = new JSONArray(Robolectric.buildActivity(WelcomeActivity.class).get().readJSON());
        assertEquals(quotes.length(), lvQuotes.getCount());
        for (int i = 0; i < quotes.length(); i++) {
            Map<?, ?> item = (Map<?, ?>) lvQuotes.getItemAtPosition(i);
            assertEquals(quotes.getJSONObject(i).getString("quote"), item.get("quote"));
            assertEquals(quotes.getJSONObject(i).getString("author"), item.get("author"));
        }
    }
}
