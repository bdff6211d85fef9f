/*
 * Listens to the guide pager and, for each selected page, updates the activity's start button and
 * asks the activity to load that page; scroll events are ignored.
 */
package app.splash;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorreria.jzmfsmgjj.ui.activity.start.GuidePagesActivity;

public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    public final GuidePagesActivity activity;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public GuidePageChangeListener(GuidePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float percent, int offset) {
    }

    @Override
    public void onPageSelected(int position) {
        // The start button is shown only on the last guide page
        this.activity.startButton.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        // The same zero-based index that decides the button's visibility is passed on to the
        // activity.
        this.activity.loadPage(position);
    }
}
