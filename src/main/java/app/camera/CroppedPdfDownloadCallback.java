package app.camera;

import android.net.Uri;

import androidx.core.content.FileProvider;

import app.common.ToastUtils;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.camera.TailorsAdfActivity;
import com.lorreria.jzmfsmgjj.utils.file.FileDownloadUtils;

import java.io.File;
import common.UiHelpers;

/**
 * Last step of the conversion chain. It downloads the converted PDF, and the crop screen finishes
 * on both success and error.
 */
public final class CroppedPdfDownloadCallback implements FileDownloadUtils.Callback {
    public final PdfConvertCallback convertCallback;

    public CroppedPdfDownloadCallback(PdfConvertCallback convertCallback) {
        this.convertCallback = convertCallback;
    }

    @Override
    public void onError(Throwable ex) {
        PdfConvertCallback callback = this.convertCallback;
        // Resources are released before the toast and finish, so nothing stays held once the
        // screen closes.
        callback.parent.activity.releaseResources();
        ToastUtils.show(callback.parent.activity.getString(R.string.toast_download_fail));
        callback.parent.activity.finish();
    }

    @Override
    public void onProgress(int progressValue) {
    }

    @Override
    public void onSuccess(File cacheFile) {
        PdfConvertCallback callback = this.convertCallback;
        callback.parent.activity.releaseResources();
        UploadFileListener listener = callback.parent;
        ToastUtils.show(listener.activity.getString(R.string.toast_download_success));
        TailorsAdfActivity tailorsActivity = listener.activity;
        String path = cacheFile.getPath();
        // getClass only throws if tailorsActivity is null.
        tailorsActivity.getClass();
        // Built from the downloaded file's path, so it names the same file.
        File pdfFile = new File(path);
        // A missing file only shows a message. The activity still finishes below.
        if (!pdfFile.isFile()) {
            ToastUtils.show(tailorsActivity.getString(R.string.pdf_file_missing));
        } else {
            // The authority is the package name plus ".fileprovider" and has to match the declared
            // provider.
            Uri uri = FileProvider.getUriForFile(tailorsActivity, tailorsActivity.getPackageName() + ".fileprovider", pdfFile);

            // Both the content URI and the plain path are handed on.
            UiHelpers.openPdf(tailorsActivity.activityInstance, uri, path, 0);
        }

        listener.activity.finish();
    }
}
