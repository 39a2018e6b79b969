package com.mellatro.muslimweddingphotoeditor.utils;

import android.content.Context;

/**
 * Reads an image of assets/ideas, as DecryptImageSingle does.
 */
public class DecryptImageIdeas extends DecryptImageSingle {

    public DecryptImageIdeas(Context context, String key) {
        super(context, key, "ideas");
    }
}
