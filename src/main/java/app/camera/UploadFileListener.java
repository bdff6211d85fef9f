/*
 * Receives upload results for TailorsAdfActivity, with type marking the path that started the
 * upload: 0 for a composed page (ocrType 1 or 4), 1 for ocrType 0 and 2 for ocrType 3. On failure
 * every type releases the activity's resources and shows a toast. On success the returned string
 * goes to a ServiceSteps task run off the main thread on AsyncTask's default executor.
 */
package app.camera;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.common.Logger;
import app.common.ToastUtils;

import com.lorreria.jzmfsmgjj.ui.activity.camera.TailorsAdfActivity;
import com.lorreria.jzmfsmgjj.utils.file.UpAppFileListener;
import task.ServiceSteps;

public final class UploadFileListener implements UpAppFileListener {
    public final int type;
    public final TailorsAdfActivity activity;

    public UploadFileListener(TailorsAdfActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onUpAppFileFail(String errorMsg) {
        switch(this.type) {
            case 0:
                // Every type runs the interface's default failure handling first, and type 2
                // differs only in showing the toast before releasing.
                UpAppFileListener.super.onUpAppFileFail(errorMsg);
                this.activity.releaseResources();
                ToastUtils.show(errorMsg);
                break;
            case 1:
                UpAppFileListener.super.onUpAppFileFail(errorMsg);
                this.activity.releaseResources();
                ToastUtils.show(errorMsg);
                break;
            default:
                UpAppFileListener.super.onUpAppFileFail(errorMsg);
                ToastUtils.show(errorMsg);
                this.activity.releaseResources();
        }

    }

    @Override
    public void onUpAppFileSuc(String s) {
        switch(this.type) {
            case 0:
                // An empty result leaves nothing to process, so the activity is released instead
                // of starting task 15.
                if (TextUtils.isEmpty(s)) {
                    this.activity.releaseResources();
                } else {
                    AsyncTask.execute(new ServiceSteps(15, this, s));
                }
                break;
            case 1:
                Logger.log("fileUrl--->" + s);
                AsyncTask.execute(new ServiceSteps(17, this, s));
                break;
            default:
                AsyncTask.execute(new ServiceSteps(19, this, s));
        }

    }
}
