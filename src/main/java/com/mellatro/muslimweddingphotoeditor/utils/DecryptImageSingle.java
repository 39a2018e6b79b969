package com.mellatro.muslimweddingphotoeditor.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an image of assets/single. The assets ship as plain images, so the bytes are handed back
 * as stored and the key is not used. DecryptImageCouple and DecryptImageIdeas read their folders
 * through this class.
 */
public class DecryptImageSingle {
    private Context mContext;
    private String mFolder;

    public DecryptImageSingle(Context context, String key) {
        this(context, key, "single");
    }

    protected DecryptImageSingle(Context context, String key, String folder) {
        mContext = context;
        mFolder = folder;
    }

    public byte[] getByte(String name) throws IOException {
        InputStream is = mContext.getAssets().open(mFolder + "/" + name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = is.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        is.close();
        return out.toByteArray();
    }
}
