/*
 * Shows a two-column grid of images decrypted from the ideas asset folder. onCreate attaches
 * IdeasAdapter over mList with vertical and horizontal dividers. getIdeasAssets then fills mList
 * with a number of bitmaps set by a string resource, each picked at random from the folder, and
 * finally shuffles them and notifies the adapter.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellatro.muslimweddingphotoeditor.R;
import com.mellatro.muslimweddingphotoeditor.adapter.IdeasAdapter;
import com.mellatro.muslimweddingphotoeditor.utils.DecryptImageIdeas;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class IdeasActivity extends AppCompatActivity {
    /**
     * Holds decoded Bitmap objects directly, one per loop pass; a null is added for bytes
     * BitmapFactory cannot decode.
     */
    private List<Object> mList = new ArrayList<>();

    private IdeasAdapter mIdeasAdapter;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_ideas);

        mRecyclerView = findViewById(R.id.rvIdeas);
        mIdeasAdapter = new IdeasAdapter(IdeasActivity.this, mList);

        DividerItemDecoration verticalDecoration = new DividerItemDecoration(IdeasActivity.this, DividerItemDecoration.VERTICAL);
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(IdeasActivity.this, DividerItemDecoration.HORIZONTAL);

        Drawable verticalDivider = ContextCompat.getDrawable(IdeasActivity.this, R.drawable.divider_vertical);
        verticalDecoration.setDrawable(verticalDivider);

        Drawable horizontalDivider = ContextCompat.getDrawable(IdeasActivity.this, R.drawable.divider_horizontal);
        horizontalDecoration.setDrawable(horizontalDivider);

        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(IdeasActivity.this, 2);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(verticalDecoration);
        mRecyclerView.addItemDecoration(horizontalDecoration);
        mRecyclerView.setAdapter(mIdeasAdapter);

        getIdeasAssets();
    }

    private void getIdeasAssets() {

        InputStream fin = null;
        FileOutputStream fos = null;

        try {
            AssetManager am = getAssets();
            String[] assetsLabels = am.list("ideas");

            // The count comes from the ideas_category string, parsed again on every pass. It must
            // be a decimal integer, because a bad value throws a NumberFormatException that is not
            // caught here. The count is independent of the folder size: a value of 10 with 4 files
            // still yields 10 images.
            for (int i = 0; i < Integer.parseInt(getString(R.string.ideas_category)); i++)
            {

                // Each file is deleted once its image is decoded.
                File temp = File.createTempFile("temp", "jpg", getCacheDir());
                temp.deleteOnExit();

                fos = new FileOutputStream(temp);
                DecryptImageIdeas decrypt = new DecryptImageIdeas(IdeasActivity.this,"0J3vL+eX/CQdGBNOyWK2Wg==");
                Random rn = new Random();
                // Files are drawn with replacement, so the same image can appear more than once.
                // An empty folder makes nextInt throw, since its bound must be positive.
                String randomFileName = assetsLabels[rn.nextInt(assetsLabels.length)];
                // The bytes land in the temp file at once because FileOutputStream is unbuffered,
                // so decoding can start before fos is closed.
                fos.write(decrypt.getByte(randomFileName));

                Bitmap bitmap;
                fin = new FileInputStream(temp);
                bitmap = BitmapFactory.decodeStream(fin);
                fos.close();
                fin.close();
                temp.delete();

                mList.add(bitmap);
            }
            // An IOException partway through leaves the images decoded so far in mList, but skips
            // this shuffle and the adapter notification.
            Collections.shuffle(mList);
            mIdeasAdapter.notifyDataSetChanged();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
