/*
 * Drives the launcher end to end under Robolectric against the local AppServer and prints each
 * screen's visible texts. The steps are: the splash; consent, if the splash asked for it; a poll
 * until the splash starts a screen; the guide, if that comes up; and finally whatever screen comes
 * last. The "start" property only decides whether the first-run flags are preset. The server runs
 * through the whole flow and is stopped in finally.
 */
package com.lorreria.jzmfsmgjj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorreria.jzmfsmgjj.ui.activity.start.AppSplashActivity;
import com.lorreria.jzmfsmgjj.ui.activity.start.GuidePagesActivity;
import com.lorreria.jzmfsmgjj.ui.activity.start.PrivacyPolicyDialogAct;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.common.AppConfig;
import server.AppServer;

/**
 * The app's start command (README): runs the launcher with the server replacement and prints each
 * screen reached with its visible texts. Not part of the test run; start it with
 * {@code mvn test -Dtest=StartApp -Dstart=first} (consent and the guide on first run) or {@code -Dstart=returning}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppFlow.freshApp();
        AppServer server = AppServer.start();
        System.setProperty("app.server", server.baseUrl());
        try {
            // Any other value, including no property at all, leaves the first-run state as
            // freshApp found it.
            if ("returning".equals(System.getProperty("start"))) {
                AppConfig.getInstance("").putBoolean("IS_FIRST_IN", false);
                CacheHelper.saveGuideBl(true);
            }
            Activity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
            print(splash);
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The consent screen is built from the very intent the splash sent, so it sees the
            // same extras.
            if (next != null && next.getComponent().getClassName().equals(PrivacyPolicyDialogAct.class.getName())) {
                Activity privacy = Robolectric.buildActivity(PrivacyPolicyDialogAct.class, next).setup().get();
                print(privacy);
                System.out.println("-> tap Agree");
                privacy.findViewById(R.id.privacy_policy_agree).performClick();
                // The consent screen's result code is handed back to the splash as a returned
                // result; next is reset so the loop below waits for the splash's following screen.
                shadowOf(splash).receiveResult(next, shadowOf(privacy).getResultCode(), null);
                next = null;
            }
            // Up to 200 rounds of 100 ms of looper time with 20 ms of real sleep each, so a screen
            // started from network work has time to appear.
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(splash).getNextStartedActivity();
                Thread.sleep(20);
            }
            // No screen after all rounds ends the run with an AssertionError rather than a later
            // NullPointerException.
            if (next == null) throw new AssertionError("the launcher reached no screen");
            if (next.getComponent().getClassName().equals(GuidePagesActivity.class.getName())) {
                GuidePagesActivity guide = Robolectric.buildActivity(GuidePagesActivity.class, next).setup().get();
                print(guide);
                System.out.println("-> swipe to the last page, tap Start");
                ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2, false);
                print(guide);
                guide.startButton.performClick();
                next = shadowOf(guide).getNextStartedActivity();
            }
            // The last screen is built from whatever class the intent names; the idle lets its
            // posted startup work run before its texts are printed.
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            print(main);
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView());
    }

    /**
     * Same walk as AppFlow.texts, but each visible non-empty text is printed indented instead of
     * collected.
     */
    private static void texts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
