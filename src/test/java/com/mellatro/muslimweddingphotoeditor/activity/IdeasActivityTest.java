/*
 * Drives the ideas grid end to end. It checks that the grid has as many cells as the
 * ideas_category string counts, and that each cell is titled "IDEAS n" counting from 1. Clicking
 * the last cell must start IdeasListActivity with its zero-based position. That recorded intent
 * then builds the list screen, whose title and item count are checked against the position and the
 * ideas asset folder.
 */
package com.mellatro.muslimweddingphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellatro.muslimweddingphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdeasActivityTest {

    @Test
    public void gridOfTitledIdeasOpensTheListOfTheClickedOne() throws Exception {
        IdeasActivity activity = Robolectric.buildActivity(IdeasActivity.class).setup().get();
        RecyclerView rvIdeas = activity.findViewById(R.id.rvIdeas);
        int ideas = Integer.parseInt(activity.getString(R.string.ideas_category));
        assertEquals(ideas, rvIdeas.getAdapter().getItemCount());
        for (int i = 0; i < ideas; i++) {
            rvIdeas.scrollToPosition(i);
            // Scrolling only requests a layout; idling the main looper runs it, so the view holder
            // for position i exists before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            TextView title = rvIdeas.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvIdeasTitle);
            assertEquals("IDEAS " + (i + 1), title.getText().toString());
        }

        // The last cell pairs position ideas - 1 with title "IDEAS ideas", e.g. 4 cells give extra
        // 3 and title "IDEAS 4".
        rvIdeas.findViewHolderForAdapterPosition(ideas - 1).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdeasListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ideas - 1, open.getIntExtra("position", -1));

        IdeasListActivity list = Robolectric.buildActivity(IdeasListActivity.class, open).setup().get();
        assertEquals("IDEAS " + ideas, ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rvIdeasList = list.findViewById(R.id.rvIdeasList);
        assertEquals(list.getAssets().list("ideas").length, rvIdeasList.getAdapter().getItemCount());
    }
}
