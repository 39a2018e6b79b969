package com.mellatro.muslimweddingphotoeditor.model;

import android.graphics.Bitmap;

/**
 * A frame bitmap with its type, "single" or "couple", which picks the editor that opens it.
 */
public class HomeModel {
    private Bitmap bitmap;
    private String type;

    public HomeModel(Bitmap bitmap, String type) {
        this.bitmap = bitmap;
        this.type = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getType() {
        return type;
    }
}
