/*
 * Handles a tap on one bottom tab: when it differs from the current tab, it selects the tab, moves
 * the main activity's ViewPager to the same index and may call loadInsertAd for it. Tapping the
 * current tab does nothing.
 */
package app.ui.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ads.TabAdRegistry;
import app.common.AppConfig;
import app.common.Logger;

import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity;
import com.lorreria.jzmfsmgjj.ui.view.BottomTabView;

import java.util.HashMap;

import listener.ScreenCallbacks;

public final class TabClickListener implements View.OnClickListener {
    public final BottomTabView tabView;
    public final int index;

    public TabClickListener(BottomTabView view, int index) {
        this.tabView = view;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int current = tabView.currentIndex;
        int index = this.index;
        if (index != current) {
            tabView.selectTab(index);
            TabSelectListener listener = tabView.tabSelectListener;
            if (listener != null) {
                // The select listener must be a ScreenCallbacks whose screen is an
                // AppMainActivity; any other type throws ClassCastException.
                AppMainActivity activity = (AppMainActivity) ((ScreenCallbacks) listener).screen;
                ViewPager viewPager = activity.viewPager;
                viewPager.setCurrentItem(index);
                Logger.log("onTabItemSelect--->" + index);
                HashMap<Integer, Boolean> tabAds = TabAdRegistry.tabAdMap;
                // A tab missing from the map counts as not shown, since TRUE.equals(null) is
                // false.
                boolean tabAdShown = Boolean.TRUE.equals(tabAds.get(index));
                Logger.log("isTabAdBl--->" + tabAdShown);
                AppConfig config = AppConfig.getInstance("");
                // An ad is requested only when the appStartBl flag is true and this tab's entry is
                // not true.
                if (config.getBoolean("appStartBl") && !tabAdShown) {
                    activity.loadInsertAd(index);
                }
            }
        }
    }
}
