/*
 * Checks that MellatroApp.onCreate sorts the memory class into exactly one of three flags. The
 * shadow memory class is set to 32, 48 and 64 in turn and onCreate runs again each time. Band 0
 * must be low only, band 1 middle only and band 2 large only.
 */
package com.mellatro.muslimweddingphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MellatroAppTest {

    @Test
    public void heapClassFallsIntoLowMiddleOrLargeBand() {
        MellatroApp app = (MellatroApp) RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        int[] heapClasses = {32, 48, 64};
        for (int band = 0; band < 3; band++) {
            shadowOf(am).setMemoryClass(heapClasses[band]);
            // onCreate is called again by hand so the flags are recomputed from the new memory
            // class.
            app.onCreate();
            assertEquals(band == 0, MellatroApp.isLowMemoryDevice());
            assertEquals(band == 1, MellatroApp.isMiddleMemoryDevice);
            assertEquals(band == 2, MellatroApp.isLargeMemoryDevice());
        }
    }
}
