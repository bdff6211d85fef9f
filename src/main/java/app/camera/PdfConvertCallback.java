/*
 * Handles the reply to a request made on behalf of an UploadFileListener. An error releases the
 * activity's resources and shows the message. On success, the file at the returned path is
 * downloaded as a PDF into the app's external files directory.
 */
package app.camera;

import app.common.Logger;
import app.common.ToastUtils;

import com.lorreria.jzmfsmgjj.bean.BaseBean;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;
import com.lorreria.jzmfsmgjj.utils.SKRequestCallBack;
import com.lorreria.jzmfsmgjj.utils.file.FileDownloadUtils;

import java.io.File;

public final class PdfConvertCallback implements SKRequestCallBack {
    public final UploadFileListener parent;

    public PdfConvertCallback(UploadFileListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Logger.log("code--->" + errorCode + "<----onError--->" + errorMsg);
        this.parent.activity.releaseResources();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        Logger.log("tencentOfficeToPdf---baseBean.getPath()-->" + baseBean.getPath());
        BaseActivity hostActivity = this.parent.activity;

        String suffixName = "pdf";
        // getExternalFilesDir(null) gives the root of the app-specific external storage directory.
        // The file name is "Pdf_" plus CommonUtils.getName() plus ".pdf", and completion goes to
        // CroppedPdfDownloadCallback.
        File downloadDir = hostActivity.activityInstance.getExternalFilesDir((String)null);
        FileDownloadUtils.download(suffixName, downloadDir, "Pdf_" + CommonUtils.getName() + ".pdf", baseBean.getPath(), new CroppedPdfDownloadCallback(this));
    }
}
