/*
 * Robolectric tests for TaskDelegate: the default dialog config shows a loading dialog that
 * UiHelpers.hideLoading closes, and kind 19 handles an ad-config answer. Each answer is built in
 * memory with OkHttp's builders. onResponse is called directly with a Call that is never executed,
 * so nothing goes over the network. The main looper is then idled so work posted to the UI thread
 * runs before the assertions.
 */
package app.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import app.callback.AdConfigTask;
import app.splash.SplashActivityTarget;

import com.lorreria.jzmfsmgjj.AppFlow;
import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity;
import com.lorreria.jzmfsmgjj.ui.activity.start.AppSplashActivity;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import common.UiHelpers;

@RunWith(RobolectricTestRunner.class)
public class TaskDelegateTest {

    @Test
    public void defaultDialogConfigShowsTheLoadingDialogUntilHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        TaskDelegate.getDefaultDialogConfig().applyDialogConfig(activity);
        // getLatestDialog returns the most recently shown dialog, here the one the config just
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        UiHelpers.hideLoading();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adConfigAnswerWithoutBodyIsReportedOnce() {
        List<String> errors = new ArrayList<>();
        // The lambda collects every reported error, so the test can count reports as well as check
        // that one came.
        AdConfigTask task = errors::add;
        Request request = new Request.Builder().url("http://127.0.0.1/api/ads/getConfig").build();
        // No body is set, so the response carries none: the case under test.
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").build();

        new TaskDelegate(19, task).onResponse(new OkHttpClient().newCall(request), response);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one entry: a second report of the same answer would make this 2.
        assertEquals(1, errors.size());
    }

    @Test
    public void adConfigAnswerWithAnErrorCodeOpensMainOnce() {
        // freshApp runs first so the library's Utils points at this test's application before the
        // stored guide flag is written.
        AppFlow.freshApp();
        CacheHelper.saveGuideBl(true);
        // A first run asks for consent first, so the splash sends no request of its own here.
        AppSplashActivity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        // Drains whatever the splash started itself, so the queue afterwards holds only what the
        // delegate starts.
        shadowOf(splash).getNextStartedActivity();
        Request request = new Request.Builder().url("http://127.0.0.1/api/ads/getConfig").build();
        // A well-formed body whose code is nonzero, unlike the missing body of the test above.
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":1,\"msg\":\"Request is not signed\"}")).build();

        new TaskDelegate(19, new SplashActivityTarget(splash)).onResponse(new OkHttpClient().newCall(request), response);
        shadowOf(Looper.getMainLooper()).idle();

        // The first started screen must be the main screen.
        assertEquals(AppMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Nothing further is queued, so the main screen was started only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
