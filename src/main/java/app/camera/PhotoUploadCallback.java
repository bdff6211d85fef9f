/*
 * Opens the file chooser, or reacts to the upload of a merged two-sided card image. A non-empty
 * upload path clears capturedFiles and runs ServiceSteps with 11 off the main thread, while an
 * empty path or a failure releases the activity's resources.
 */
package app.camera;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.utils.file.UpAppFileListener;

import app.action.ActionCallback;
import app.common.Logger;
import app.common.ToastUtils;
import task.ServiceSteps;

public final class PhotoUploadCallback implements ActionCallback, UpAppFileListener {

    public final CameraActivity activity;

    public PhotoUploadCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void proceed() {
        activity.openFileChooser();
    }

    @Override
    public void onUpAppFileSuc(final String path) {

        // The empty check comes before capturedFiles is cleared, so on an empty path the captured
        // files are kept.
        if (TextUtils.isEmpty(path)) {
            activity.releaseResources();
            return;
        }

        CameraActivity.capturedFiles.clear();
        Logger.debug(activity.className, "onfinish" + path);
        // Runs on AsyncTask's serial executor, not on the main thread.
        AsyncTask.execute(new ServiceSteps(11, this, path));
    }

    @Override
    public void onUpAppFileFail(String msg) {
        // The default interface handling runs first, then resources are released and the failure
        // message is shown as a toast.
        UpAppFileListener.super.onUpAppFileFail(msg);
        activity.releaseResources();
        ToastUtils.show(msg);
    }

}
