/*
 * Reads a JSON array of objects from the quotes assets and lists each object as a two-line row,
 * the "quote" value on top and "author" below. Each object becomes a map with those two keys,
 * which SimpleAdapter places into text1 and text2 of the platform's two-line item layout. A read
 * or parse error leaves the list with the entries added before it.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.mellatro.muslimweddingphotoeditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every quote of the quotes file, each with its author below it.
 */
public class QuoteActivity extends AppCompatActivity {

    private List<Map<String, String>> mListQuotes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);

        try {
            // The same file as the welcome screen's: quote.json of the first folder under quotes.
            InputStream is = getAssets().open("quotes/" + getAssets().list("quotes")[0] + "/quote.json");
            // The \A delimiter matches only the start of input, so next() returns the whole file
            // as one string.
            JSONArray array = new JSONArray(new Scanner(is, "UTF-8").useDelimiter("\\A").next());
            is.close();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                Map<String, String> item = new HashMap<>();
                // getString throws JSONException for an object without the key, which ends the
                // loop at that entry.
                item.put("quote", obj.getString("quote"));
                item.put("author", obj.getString("author"));
                mListQuotes.add(item);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        ListView lvQuotes = findViewById(R.id.lvQuotes);
        // The from and to arrays pair by index: quote goes to text1 and author to text2.
        lvQuotes.setAdapter(new SimpleAdapter(this, mListQuotes, android.R.layout.simple_list_item_2,
                new String[]{"quote", "author"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
