/*
 * Checks how long a screen's subscriptions container lives. The screen is built on a fresh app
 * state, and a disposable added after setup must survive a full pause, stop, restart cycle. Once
 * the screen is destroyed, the disposable must be disposed and the container set to null.
 */
package com.lorreria.jzmfsmgjj.ui.activity.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorreria.jzmfsmgjj.AppFlow;
import com.lorreria.jzmfsmgjj.ui.activity.setting.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void aScreensSubscriptionLivesThroughPauseAndStopUntilDestroy() {
        AppFlow.freshApp();
        ActivityController<AboutUsActivity> screen = Robolectric.buildActivity(AboutUsActivity.class).setup();
        Disposable subscription = Disposables.empty();
        screen.get().subscriptions.add(subscription);

        // A complete leave-and-return round trip. If disposing happened on pause or stop, the next
        // assertion would fail.
        screen.pause().stop().restart().start().resume();
        assertFalse(subscription.isDisposed());
        screen.pause().stop().destroy();
        assertTrue(subscription.isDisposed());
        assertNull(screen.get().subscriptions);
    }
}
