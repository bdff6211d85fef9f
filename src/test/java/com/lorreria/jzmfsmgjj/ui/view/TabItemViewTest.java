/*
 * Checks that TabItemView inflates the layout it names by number, and that setStatus switches its
 * title colour: 1 gives tab_text_selected and 0 gives tab_text_normal.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorreria.jzmfsmgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabItemViewTest {

    @Test
    public void inflatesItsPinnedLayoutAndShowsTheSelectedColour() {
        Context context = RuntimeEnvironment.getApplication();
        // 2131427557 is the layout id that TabItemView inflates by number.
        assertEquals("view_tab_item", context.getResources().getResourceEntryName(2131427557));

        // The title passed here shows in title_tV at once, before any setStatus call.
        TabItemView tab = new TabItemView(context, R.drawable.tab_note_nor, "Home", R.drawable.tab_note_sel);
        TextView title = tab.findViewById(R.id.title_tV);
        assertEquals("Home", title.getText().toString());

        tab.setStatus(1);
        assertEquals(ContextCompat.getColor(context, R.color.tab_text_selected), title.getCurrentTextColor());
        // Going back to 0 checks that the colour switches back, not only that it is set once.
        tab.setStatus(0);
        assertEquals(ContextCompat.getColor(context, R.color.tab_text_normal), title.getCurrentTextColor());
    }
}
