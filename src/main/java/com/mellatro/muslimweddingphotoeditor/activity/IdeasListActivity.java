/*
 * Shows a title numbered from the intent's 0-based "position" extra, then a vertical,
 * non-clickable list of every image in assets/ideas. All images are decoded to bitmaps at creation
 * time.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellatro.muslimweddingphotoeditor.R;
import com.mellatro.muslimweddingphotoeditor.adapter.HomeAdapterUnclicable;
import com.mellatro.muslimweddingphotoeditor.utils.DecryptImageIdeas;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The title IDEAS n of the card chosen in IdeasActivity (extra "position", 0-based) over every
 * image of assets/ideas.
 */
public class IdeasListActivity extends AppCompatActivity {

    private List<Object> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ideas_list);

        TextView tvTitle = findViewById(R.id.tvTitle);
        // Adds 1, so position 0 shows IDEAS 1. A missing extra also defaults to 0.
        tvTitle.setText("IDEAS " + (getIntent().getIntExtra("position", 0) + 1));

        try {
            DecryptImageIdeas decrypt = new DecryptImageIdeas(this, "0J3vL+eX/CQdGBNOyWK2Wg==");
            // Every image is decoded up front on the main thread. An IOException ends the loop,
            // and the images decoded before it stay in the list.
            for (String name : getAssets().list("ideas")) {
                byte[] bytes = decrypt.getByte(name);
                // decodeByteArray returns null for bytes that are not an image, and that null goes
                // into the list unchanged.
                mList.add(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        RecyclerView rvIdeasList = findViewById(R.id.rvIdeasList);
        rvIdeasList.setLayoutManager(new LinearLayoutManager(this));
        rvIdeasList.setAdapter(new HomeAdapterUnclicable(mList, this));
    }
}
