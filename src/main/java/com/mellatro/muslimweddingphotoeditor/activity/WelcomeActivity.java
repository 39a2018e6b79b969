/*
 * Builds the start screen: a native ad, two horizontal strips of decrypted asset images, a random
 * quote, and buttons that open other screens while showing an interstitial. onCreate attaches both
 * adapters to mList and mIdeasList before anything is loaded, then fills the lists from assets, so
 * the later notifyDataSetChanged calls redraw RecyclerViews that are already attached.
 * getAssetsSingle clears mList and then calls getAssetsCouple, which shuffles and refreshes the
 * frame strip; getIdeasAssets runs last and appends to both lists. Back press is replaced by a
 * rating dialog.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellatro.muslimweddingphotoeditor.AdsManager;
import com.mellatro.muslimweddingphotoeditor.R;
import com.mellatro.muslimweddingphotoeditor.adapter.HomeAdapterUnclicable;
import com.mellatro.muslimweddingphotoeditor.adapter.IdeasAdapterUnclickable;
import com.mellatro.muslimweddingphotoeditor.model.QuotesListModel;
import com.mellatro.muslimweddingphotoeditor.utils.DecryptImageCouple;
import com.mellatro.muslimweddingphotoeditor.utils.DecryptImageIdeas;
import com.mellatro.muslimweddingphotoeditor.utils.DecryptImageSingle;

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

public class WelcomeActivity extends AppCompatActivity {

    private RecyclerView recyclerView, rvIdeasWelcome;
    /**
     * Holds Bitmap objects for the frame strip; the adapter reads this same list instance, so the
     * list is only mutated, never reassigned.
     */
    private List<Object> mList = new ArrayList<>();
    /**
     * Bitmaps for the ideas strip, also shared by reference with its adapter.
     */
    private List<Object> mIdeasList = new ArrayList<>();
    private HomeAdapterUnclicable homeAdapterUnclicable;
    private IdeasAdapterUnclickable ideasAdapterUnclickable;

    private TextView tvQuote, tvAuthor;
    /**
     * Parsed QuotesListModel entries from the quote JSON; one is picked at random for the two text
     * views.
     */
    private List<Object> mListQuotes = new ArrayList<>();

    AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_v3);

        adsManager = new AdsManager();
        // The interstitial is loaded here so the click handlers below can show it later.
        adsManager.loadInters(this);

        RelativeLayout nativeAdLayout = findViewById(R.id.nativeAdLayout);
        adsManager.callNative(this, nativeAdLayout,R.layout.native_big_admob,R.layout.native_big_max);


        recyclerView = findViewById(R.id.rvWelcomeFrame);
        rvIdeasWelcome = findViewById(R.id.rvIdeasWelcome);

        homeAdapterUnclicable = new HomeAdapterUnclicable(mList, WelcomeActivity.this);
        ideasAdapterUnclickable = new IdeasAdapterUnclickable(WelcomeActivity.this, mIdeasList);

        // One divider decoration is built and added to both RecyclerViews.
        DividerItemDecoration dividerHorizontal = new DividerItemDecoration(WelcomeActivity.this, DividerItemDecoration.HORIZONTAL);
        dividerHorizontal.setDrawable(ContextCompat.getDrawable(WelcomeActivity.this, R.drawable.divider_horizontal));


        LinearLayoutManager managerHorizontal = new LinearLayoutManager(WelcomeActivity.this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(managerHorizontal);
        recyclerView.addItemDecoration(dividerHorizontal);
        recyclerView.setAdapter(homeAdapterUnclicable);


        tvQuote = findViewById(R.id.tvQuote);
        tvAuthor = findViewById(R.id.tvAuthor);

        LinearLayoutManager ideaManager = new LinearLayoutManager(WelcomeActivity.this, RecyclerView.HORIZONTAL, false);
        rvIdeasWelcome.setLayoutManager(ideaManager);
        rvIdeasWelcome.addItemDecoration(dividerHorizontal);
        rvIdeasWelcome.setAdapter(ideasAdapterUnclickable);



        // Loading order matters: frames come first because getAssetsSingle clears mList, then
        // quotes, then ideas, whose bitmaps are appended to mList after the frame images.
        getAssetsSingle();
        getAssetsQuotes();
        getIdeasAssets();

    }

    /**
     * Opens a dialog with the bundled privacy page; the dialog view gets a minimum size equal to
     * the window's visible display area, measured from the decor view, so it fills the screen.
     */
    public void privacyClick(View view) {
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);


        AlertDialog.Builder builderSingle = new AlertDialog.Builder(WelcomeActivity.this, R.style.CustomAlertDialog);

        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflating against the content root with attachToRoot false gives the layout LayoutParams
        // from that parent without adding it there; the dialog then owns the view.
        View dialogView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_privacy, viewGroup, false);
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 1f));
        dialogView.setMinimumHeight((int) (displayRectangle.height() * 1f));
        builderSingle.setView(dialogView);

        builderSingle.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builderSingle.create();

        WebView wv = dialogView.findViewById(R.id.wvPrivacy);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        wv.setWebViewClient(new WebViewClient());

        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);

        wv.loadUrl("file:///android_asset/privacy.html");
        alertDialog.show();
    }

    /**
     * Each navigation handler starts its screen and then asks the AdsManager to show the
     * interstitial loaded in onCreate.
     */
    public void frameClick(View view) {
        startActivity(new Intent(WelcomeActivity.this, FrameActivity.class));
        adsManager.showInterstitialAds(this);
    }

    public void quoteClick(View view) {
        startActivity(new Intent(WelcomeActivity.this, QuoteActivity.class));
        adsManager.showInterstitialAds(this);
    }

    public void ideasClick(View view) {
        startActivity(new Intent(WelcomeActivity.this, IdeasActivity.class));
        adsManager.showInterstitialAds(this);
    }

    public void startClick(View view) {
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        adsManager.showInterstitialAds(this);
    }

    /**
     * Back is not passed to super: it shows a rating prompt, and only the "Later" choice leaves
     * this screen.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeActivity.this);

        builder.setTitle("Please Rate Us").setMessage("Please rate us").setPositiveButton("Yes, I DO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Builds the store listing link from this app's package name; setPackage limits
                // the intent to the store app rather than a browser.
                Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                i.setPackage("com.android.vending");
                startActivity(i);
            }
        }).setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Leaves by opening PromoteActivity and finishing this activity, so back from
                // there does not return here.
                startActivity(new Intent(WelcomeActivity.this, PromoteActivity.class));
                finish();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Decrypts the first two files listed under the "single" asset folder into Bitmaps for the
     * frame strip, then chains to getAssetsCouple. An IOException stops the method, and the couple
     * images are then never loaded.
     */
    private void getAssetsSingle() {
        mList.clear();

        try {

            String[] assets = getAssets().list("single");
            // The count is fixed at two; the folder must list at least two files or assets[i]
            // throws ArrayIndexOutOfBoundsException, which is not caught here.
            for (int i = 0; i < 2; i++) {
                // The decrypted bytes are written to a cache temp file and decoded back from it;
                // the file is deleted after decoding, and deleteOnExit covers the case where that
                // line is not reached.
                File temp = File.createTempFile("temp", "jpg", getCacheDir());
                temp.deleteOnExit();

                FileOutputStream fos = new FileOutputStream(temp);

                DecryptImageSingle dec = new DecryptImageSingle(this, "0J3vL+eX/CQdGBNOyWK2Wg==");

                fos.write(dec.getByte(assets[i]));
                FileInputStream fis = new FileInputStream(temp);
                Bitmap bitmap = BitmapFactory.decodeStream(fis);

                // Closing the output stream only after decodeStream still works, because
                // FileOutputStream writes directly without buffering, so the bytes are on disk
                // when the input stream reads them.
                fos.close();
                fis.close();
                temp.delete();
                mList.add(bitmap);
            }
            getAssetsCouple();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the first two "couple" asset images, so mList holds four frame bitmaps before they are
     * shuffled into random order and the frame strip is refreshed.
     */
    private void getAssetsCouple() {

        try {

            String[] assets = getAssets().list("couple");
            for (int i = 0; i < 2; i++) {
                File temp = File.createTempFile("temp", "jpg", getCacheDir());
                temp.deleteOnExit();

                FileOutputStream fos = new FileOutputStream(temp);

                DecryptImageCouple dec = new DecryptImageCouple(this, "0J3vL+eX/CQdGBNOyWK2Wg==");

                fos.write(dec.getByte(assets[i]));
                FileInputStream fis = new FileInputStream(temp);
                Bitmap bitmap = BitmapFactory.decodeStream(fis);

                fos.close();
                fis.close();
                temp.delete();
                mList.add(bitmap);
            }
            Collections.shuffle(mList);
            homeAdapterUnclicable.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks random images from the "ideas" asset folder, as many as the integer in the
     * ideas_category string resource; for a value of 5, five draws are made.
     */
    private void getIdeasAssets() {

        try {

            String[] assets = getAssets().list("ideas");

            for (int i = 0; i < Integer.parseInt(getString(R.string.ideas_category)); i++) {


                // Indices are drawn with replacement, so the same image can appear more than once;
                // an empty folder makes nextInt throw IllegalArgumentException.
                int rand = new Random().nextInt(assets.length);

                File temp = File.createTempFile("temp", "jpg", getCacheDir());
                temp.deleteOnExit();

                FileOutputStream fos = new FileOutputStream(temp);

                DecryptImageIdeas dec = new DecryptImageIdeas(this, "0J3vL+eX/CQdGBNOyWK2Wg==");
                fos.write(dec.getByte(assets[rand]));
                FileInputStream fis = new FileInputStream(temp);
                Bitmap bitmap = BitmapFactory.decodeStream(fis);

                fos.close();
                fis.close();
                temp.delete();
                // Each ideas bitmap is also appended to mList, and the shuffle below mixes it with
                // the frame images.
                mList.add(bitmap);
                mIdeasList.add(bitmap);
            }
            Collections.shuffle(mList);
            ideasAdapterUnclickable.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses every object of the quotes array, reading its "quote" and "author" strings, then
     * shows one chosen at random. A malformed entry raises JSONException, which leaves the text
     * views unchanged.
     */
    private void getAssetsQuotes() {
        try {
            JSONArray array = new JSONArray(readJSON());
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String quote = obj.getString("quote");
                String author = obj.getString("author");

                QuotesListModel listModel = new QuotesListModel(quote, author);
                mListQuotes.add(listModel);
            }

            Random random = new Random();
            // The bound is the array length, so an empty array makes nextInt throw
            // IllegalArgumentException; with 10 quotes the index falls in 0 to 9.
            int position = random.nextInt(array.length());

            QuotesListModel quotesListModel = (QuotesListModel) mListQuotes.get(position);
            tvQuote.setText(quotesListModel.getQuote());
            tvAuthor.setText(quotesListModel.getAuthor());


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads quote.json from the first subfolder listed under "quotes" and decodes it as UTF-8; it
     * returns null if the folder cannot be listed or the file cannot be opened or read.
     */
    public String readJSON() {
        String json = null;
        try {
            String[] assetsLabels = getAssets().list("quotes");

            InputStream is = getAssets().open("quotes/"+assetsLabels[0]+"/quote.json");
            // The whole file is read with one read call into a buffer sized by available(), which
            // for this asset stream is taken as the full length.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

}
