package com.mellatro.muslimweddingphotoeditor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mellatro.muslimweddingphotoeditor.AdsManager;
import com.mellatro.muslimweddingphotoeditor.R;

/**
 * Shown when the user leaves the welcome screen with "Later": a native ad and EXIT, which closes
 * the app.
 */
public class PromoteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote);

        RelativeLayout nativeAdLayout = findViewById(R.id.nativeAdLayout);
        new AdsManager().callNative(this, nativeAdLayout, R.layout.native_big_admob, R.layout.native_big_max);

        findViewById(R.id.btnExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
    }
}
