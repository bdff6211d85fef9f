/*
 * Handles the server reply for a certificate PDF. An error passes its message to ServiceSteps with
 * 14 on the UI thread. Success downloads the returned path into the app's external files directory
 * and hands the result to CertificatePdfDownloadCallback.
 */
package app.camera;

import com.lorreria.jzmfsmgjj.bean.BaseBean;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;
import com.lorreria.jzmfsmgjj.utils.SKRequestCallBack;
import com.lorreria.jzmfsmgjj.utils.file.FileDownloadUtils;

import app.common.Logger;
import task.ServiceSteps;

public final class CertificatePdfRequestCallback implements SKRequestCallBack {

    public final IdPhotoProcessor parent;

    public CertificatePdfRequestCallback(IdPhotoProcessor parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(int code, final String errorMsg) {
        parent.activity.runOnUiThread(new ServiceSteps(14, this, errorMsg));
    }

    @Override
    public final void onSuccess(BaseBean bean) {
        Logger.debug("onSuccess--bean:" + bean.toString());
        // The file is named Pdf_ plus CommonUtils.getName() plus .pdf, and bean.getPath() supplies
        // the download source.
        FileDownloadUtils.download("pdf", parent.activity.activityInstance.getExternalFilesDir(null), "Pdf_" + CommonUtils.getName() + ".pdf", bean.getPath(), new CertificatePdfDownloadCallback(this));
    }
}
