/*
 * Runs both editors end to end under Robolectric with native graphics. The frame is loaded from
 * assets into MellatroApp, and a first SAVE must be refused. Each slot's picker is then answered
 * with a solid-colour PNG written to a temp file, and a second SAVE must write exactly one file.
 * The saved PNG is decoded and sampled: a corner pixel must show the frame colour and each slot
 * centre its photo colour. This shows the frame is drawn over the photos and each result reached
 * its own slot.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.mellatro.muslimweddingphotoeditor.MellatroApp;
import com.mellatro.muslimweddingphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSingleActivityTest {

    /** Opens the editor on assets/<folder>/<frame>, refuses SAVE, picks one coloured photo per slot and saves. */
    private Bitmap editAndSave(Class<? extends Activity> editor, String frame, int[] photoIds, int[] colours) throws Exception {
        MellatroApp app = (MellatroApp) RuntimeEnvironment.getApplication();
        InputStream is = app.getAssets().open(frame);
        // The editor reads the frame from the application in onCreate, so the frame must be set
        // before the activity is built.
        app.setBitmapFrame(BitmapFactory.decodeStream(is));
        is.close();
        Activity activity = Robolectric.buildActivity(editor).setup().get();
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        activity.findViewById(R.id.btnSave).performClick();
        // An empty folder shows that the refused SAVE wrote nothing.
        assertEquals(0, pictures.list().length);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("pick a photo"));

        for (int i = 0; i < photoIds.length; i++) {
            activity.findViewById(photoIds[i]).performClick();
            // The picker intent is passed back to receiveResult so Robolectric can match it to its
            // request code, which is the slot index.
            Intent pick = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());

            Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            // A uniform colour makes any pixel inside the slot a valid probe.
            photo.eraseColor(colours[i]);
            File file = File.createTempFile("photo", ".png");
            FileOutputStream out = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        // Idles the main looper before saving so any pending posted work has run.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btnSave).performClick();
        File[] saved = pictures.listFiles();
        // Exactly one file is expected, because the earlier refused SAVE added none.
        assertEquals(1, saved.length);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getAbsolutePath()));
        return BitmapFactory.decodeStream(new FileInputStream(saved[0]));
    }

    @Test
    public void singleEditorSavesTheFrameOverThePickedPhoto() throws Exception {
        Bitmap picture = editAndSave(EditorSingleActivity.class, "single/single_1.png", new int[]{R.id.ivPhoto1}, new int[]{Color.BLUE});
        // Pixel (1, 1) is expected in the frame's gold border and the centre in the photo window.
        assertEquals(Color.rgb(212, 160, 23), picture.getPixel(1, 1));
        assertEquals(Color.BLUE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    @Test
    public void coupleEditorSavesTheFrameOverBothPickedPhotos() throws Exception {
        Bitmap picture = editAndSave(EditorCoupleActivity.class, "couple/couple_1.png", new int[]{R.id.ivPhoto1, R.id.ivPhoto2}, new int[]{Color.BLUE, Color.GREEN});
        // The test expects the frame at the centre column and the two windows at one quarter and
        // three quarters of the width. For a width of 400, the probes are x = 100, 200 and 300.
        int middle = picture.getHeight() / 2;
        assertEquals(Color.rgb(194, 24, 91), picture.getPixel(picture.getWidth() / 2, middle));
        assertEquals(Color.BLUE, picture.getPixel(picture.getWidth() / 4, middle));
        assertEquals(Color.GREEN, picture.getPixel(picture.getWidth() * 3 / 4, middle));
    }
}
