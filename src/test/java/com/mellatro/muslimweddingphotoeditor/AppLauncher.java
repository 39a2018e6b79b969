/*
 * Finds the launcher activity by querying the package manager for a MAIN/LAUNCHER intent limited
 * to this package, and takes the first match. It drives that activity through setup and drains the
 * main looper, so posted work has run before any view is read. The printed lines expect the
 * launcher layout to hold tvQuote, tvAuthor, rvWelcomeFrame and rvIdeasWelcome. Native graphics
 * mode makes the drawn pixels real, so the saved PNG shows actual rendering.
 */
package com.mellatro.muslimweddingphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here (README: the start command). It starts the
 * manifest's launcher activity with MellatroApp, prints what the screen shows and writes a PNG of
 * it to target/welcome.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MellatroApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app, so get(0) is the app's own launcher entry. With
        // no entry, get(0) throws.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        String name = context.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        // asSubclass turns the manifest name into an Activity class and throws ClassCastException
        // if it is not one. The launch intent is passed so that getIntent returns it.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Started " + name);
        System.out.println("Quote: " + ((TextView) activity.findViewById(R.id.tvQuote)).getText());
        System.out.println("Author: " + ((TextView) activity.findViewById(R.id.tvAuthor)).getText());
        System.out.println("Frame strip: " + ((RecyclerView) activity.findViewById(R.id.rvWelcomeFrame)).getAdapter().getItemCount() + " items");
        System.out.println("Ideas strip: " + ((RecyclerView) activity.findViewById(R.id.rvIdeasWelcome)).getAdapter().getItemCount() + " items");

        // The decor view is the whole window, so the PNG holds everything the window draws, at its
        // laid-out size.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so the file goes under the run's working directory. The target
        // folder must already exist, or the stream throws FileNotFoundException.
        File png = new File("target/welcome.png");
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
