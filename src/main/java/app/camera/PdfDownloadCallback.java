/*
 * Ends the PDF flow that started from PhotoUploadCallback, reaching CameraActivity through
 * PdfRequestCallback. Success releases resources, opens the file, shows a success toast, posts
 * RefreshFileListEventBus and finishes the activity. An error posts UiThreadSteps with 18 to the
 * UI thread and finishes the activity.
 */
package app.camera;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.event.RefreshFileListEventBus;
import com.lorreria.jzmfsmgjj.utils.file.FileDownloadUtils;

import java.io.File;

import app.common.Logger;
import app.common.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import task.UiThreadSteps;

public final class PdfDownloadCallback implements FileDownloadUtils.Callback {

    public final PdfRequestCallback parent;

    public PdfDownloadCallback(PdfRequestCallback parent) {
        this.parent = parent;
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onSuccess(File file) {
        PdfRequestCallback parent = this.parent;
        parent.parent.activity.releaseResources();
        Logger.debug("zt", "file:" + file.getPath());
        parent.parent.activity.openPdf(file.getPath());
        ToastUtils.show(parent.parent.activity.getString(R.string.toast_download_success));
        EventBus.getDefault().post(new RefreshFileListEventBus());
        parent.parent.activity.finish();
    }

    @Override
    public final void onError(Throwable e) {
        PdfRequestCallback parent = this.parent;
        parent.parent.activity.runOnUiThread(new UiThreadSteps(18, this));
        // finish() is called right after posting rather than inside the posted step, so the
        // activity starts finishing whether or not step 18 has run yet.
        parent.parent.activity.finish();
    }
}
