/*
 * Handles the server reply after a PhotoUploadCallback upload. An error passes its message to
 * ServiceSteps with 12 on the UI thread. Success downloads the returned path into the app's
 * external files directory as Pdf_ plus CommonUtils.getName() plus .pdf and reports to
 * PdfDownloadCallback.
 */
package app.camera;

import com.lorreria.jzmfsmgjj.bean.BaseBean;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;
import com.lorreria.jzmfsmgjj.utils.SKRequestCallBack;
import com.lorreria.jzmfsmgjj.utils.file.FileDownloadUtils;

import app.common.Logger;
import task.ServiceSteps;

public final class PdfRequestCallback implements SKRequestCallBack {

    public final PhotoUploadCallback parent;

    public PdfRequestCallback(PhotoUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(int code, final String errorMsg) {
        parent.activity.runOnUiThread(new ServiceSteps(12, this, errorMsg));
    }

    @Override
    public final void onSuccess(BaseBean bean) {
        // bean must be non-null; its toString() is logged before getPath() supplies the download
        // source.
        Logger.debug("onSuccess--bean:" + bean.toString());
        FileDownloadUtils.download("pdf", parent.activity.activityInstance.getExternalFilesDir(null), "Pdf_" + CommonUtils.getName() + ".pdf", bean.getPath(), new PdfDownloadCallback(this));
    }
}
