/*
 * Robolectric tests of the fourth tab of a fresh main screen; each click is checked through the
 * activity intent Robolectric records. The feedback and about screens are then built from those
 * intents and driven directly. The feedback form needs all three of its fields, and the cache row
 * empties getCacheDir() and resets its size label. Holding the about logo down changes the version
 * text until it is released.
 */
package com.lorreria.jzmfsmgjj.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorreria.jzmfsmgjj.AppFlow;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.WebViewActivity;
import com.lorreria.jzmfsmgjj.ui.activity.login.SKLoginActivity;
import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity;
import com.lorreria.jzmfsmgjj.ui.activity.setting.AboutUsActivity;
import com.lorreria.jzmfsmgjj.ui.activity.setting.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private AppMainActivity main;

    @Before
    public void openMineTab() {
        AppFlow.freshApp();
        main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        // Tab index 3; idling lets the switch finish before the rows below are looked up.
        main.tabView.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackRefusesAnEmptyFieldAndAcceptsThree() {
        main.findViewById(R.id.rl_faq).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_title)).setText("Crash");
        ((EditText) feedback.findViewById(R.id.feedback_contact)).setText("me@example.org");
        // Content is still empty: the toast is toast_phone_error, and the screen stays open.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals(feedback.getString(R.string.toast_phone_error), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("It closes when I scan");
        // With title, contact and content all filled, the form is accepted and the screen
        // finishes.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals(feedback.getString(R.string.toast_feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        // A subfolder holding a 2048-byte file, so the cache is not empty before the clear.
        File sub = new File(main.getCacheDir(), "thumbs");
        assertTrue(sub.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(sub, "a.jpg"))) {
            out.write(new byte[2048]);
        }
        main.findViewById(R.id.rl_cache).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Zero entries: the subfolder itself is removed, not just the file inside it.
        assertEquals(0, main.getCacheDir().list().length);
        // The size label is read again after the clear and shows 0B.
        assertEquals("0B", ((TextView) main.findViewById(R.id.cache_sum)).getText().toString());
        assertEquals(main.getString(R.string.clear_cache_ph), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userInfoAboutAndAgreementOpenTheirScreens() {
        main.findViewById(R.id.rl_user_info).performClick();
        // The user-info row opens SKLoginActivity.
        assertEquals(SKLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.rl_license).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page address is passed in the url extra.
        assertEquals("https://app.example/tools/user.html", page.getStringExtra("url"));

        main.findViewById(R.id.rl_about_us).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        long now = SystemClock.uptimeMillis();
        // Both events share one time and point, and the text is read between them, while the logo
        // is held down.
        aboutUs.findViewById(R.id.logo).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("official", aboutUs.versionText.getText().toString());
        aboutUs.findViewById(R.id.logo).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Releasing the logo brings back the version name.
        assertEquals("1.0.0", aboutUs.versionText.getText().toString());
    }
}
