package com.lorreria.jzmfsmgjj.ui.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorreria.jzmfsmgjj.AppFlow;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuidePagesActivityTest {

    @Test
    public void theLastPagesButtonLeadsToMain() {
        AppFlow.freshApp();
        GuidePagesActivity guide = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
        assertEquals(View.GONE, guide.startButton.getVisibility());
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        assertEquals(View.VISIBLE, guide.startButton.getVisibility());

        guide.startButton.performClick();
        assertEquals(AppMainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(CacheHelper.isGuideBl());
        assertTrue(guide.isFinishing());
    }
}
