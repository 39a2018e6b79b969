/*
 * Builds a vertical list that mixes decrypted frame images with banner ads, and shows one random
 * quote above it. onCreate wires the RecyclerView to HomeAdapterBanner over mList. getAssetsSingle
 * then fills mList and hands off to getAssetsCouple, which appends more images, shuffles them,
 * inserts an AdView at every ITEM_PER_AD-th index and starts the ads. The ads load one at a time,
 * each request started by the previous one's callback. getAssetsQuotes separately parses a JSON
 * asset and shows one randomly chosen quote and author.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellatro.muslimweddingphotoeditor.AdsConfig;
import com.mellatro.muslimweddingphotoeditor.R;
import com.mellatro.muslimweddingphotoeditor.adapter.HomeAdapterBanner;
import com.mellatro.muslimweddingphotoeditor.model.HomeModel;
import com.mellatro.muslimweddingphotoeditor.model.QuotesListModel;
import com.mellatro.muslimweddingphotoeditor.utils.DecryptImageCouple;
import com.mellatro.muslimweddingphotoeditor.utils.DecryptImageSingle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrameActivity extends AppCompatActivity
{
    private TextView  tvQuote, tvAuthor;
    private RecyclerView mRecyclerView;
    private HomeAdapterBanner mHomeAdapterBanner;
    /**
     * Mixes HomeModel entries with AdView entries, which addAdView places at indexes 0, 4, 8 and
     * so on.
     */
    private List<Object> mList = new ArrayList<>();
    /**
     * Holds one QuotesListModel per JSON entry, in file order.
     */
    private List<Object> mListQuotes = new ArrayList<>();
    /**
     * addAdView, setUpAndLoadAd, loadAdView and HomeAdapterBanner.getItemViewType all step by
     * this value and must agree, or loadAdView meets a non-AdView and throws.
     */
    public static final int ITEM_PER_AD = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_home);

        tvQuote = findViewById(R.id.tvQuote);
        tvAuthor = findViewById(R.id.tvAuthor);
        mRecyclerView  = findViewById(R.id.rvSingle);
        mHomeAdapterBanner = new HomeAdapterBanner(mList, FrameActivity.this);

        DividerItemDecoration verticalDecoration = new DividerItemDecoration(FrameActivity.this, DividerItemDecoration.VERTICAL);

        Drawable verticalDivider = ContextCompat.getDrawable(FrameActivity.this, R.drawable.divider_vertical);
        verticalDecoration.setDrawable(verticalDivider);

        RecyclerView.LayoutManager vertical = new LinearLayoutManager(FrameActivity.this);
        mRecyclerView.setLayoutManager(vertical);
        mRecyclerView.addItemDecoration(verticalDecoration);
        mRecyclerView.setAdapter(mHomeAdapterBanner);


        // Both loads run synchronously on the main thread; the adapter is attached first and is
        // notified once the images are in.
        getAssetsSingle();
        getAssetsQuotes();
    }

    private void getAssetsSingle() {
        mList.clear();

        FileOutputStream fos = null;
        FileInputStream fin = null;

        try {
            AssetManager am = getAssets();
            // Each name in the single asset folder yields one HomeModel tagged single, so an empty
            // folder adds nothing.
            String[] assetsLabels = am.list("single");

            for (int i = 0; i < assetsLabels.length; i++)
            {
                // Each decrypted image passes through its own temp file in the cache directory,
                // deleted once decoded.
                File temp = File.createTempFile("temp", "jpg", getCacheDir());
                temp.deleteOnExit();
                fos = new FileOutputStream(temp);
                DecryptImageSingle decrypt = new DecryptImageSingle(FrameActivity.this,"0J3vL+eX/CQdGBNOyWK2Wg==");
                // FileOutputStream is unbuffered, so these bytes are already in the file when the
                // decoder reads it, even though fos is closed only afterwards.
                fos.write(decrypt.getByte(assetsLabels[i]));

                Bitmap bitmap;
                fin = new FileInputStream(temp);
                bitmap = BitmapFactory.decodeStream(fin);
                fos.close();
                fin.close();
                temp.delete();

                // decodeStream returns null for bytes it cannot decode, and that null bitmap is
                // still added to the list.
                HomeModel bannerModel = new HomeModel(bitmap,"single");
                mList.add(bannerModel);
            }
            // Reached only if every single image loaded without an IOException; any such exception
            // skips the couple images and the ads entirely.
            getAssetsCouple();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }


    private void getAssetsCouple() {

        InputStream fin = null;
        FileOutputStream fos = null;

        try {
            AssetManager am = getAssets();
            String[] assetsLabels = am.list("couple");

            for (int i = 0; i < assetsLabels.length; i++)
            {

                File temp = File.createTempFile("temp", "jpg", getCacheDir());
                temp.deleteOnExit();

                fos = new FileOutputStream(temp);
                DecryptImageCouple decrypt = new DecryptImageCouple(FrameActivity.this,"0J3vL+eX/CQdGBNOyWK2Wg==");
                fos.write(decrypt.getByte(assetsLabels[i]));

                Bitmap bitmap;
                fin = new FileInputStream(temp);
                bitmap = BitmapFactory.decodeStream(fin);
                fos.close();
                fin.close();
                temp.delete();

                HomeModel bannerModel = new HomeModel(bitmap,"couple");
                mList.add(bannerModel);
            }
            // Shuffling before addAdView mixes single and couple images together, while the ad
            // slots still land at fixed indexes.
            Collections.shuffle(mList);
            mHomeAdapterBanner.notifyDataSetChanged();

        } catch (IOException e) {
            e.printStackTrace();
        }

        addAdView();
        setUpAndLoadAd();

    }

    /**
     * Each insert grows the list by one, so the loop bound moves as the loop runs. With 6 images
     * it inserts at 0 (size 7), at 4 (size 8) and at 8, the end (size 9); then 12 > 9 stops the
     * loop. That leaves ads at 0, 4 and 8, each followed by up to three images. An empty list
     * still gets one ad at 0.
     */
    private void addAdView() {
        for (int i = 0; i <= mList.size(); i += ITEM_PER_AD) {
            final AdView adView = new AdView(FrameActivity.this);
            adView.setVisibility(View.GONE);
            mList.add(i, adView);
        }
    }

    // Configures the ad views once the list is laid out, then starts loading them one after another.
    private void setUpAndLoadAd() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run()
            {
                final float density = getResources().getDisplayMetrics().density;
                // addAdView inserts whenever i equals the size, so the list it leaves never has a
                // size that is a multiple of ITEM_PER_AD. This i <= size bound therefore visits
                // the same indexes without reading past the end.
                for (int i = 0; i <= mList.size(); i += ITEM_PER_AD)
                {
                    final AdView adView = (AdView) mList.get(i);
                    // An AdView needs its ad size and unit ID set before loadAd is called, which
                    // is why this pass runs before loadAdView(0).
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdUnitId(AdsConfig.ADMOB_BANNER_RECTANGLE);
                }

                loadAdView(0);
            }
        });
    }

    /**
     * Loads the ad at index, then moves on to index + ITEM_PER_AD from its loaded or failed
     * callback, so only one request in this chain is pending at a time. With a size of 9 it loads
     * 0, 4 and 8, and returns at 12.
     */
    private void loadAdView(final int index) {

        if (index >= mList.size()) {
            return;
        }

        Object item = mList.get(index);
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a Native Express ad.");
        }

        final AdView adView = (AdView) item;

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad stays GONE, as addAdView left it, until it has content to show.
                adView.setVisibility(View.VISIBLE);
                loadAdView(index + ITEM_PER_AD);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("MainActivityCouple", "The previous Native Express ad failed to load. Attempting to"
                        + " load the next Native Express ad in the items list.");
                // A failure does not stop the chain; the remaining ads are still tried.
                loadAdView(index + ITEM_PER_AD);
            }
        });

        adView.loadAd(new AdRequest.Builder().build());
    }
    private void getAssetsQuotes() {

        try {
            // Expects a JSON array of objects, each with string fields quote and author. A missing
            // field throws JSONException, which leaves the quote views unchanged.
            JSONArray data = new JSONArray(readJSON());

            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                String quote = jsonObject.getString("quote");
                String author = jsonObject.getString("author");

                QuotesListModel model = new QuotesListModel(quote,author);
                mListQuotes.add(model);
            }

            Random random = new Random();
            // quote.json needs at least one entry, since nextInt requires a positive bound.
            // position also indexes mListQuotes, which is filled in the same order as data.
            int position = random.nextInt(data.length());

            QuotesListModel qModel = (QuotesListModel) mListQuotes.get(position);
            tvQuote.setText(qModel.getQuote());
            tvAuthor.setText(qModel.getAuthor());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens quote.json inside the first entry listed under the quotes asset folder, so that folder
     * needs at least one entry. The buffer is sized by available(), filled with a single read and
     * decoded as UTF-8; an IOException yields null.
     */
    public String readJSON() {
        String quotes = null;
        InputStream is = null;
        try {
            AssetManager am = getAssets();
            String[] assetsLabels = am.list("quotes");
            is = getAssets().open("quotes/"+assetsLabels[0]+"/quote.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            quotes = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return quotes;
    }


}
