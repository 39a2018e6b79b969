/*
 * Builds two lists in onCreate. The first is a horizontal strip of HomeModel entries, all single
 * frames followed by all couple frames, each tagged with its folder name. The second is a tip list
 * of file names from assets/tips/url with .html removed; a tapped name is passed as the "name"
 * extra to TipsDetailActivity. All asset reading shares one try block, so a failure stops further
 * loading and the screen shows what was read up to that point.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellatro.muslimweddingphotoeditor.R;
import com.mellatro.muslimweddingphotoeditor.adapter.HomeAdapter;
import com.mellatro.muslimweddingphotoeditor.model.HomeModel;
import com.mellatro.muslimweddingphotoeditor.utils.DecryptImageCouple;
import com.mellatro.muslimweddingphotoeditor.utils.DecryptImageSingle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every single and couple frame in a strip (a click opens its editor), and the list of tips, the
 * pages of assets/tips/url (a click opens TipsDetailActivity).
 */
public class MainActivity extends AppCompatActivity {

    private List<Object> mList = new ArrayList<>();
    private List<String> mTips = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try {
            // The order of this array sets the strip order, with singles first.
            for (String type : new String[]{"single", "couple"}) {
                // DecryptImageCouple extends DecryptImageSingle, so one variable serves both
                // folders; the subclass only changes which folder is read.
                DecryptImageSingle decrypt = type.equals("single")
                        ? new DecryptImageSingle(this, "0J3vL+eX/CQdGBNOyWK2Wg==")
                        : new DecryptImageCouple(this, "0J3vL+eX/CQdGBNOyWK2Wg==");
                for (String name : getAssets().list(type)) {
                    byte[] bytes = decrypt.getByte(name);
                    // The type stored here is the folder name, "single" or "couple".
                    mList.add(new HomeModel(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), type));
                }
            }
            for (String page : getAssets().list("tips/url")) {
                // Removes .html from the name, so a page file a.html is listed as a.
                mTips.add(page.replace(".html", ""));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        RecyclerView rvFrames = findViewById(R.id.rvFrames);
        rvFrames.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvFrames.setAdapter(new HomeAdapter(mList, this));

        ListView lvTips = findViewById(R.id.lvTips);
        lvTips.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mTips));
        lvTips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mTips directly because the ArrayAdapter shows mTips in the same
                // order.
                startActivity(new Intent(MainActivity.this, TipsDetailActivity.class).putExtra("name", mTips.get(position)));
            }
        });
    }
}
