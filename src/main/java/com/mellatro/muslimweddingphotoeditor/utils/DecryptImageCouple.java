package com.mellatro.muslimweddingphotoeditor.utils;

import android.content.Context;

/**
 * Reads an image of assets/couple, as DecryptImageSingle does.
 */
public class DecryptImageCouple extends DecryptImageSingle {

    public DecryptImageCouple(Context context, String key) {
        super(context, key, "couple");
    }
}
