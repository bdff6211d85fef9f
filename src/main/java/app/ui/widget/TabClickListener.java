package app.ui.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ads2.TabAdRegistry;
import app.common.AppConfig;
import app.common.Logger;

import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity;
import com.lorreria.jzmfsmgjj.ui.view.BottomTabView;

import java.util.HashMap;

import listener.ScreenCallbacks;

/**
 * Bottom-tab click handler. Switching pages can also load an insert ad.
 */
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
        int i = this.index;
        // Tapping the already selected tab does nothing.
        if (i != current) {
            tabView.selectTab(i);
            TabSelectListener l = tabView.tabSelectListener;
            if (l != null) {
                AppMainActivity activity = (AppMainActivity) ((ScreenCallbacks) l).screen;
                ViewPager viewPager = activity.viewPager;
                viewPager.setCurrentItem(i);
                Logger.log("onTabItemSelect--->" + i);
                HashMap<Integer, Boolean> m = TabAdRegistry.tabAdMap;
                // A missing map entry counts as false.
                boolean isTabAdBl = Boolean.TRUE.equals(m.get(i));
                Logger.log("isTabAdBl--->" + isTabAdBl);
                AppConfig config = AppConfig.getInstance("");
                // The insert ad loads only when appStartBl is set and this tab is not flagged in
                // TabAdRegistry.tabAdMap.
                if (config.getBoolean("appStartBl") && !isTabAdBl) {
                    activity.loadInsertAd(i);
                }
            }
        }
    }
}
