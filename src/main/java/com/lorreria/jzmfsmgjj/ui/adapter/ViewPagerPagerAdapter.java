/*
 * Pages through a prebuilt list of Views, adding each one to the pager when it is needed and
 * removing it when it is dropped. Each page's key object is the View itself, and isViewFromObject
 * compares them by identity.
 */
package com.lorreria.jzmfsmgjj.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerPagerAdapter extends PagerAdapter {
    public final List views;

    public ViewPagerPagerAdapter(List views) {
        this.views = views;
    }

    @Override
    public final int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = (View) views.get(position);
        container.addView(view, 0);
        return view;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view stays in the list, so the same instance can be added again when its page comes
        // back.
        container.removeView((View) object);
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create every live
        // page, so changes to the list always show, at the cost of rebuilding them.
        return POSITION_NONE;
    }
}
