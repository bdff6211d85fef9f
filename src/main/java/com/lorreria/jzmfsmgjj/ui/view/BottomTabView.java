/*
 * Lays out the given tab views in a horizontal row and keeps at most one highlighted. selectTab
 * records currentIndex, gives status 1 to the chosen tab and 0 to every other. Each tab gets a
 * TabClickListener built with its index, and the pager gets a TabPageChangeListener built with
 * this view. setTabItemViews has to run before selectTab, which walks tabItemViews.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.ui.widget.TabClickListener;
import app.ui.widget.TabPageChangeListener;
import app.ui.widget.TabSelectListener;

import java.util.List;

/**
 * The main screen's bottom bar: one TabItemView per page, side by side. A tap switches the page
 * (TabClickListener), a swipe moves the highlight (TabPageChangeListener).
 */
public class BottomTabView extends LinearLayout {
    public List<TabItemView> tabItemViews;
    /**
     * -1 means no tab has been selected yet.
     */
    public int currentIndex = -1;
    public TabSelectListener tabSelectListener;

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabItemViews(List<TabItemView> views) {
        tabItemViews = views;
        // Old tabs are removed first, so a second call replaces the row instead of adding to it.
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
            views.get(i).setOnClickListener(new TabClickListener(this, i));
        }
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    public void selectTab(int index) {
        currentIndex = index;
        for (int i = 0; i < tabItemViews.size(); i++) {
            tabItemViews.get(i).setStatus(i == index ? 1 : 0);
        }
    }

    public void setOnTabItemSelectListener(TabSelectListener listener) {
        tabSelectListener = listener;
    }
}
