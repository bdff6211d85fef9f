/*
 * Follows the launcher screen from startup to the main screen against a local AppServer. launch
 * starts the splash and, on a first run, answers the privacy screen and returns its result.
 * returning stores the state of a user who has already agreed and seen the guide. throughTheGuide
 * swipes to the guide's last page and presses Start. The tests cover three areas. One is consent
 * and refusal. Another is the signed ad config request on a returning start. The last is the
 * splash and interstitial ad placeholders once the server's ad switch is on.
 */
package com.lorreria.jzmfsmgjj.ui.activity.start;

import static com.lorreria.jzmfsmgjj.AppFlow.nextStarted;
import static com.lorreria.jzmfsmgjj.AppFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.lorreria.jzmfsmgjj.AppFlow;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import app.common.AppConfig;
import app.splash.SplashLoadListener;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AppSplashActivityTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        AppFlow.freshApp();
        server = AppServer.start();
        // The app reads the server address from this property, so it must be set before the splash
        // is built.
        System.setProperty("app.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("app.server");
    }

    /** Starts the launcher; on a first run answers the privacy screen with the given button. */
    private AppSplashActivity launch(int privacyButton) {
        AppSplashActivity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        // A zero button means no privacy screen is expected, as for a returning user or a second
        // launch.
        if (privacyButton != 0) {
            Intent privacyIntent = shadowOf(splash).getNextStartedActivity();
            assertEquals(PrivacyPolicyDialogAct.class.getName(), privacyIntent.getComponent().getClassName());
            Activity privacy = Robolectric.buildActivity(PrivacyPolicyDialogAct.class, privacyIntent).setup().get();
            privacy.findViewById(privacyButton).performClick();
            assertTrue(privacy.isFinishing());
            // Only the result code is passed back; the privacy screen's result carries no data.
            shadowOf(splash).receiveResult(privacyIntent, shadowOf(privacy).getResultCode(), null);
        }
        return splash;
    }

    /** A returning user: consent given and the guide seen on an earlier run. */
    private static void returning() {
        // Both flags must be set, otherwise the splash still routes to the privacy screen or to
        // the guide.
        AppConfig.getInstance("").putBoolean("IS_FIRST_IN", false);
        CacheHelper.saveGuideBl(true);
    }

    /** The guide that a first run reaches: Start shows on its last page only and opens the main screen. */
    private static Intent throughTheGuide(Intent guideIntent) {
        assertEquals(GuidePagesActivity.class.getName(), guideIntent.getComponent().getClassName());
        GuidePagesActivity guide = Robolectric.buildActivity(GuidePagesActivity.class, guideIntent).setup().get();
        // The Start button is hidden on the first page.
        assertEquals(View.GONE, guide.startButton.getVisibility());
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        assertEquals(View.VISIBLE, guide.startButton.getVisibility());
        // The first page and the last one that the swipe reached each show their picture.
        for (int page : new int[]{0, 2}) {
            // The guide's pages are ViewGroups whose first child is the ImageView holding the page
            // picture.
            assertNotNull(((ImageView) ((ViewGroup) guide.pageViews.get(page)).getChildAt(0)).getDrawable());
        }
        guide.startButton.performClick();
        assertTrue(guide.isFinishing());
        return shadowOf(guide).getNextStartedActivity();
    }

    @Test
    public void firstRunConsentReachesMainWithFourTabsThroughTheGuide() throws Exception {
        AppSplashActivity splash = launch(R.id.privacy_policy_agree);
        Intent main = throughTheGuide(nextStarted(splash));
        assertEquals(AppMainActivity.class.getName(), main.getComponent().getClassName());
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class, main).setup().get();
        assertEquals(Arrays.asList("Home", "Documents", "Tools", "Mine"), texts(activity.tabView));
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        // Agreeing stores IS_FIRST_IN as false. The default of true makes a missing value fail the
        // check.
        assertFalse(AppConfig.getInstance("").preferences.getBoolean("IS_FIRST_IN", true));
        // A later launch goes straight to the main screen.
        assertEquals(AppMainActivity.class.getName(), nextStarted(launch(0)).getComponent().getClassName());
    }

    @Test
    public void refusalShowsTheProtocolDialogAndItsButtonsWork() throws Exception {
        AppSplashActivity splash = launch(R.id.privacy_policy_refuse);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancelling the protocol dialog closes it and finishes the splash. No ad config request
        // reaches the server before consent.
        dialog.findViewById(R.id.protocol_cancelText).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertTrue(server.requests("/api/ads/getConfig").isEmpty());

        // Refusal stored no consent, so the next launch is a first run again and shows the privacy
        // screen.
        splash = launch(R.id.privacy_policy_refuse);
        dialog = ShadowDialog.getLatestDialog();
        // Agreeing in the protocol dialog goes on through the guide, as a first-run consent does.
        dialog.findViewById(R.id.protocol_agreeText).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(AppMainActivity.class.getName(), throughTheGuide(nextStarted(splash)).getComponent().getClassName());
    }

    @Test
    public void returningUsersConfigRequestIsSignedAndMainOpensOnce() throws Exception {
        returning();
        AppSplashActivity splash = launch(0);
        assertEquals(AppMainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // A returning start makes exactly one config request, and that request carries an x-sign
        // header.
        assertEquals(1, server.requests("/api/ads/getConfig").size());
        assertNotNull(server.requests("/api/ads/getConfig").get(0).header("x-sign"));
        // The replacement answers the config only to a request whose x-sign matches; it is kept.
        assertTrue(AppConfig.getInstance("").getString("pangleAdConfig").contains("csj-app-1"));
        // Running five more seconds of looper time starts nothing further, so the main screen is
        // opened only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adsOnShowTheSplashPlaceholderThenMain() throws Exception {
        // With the server's ad switch on, the splash shows an ad placeholder instead of going
        // straight to main.
        server.setAdSwitch(true);
        returning();
        AppSplashActivity splash = launch(0);
        ViewGroup container = splash.findViewById(R.id.splash_container);
        // The placeholder appears later. Each of up to 200 rounds runs 50 ms of looper time and
        // sleeps 20 ms of real time.
        for (int i = 0; i < 200 && container.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList("Ad"), texts(container));
        // While the placeholder shows, the main screen has not been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Each placeholder closes after its countdown; the second close opens the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(AppMainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void aSplashAdThatFailsToRenderGoesOnToMain() throws Exception {
        server.setAdSwitch(true);
        returning();
        AppSplashActivity splash = launch(0);
        // The error is built through ReflectionHelpers with an int code and a message.
        CSJAdError error = ReflectionHelpers.callConstructor(CSJAdError.class,
                ReflectionHelpers.ClassParameter.from(int.class, 40000), ReflectionHelpers.ClassParameter.from(String.class, "render failed"));
        // The listener is driven directly, with a null ad, to take the render failure path.
        new SplashLoadListener(splash).onSplashRenderFail(null, error);
        assertEquals(AppMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabSwitchShowsTheInterstitialPlaceholder() throws Exception {
        server.setAdSwitch(true);
        returning();
        AppSplashActivity splash = launch(0);
        // Ten seconds of looper time carry the splash through its ad placeholders to the main
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class, nextStarted(splash)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The main screen opens with its own ad dialog first. Dismissing it lets the tab switch's
        // dialog be told apart from it.
        Dialog startAd = ShadowDialog.getLatestDialog();
        assertTrue(startAd.isShowing());
        startAd.dismiss();

        main.tabView.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching to Tools selects page 2 of the view pager.
        assertEquals(2, main.viewPager.getCurrentItem());
        Dialog tabAd = ShadowDialog.getLatestDialog();
        // Checking identity as well as visibility makes sure this dialog is a new one, not the
        // start ad shown again.
        assertTrue(tabAd != startAd && tabAd.isShowing());
        assertEquals(Arrays.asList("Ad"), texts(tabAd.getWindow().getDecorView()));
    }
}
