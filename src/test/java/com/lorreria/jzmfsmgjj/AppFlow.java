/*
 * Shared Robolectric helpers. freshApp prepares the utility library before stored settings are
 * used. nextStarted polls an activity's queue of started intents while advancing the main looper.
 * texts collects the visible text of a view tree.
 */
package com.lorreria.jzmfsmgjj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: wait for a screen that network work starts, and read the texts a view shows. */
public final class AppFlow {

    /**
     * Points Blankj's Utils (AppConfig's preferences) at this test's application; on a device the
     * library's own provider does this when the app starts.
     */
    public static void freshApp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** The next screen that the activity starts, waiting up to 10 s while the main looper runs. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // 200 rounds of 50 ms of looper time plus 20 ms of real sleep; the sleep gives background
        // threads time to post their results. Returns null if nothing was started.
        for (int i = 0; i < 200; i++) {
            // getNextStartedActivity removes the intent from the queue, so each started screen is
            // returned only once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return null;
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown is false for a hidden view and for everything under it, so a hidden subtree adds
        // nothing.
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first, a parent before its children and children by index, so the list follows
            // layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
