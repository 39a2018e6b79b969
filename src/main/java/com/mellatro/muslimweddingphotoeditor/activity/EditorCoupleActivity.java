package com.mellatro.muslimweddingphotoeditor.activity;

import com.mellatro.muslimweddingphotoeditor.R;

/**
 * The single editor with the couple layout: two photo slots under the frame.
 */
public class EditorCoupleActivity extends EditorSingleActivity {
    {
        layoutId = R.layout.activity_editor_couple;
        photoIds = new int[]{R.id.ivPhoto1, R.id.ivPhoto2};
    }
}
