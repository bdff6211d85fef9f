/*
 * Keeps the bottom tab bar in step with ViewPager swipes by selecting the matching tab on each
 * page selection; scroll progress and state changes are ignored, and unlike a tab tap, no ad is
 * requested.
 */
package app.ui.widget;

import androidx.viewpager.widget.ViewPager;

import com.lorreria.jzmfsmgjj.ui.view.BottomTabView;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final BottomTabView tabView;

    public TabPageChangeListener(BottomTabView view) {
        this.tabView = view;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        tabView.selectTab(position);
    }
}
