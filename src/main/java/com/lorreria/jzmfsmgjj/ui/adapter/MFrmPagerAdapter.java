package com.lorreria.jzmfsmgjj.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages through a caller-supplied fragment list, but keeps each fragment added by hiding it when
 * it leaves and showing it when it returns. The fragments and fragmentManager fields must be set
 * before paging, because getItem and both transaction methods read them.
 */
public class MFrmPagerAdapter extends FragmentStatePagerAdapter {

    public List fragments;
    public FragmentManager fragmentManager;

    public MFrmPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        // super.destroyItem is not called, so the fragment stays added and is only hidden.
        // commitAllowingStateLoss lets this commit run even after the activity's state has been
        // saved.
        fragmentManager.beginTransaction()
                .hide(fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        // Shows the fragment, which covers one that an earlier destroyItem had hidden.
        fragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss();

        return fragment;
    }

}
