/*
 * Guide with three swipeable picture pages and a Start button. initData builds three empty
 * FrameLayouts, gives them to the pager adapter, registers a page change listener and fills page
 * 0. loadPage(position) swaps a page's content for its picture from PAGE_IMAGES, so position must
 * be from 0 to 2. Start saves the guide flag, opens the main screen and finishes; with that flag
 * set, the splash skips this guide.
 */
package com.lorreria.jzmfsmgjj.ui.activity.start;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.splash.GuidePageChangeListener;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.ViewPagerPagerAdapter;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;

import java.util.ArrayList;

public class GuidePagesActivity extends BaseActivity {
    /**
     * Raw list of FrameLayout pages whose indexes match PAGE_IMAGES; loadPage casts the entries
     * back.
     */
    public ArrayList pageViews;
    public TextView startButton;

    /**
     * The picture of each guide page, in page order.
     */
    public static final int[] PAGE_IMAGES = {R.mipmap.guide_page_1, R.mipmap.guide_page_2, R.mipmap.guide_page_3};

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_pages_act;
    }

    @Override
    public void initData() {
        startButton = findViewById(R.id.btn_submit);
        ViewPager viewPager = findViewById(R.id.viewPager);
        
        pageViews = new ArrayList<>();
        // This makes three blank pages, each MATCH_PARENT in width and height.
        for (int i = 0; i < 3; i++) {
            FrameLayout layout = new FrameLayout(this);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageViews.add(layout);
        }
        
        viewPager.setAdapter(new ViewPagerPagerAdapter(pageViews));
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
        // Only page 0 gets its picture here; another page shows nothing until loadPage runs for
        // it.
        loadPage(0);
    }

    @Override
    public void initListeners() {
        startButton.setOnClickListener(this);
    }

    public void loadPage(int position) {
        // Null before initData builds the list, in which case nothing is loaded.
        if (pageViews == null) {
            return;
        }
        
        FrameLayout container = (FrameLayout) pageViews.get(position);
        // Old content is cleared first, so loading the same page twice leaves one image rather
        // than two.
        container.removeAllViews();
        
        ImageView imageView = new ImageView(this);
        // FIT_XY stretches the picture to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(PAGE_IMAGES[position]);
        
        container = (FrameLayout) pageViews.get(position);
        container.addView(imageView);
    }

    @Override
    public void handleClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // This flag is what enterMainActivity reads to choose the main screen over this guide.
            CacheHelper.saveGuideBl(true);
            startActivity(new Intent(this, AppMainActivity.class));
            finish();
        }
    }
}
