/*
 * Builds the editor screen from layoutId, shows the app's current frame bitmap and sets one
 * image-picker click per id in photoIds. Each slot's index serves as its request code, so
 * onActivityResult puts every picked photo into the matching ImageView of mPhotoViews. save
 * refuses to write until every slot shows a drawable. It then renders the editorCanvas view into a
 * bitmap and writes it as a PNG under the app's external pictures directory. Subclasses change the
 * layout and the slots by reassigning the two protected fields in an initializer, which runs
 * before onCreate reads them.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mellatro.muslimweddingphotoeditor.MellatroApp;
import com.mellatro.muslimweddingphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The frame chosen in MellatroApp over one photo that the user picks. A tap on a photo slot asks
 * for an image (the request code is the slot's index); SAVE writes the composed canvas as a PNG
 * into the app's pictures folder. EditorCoupleActivity runs the same code with two slots.
 */
public class EditorSingleActivity extends AppCompatActivity {

    /**
     * onCreate reads this field, so a subclass must set it in a field or instance initializer, not
     * later.
     */
    protected int layoutId = R.layout.activity_editor_single;
    /**
     * Order matters: an id's index is the request code of its picker and names the slot its result
     * lands in.
     */
    protected int[] photoIds = {R.id.ivPhoto1};

    private ImageView[] mPhotoViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);

        ImageView ivFrame = findViewById(R.id.ivFrame);
        ivFrame.setImageBitmap(((MellatroApp) getApplication()).getBitmapFrame());

        mPhotoViews = new ImageView[photoIds.length];
        for (int i = 0; i < photoIds.length; i++) {
            // A final copy of i for the listener. It becomes the request code: 0 for the first
            // slot, 1 for the second.
            final int slot = i;
            mPhotoViews[i] = findViewById(photoIds[i]);
            mPhotoViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                    startActivityForResult(intent, slot);
                }
            });
        }

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the slot unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            InputStream is = getContentResolver().openInputStream(data.getData());
            // decodeStream returns null for data that is not an image, and the check below then
            // leaves the slot as it was.
            Bitmap photo = BitmapFactory.decodeStream(is);
            is.close();
            if (photo != null) {
                // requestCode is the slot index given to startActivityForResult; for example, 1
                // puts the photo into ivPhoto2 of the couple layout.
                mPhotoViews[requestCode].setImageBitmap(photo);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void save() {
        for (ImageView photoView : mPhotoViews) {
            // A slot with no drawable has no photo yet, and one empty slot stops the whole save
            // with a hint.
            if (photoView.getDrawable() == null) {
                Toast.makeText(this, "Tap each window of the frame to pick a photo first", Toast.LENGTH_LONG).show();
                return;
            }
        }
        View canvasView = findViewById(R.id.editorCanvas);
        // The bitmap takes the view's laid-out size, and draw paints the view with its children,
        // frame and photos, as they are displayed.
        Bitmap picture = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
        canvasView.draw(new Canvas(picture));

        // The millisecond timestamp gives each save its own file name inside the app-specific
        // pictures folder.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "wedding_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the format ignores the quality value of 100.
            picture.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
