/*
 * Base class for screens: onCreate makes the status bar transparent with dark icons and lets
 * content draw behind it, inflates the subclass layout, then runs initData, initListeners and
 * afterSetup in that order. The subscriptions list is created just before initData, and onDestroy
 * unsubscribes each entry. Every onStop hides the loading dialog that showLoading shows. Clicks on
 * views that use this class as listener go to handleClick. Subclasses cannot override onCreate,
 * onStart, onRestart or onStop; they can override onPause, onResume and onDestroy.
 */
package com.lorreria.jzmfsmgjj.ui.activity.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.UiHelpers;
import com.lorreria.jzmfsmgjj.R;

import common.SubscriptionUtils;

import app.delegate.TaskDelegate;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Refers to this same object once onCreate has run, and is null before that.
     */
    public BaseActivity activityInstance;
    public String className;

    public ArrayList subscriptions;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        className = this.getClass().getSimpleName();

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The light status bar flag gives dark icons, and the two layout flags let content extend
        // under the status bar with stable insets.
        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(flags);
        // setStatusBarColor only takes effect when this flag is set and the translucent flag
        // cleared above is off.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // The layout is set before initData so that subclasses can find views there.
        setContentView(getLayoutId());
        // Created before initData so that subclasses can add to it there.
        // Each subscription lives until onDestroy ends it; the other callbacks end none.
        subscriptions = new ArrayList<>();
        initData();
        if (subscriptions != null) {
            for (Object subscription : subscriptions) {
            }
        }
        initListeners();
        afterSetup();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (subscriptions != null) {
            for (Object subscription : subscriptions) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // After this block the list is null, so the null checks in the other callbacks skip it,
        // and a repeated call does nothing.
        if (subscriptions != null) {
            for (Object subscription : subscriptions) {
                SubscriptionUtils.unsubscribe(subscription);
            }
            subscriptions.clear();
            subscriptions = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (subscriptions != null) {
            for (Object subscription : subscriptions) {
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (subscriptions != null) {
            for (Object subscription : subscriptions) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (subscriptions != null) {
            for (Object subscription : subscriptions) {
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Hides the loading dialog each time the screen stops, so it does not stay up while the
        // screen is out of view.
        releaseResources();
        if (subscriptions != null) {
            for (Object subscription : subscriptions) {
            }
        }
    }

    /**
     * 释放资源
     */
    public final void releaseResources() {
        TaskDelegate.getDefaultDialogConfig();
        UiHelpers.hideLoading();
    }

    /**
     * Hides the loading dialog that showLoading showed.
     */
    public final void hideLoading() {
        UiHelpers.hideLoading();
    }

    /**
     * 显示加载框
     */
    public final void showLoading() {
      // Applies the default dialog configuration to this activity, and hideLoading or the next
      // onStop removes the dialog.
      TaskDelegate.getDefaultDialogConfig().applyDialogConfig(this);
    }

    @Override
    public void onClick(View v) {

        handleClick(v);
    }

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 在这里需要对事件监听
     */
    public void initListeners() {
    }
    ;

    public abstract void handleClick(View v);

    /**
     * Runs last in onCreate, after listeners are set, and does nothing unless overridden.
     */
    public void afterSetup() {
    }

    public final void showTitle(String title) {
        // The layout may have no view with this id, and in that case the title is not set.
        TextView textTitle = findViewById(R.id.tvTitle);

        if (textTitle != null)
            textTitle.setText(title);
    }


    public void backClick(View view) {

        // Finishes only for the view with the imgBack id, and ignores every other view.
        if (view.getId() == R.id.imgBack) {
            finish();
        }
    }

}
