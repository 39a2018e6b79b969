/*
 * Builds the promote screen and clicks its exit button, which must leave the activity finishing.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import static org.junit.Assert.assertTrue;

import com.mellatro.muslimweddingphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoteActivityTest {

    @Test
    public void exitClosesTheApp() {
        PromoteActivity activity = Robolectric.buildActivity(PromoteActivity.class).setup().get();
        activity.findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }
}
