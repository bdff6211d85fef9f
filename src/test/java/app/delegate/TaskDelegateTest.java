package app.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import app.callback.AdConfigTask;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TaskDelegateTest {

    @Test
    public void defaultDialogConfigShowsTheLoadingDialogUntilHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        TaskDelegate.getDefaultDialogConfig().applyDialogConfig(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        com.bumptech.glide.d_2.j();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adConfigAnswerWithoutBodyIsReportedOnce() {
        List<String> errors = new ArrayList<>();
        AdConfigTask task = errors::add;
        Request request = new Request.Builder().url("http://127.0.0.1/api/ads/getConfig").build();
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").build();

        new TaskDelegate(19, task).onResponse(new OkHttpClient().newCall(request), response);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
    }
}
