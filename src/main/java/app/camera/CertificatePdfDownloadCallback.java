/*
 * Ends the certificate flow once the PDF download finishes, reaching CameraActivity through
 * CertificatePdfRequestCallback and its IdPhotoProcessor parent. Either outcome releases the
 * activity's resources, shows a toast and finishes the activity. Success also opens the downloaded
 * file and posts a RefreshFileListEventBus event.
 */
package app.camera;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.event.RefreshFileListEventBus;
import com.lorreria.jzmfsmgjj.utils.file.FileDownloadUtils;

import java.io.File;

import app.common.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class CertificatePdfDownloadCallback implements FileDownloadUtils.Callback {

    public final CertificatePdfRequestCallback parent;

    public CertificatePdfDownloadCallback(CertificatePdfRequestCallback parent) {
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
        parent.parent.activity.releaseResources();
        ToastUtils.show(parent.parent.activity.getString(R.string.toast_download_success));
        parent.parent.activity.openPdf(file.getPath());
        // Posted on the default EventBus before the activity is finished.
        EventBus.getDefault().post(new RefreshFileListEventBus());
        parent.parent.activity.finish();
    }

    @Override
    public final void onError(Throwable e) {
        CertificatePdfRequestCallback parent = this.parent;
        parent.parent.activity.releaseResources();
        ToastUtils.show(parent.parent.activity.getString(R.string.toast_download_fail));
        parent.parent.activity.finish();
    }
}
