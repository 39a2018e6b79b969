/*
 * Shows an ad banner and a bundled HTML tip page chosen by the launching intent, loading both once
 * in onCreate.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mellatro.muslimweddingphotoeditor.AdsManager;
import com.mellatro.muslimweddingphotoeditor.R;

public class TipsDetailActivity extends AppCompatActivity {

    private WebView mWebView;
    private AdsManager mAdsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_detail);

        mAdsManager = new AdsManager();
        LinearLayout layoutAds = findViewById(R.id.layoutAds);
        mAdsManager.showBanner(this, layoutAds);

        mWebView = findViewById(R.id.wvDetail);

        String fileName = getIntent().getStringExtra("name");

        mWebView.loadUrl("file:///android_asset/tips/url/"+fileName+".html");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
