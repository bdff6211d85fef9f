package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.utils.bitmap.BitmapUtils;
import com.lorreria.jzmfsmgjj.utils.file.UpAppFileListener;
import com.lorreria.jzmfsmgjj.utils.file.UpLoadFileUtils;

import java.io.File;

import app.action.ActionCallback;
import app.common.Logger;
import app.common.ToastUtils;
import task.ServiceSteps;

/**
 * Handles the chooser and crop actions of the capture screen, and also acts as the upload listener
 * for the composed image.
 */
public final class IdPhotoProcessor implements ActionCallback, UpAppFileListener {

    public final int mode;

    public final CameraActivity activity;

    public IdPhotoProcessor(CameraActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void proceed() {
        // Mode 0 only opens the file chooser. Every other mode, including the 2 given to the
        // upload listener below, runs the crop and compose path.
        switch (mode) {
            case 0:
                this.activity.openFileChooser();
                break;
            default:
                CameraActivity activity = this.activity;
                // Crop mode 1 places one cropped image on a 2480x3508 canvas. Any other mode
                // merges two card sides onto a 2100x2970 canvas.
                if (activity.cropMode == 1) {
                    Bitmap bitmap5;
                    activity.registerActivity();
                    Bitmap cropped = activity.cropView.crop();
                    CameraActivity activity1 = this.activity;
                    if (activity1.subMenuPosition == 3) {
                        Logger.debug("mCertificatesPosition--mCertificatesPosition == 3");
                        // The offsets centre the picture: 507 + 1465 + 508 = 2480 across and 704 +
                        // 2100 + 704 = 3508 down.
                        bitmap5 = Bitmap.createScaledBitmap(cropped, 1465, 2100, true);
                        bitmap5 = BitmapUtils.getRoundedCornerBitmap(bitmap5, 30);
                        //基本底
                        Bitmap ss = BitmapFactory.decodeResource(activity1.activityInstance.getResources(), R.drawable.transparent_bg);
                        ss = BitmapUtils.createBitmapBySize(ss, 2480, 3508);
                        //裁剪图
                        int mcX = 507;
                        int mcY = 704;
                        bitmap5 = BitmapUtils.createBitmap(ss, bitmap5, mcX, mcY);
                    } else if (activity1.subMenuPosition == 2) {
                        Logger.debug("mCertificatesPosition-mCertificatesPosition == 2");
                        // 190 + 2100 + 190 = 2480 and 269 + 2970 + 269 = 3508, so this size is
                        // centred too.
                        bitmap5 = Bitmap.createScaledBitmap(cropped, 2100, 2970, true);
                        Bitmap ss = BitmapFactory.decodeResource(activity1.activityInstance.getResources(), R.drawable.transparent_bg);
                        ss = BitmapUtils.createBitmapBySize(ss, 2480, 3508);
                        int mcX = 190;
                        int mcY = 269;
                        bitmap5 = BitmapUtils.createBitmap(ss, bitmap5, mcX, mcY);
                    } else if (activity1.subMenuPosition == 7) {
                        Logger.debug("mCertificatesPosition--mCertificatesPosition == 7");
                        // 396 + 1688 + 396 = 2480 and 514 + 2480 + 514 = 3508.
                        bitmap5 = Bitmap.createScaledBitmap(cropped, 1688, 2480, true);
                        bitmap5 = BitmapUtils.getRoundedCornerBitmap(bitmap5, 30);
                        Bitmap ss = BitmapFactory.decodeResource(activity1.activityInstance.getResources(), R.drawable.transparent_bg);
                        ss = BitmapUtils.createBitmapBySize(ss, 2480, 3508);
                        int mcX = 396;
                        int mcY = 514;
                        bitmap5 = BitmapUtils.createBitmap(ss, bitmap5, mcX, mcY);
                    } else if (activity1.subMenuPosition == 4 || activity1.subMenuPosition == 5) {
                        // This wide strip is centred to within a pixel: 118 + 2243 + 119 = 2480
                        // and 1364 + 779 + 1365 = 3508.
                        bitmap5 = Bitmap.createScaledBitmap(cropped, 2243, 779, true);
                        bitmap5 = BitmapUtils.getRoundedCornerBitmap(bitmap5, 30);
                        Bitmap ss = BitmapFactory.decodeResource(activity1.activityInstance.getResources(), R.drawable.transparent_bg);
                        ss = BitmapUtils.createBitmapBySize(ss, 2480, 3508);
                        //裁剪图
                        int mcX1 = 118;
                        int mcY1 = 1364;
                        bitmap5 = BitmapUtils.createBitmap(ss, bitmap5, mcX1, mcY1);
                    } else {
                        // Any other submenu position gets the same layout as position 2.
                        bitmap5 = Bitmap.createScaledBitmap(cropped, 2100, 2970, true);
                        Bitmap ss = BitmapFactory.decodeResource(activity1.activityInstance.getResources(), R.drawable.transparent_bg);
                        ss = BitmapUtils.createBitmapBySize(ss, 2480, 3508);
                        int mcX = 190;
                        int mcY = 269;
                        bitmap5 = BitmapUtils.createBitmap(ss, bitmap5, mcX, mcY);
                    }
                    activity1 = this.activity;
                    // Only the two-sided capture sets tempPath; a single crop gets a new file in
                    // the cache.
                    if (activity1.tempPath == null) {
                        activity1.tempPath = activity1.getCacheDir() + "/" + System.currentTimeMillis() + ".jpg";
                    }
                    // Saved as JPEG at quality 100 to tempPath.
                    BitmapUtils.saveJPGE_After(activity1, bitmap5, activity1.tempPath, 100);
                    File uploadFile = new File(activity1.tempPath);
                    activity = this.activity;
                    UpLoadFileUtils.upAppFile(uploadFile, new IdPhotoProcessor(activity, 2));
                } else {
                    activity.registerActivity();
                    activity.originalBitmap = activity.cropView.crop();
                    // The stored croppedBitmap and the new crop are both scaled to 856x540 before
                    // merging, so croppedBitmap must already be set here.
                    activity.croppedBitmap = Bitmap.createScaledBitmap(activity.croppedBitmap, 856, 540, true);
                    Bitmap bitmap3 = Bitmap.createScaledBitmap(activity.originalBitmap, 856, 540, true);
                    activity.originalBitmap = bitmap3;
                    bitmap3 = BitmapUtils.mergeBitmap(activity.croppedBitmap, bitmap3);
                    // The merged result is scaled to 856x1480 whatever height the merge produced.
                    bitmap3 = Bitmap.createScaledBitmap(bitmap3, 856, 1480, true);
                    Bitmap bitmap5 = BitmapFactory.decodeResource(this.activity.activityInstance.getResources(), R.drawable.transparent_bg);
                    bitmap5 = BitmapUtils.createBitmapBySize(bitmap5, 2100, 2970);
                    int mcX = 622;
                    int mcY = 745;
                    // The merged card is centred: 622 + 856 + 622 = 2100 and 745 + 1480 + 745 =
                    // 2970.
                    bitmap5 = BitmapUtils.createBitmap(bitmap5, bitmap3, mcX, mcY);
                    //write bitmap
                    String id_card_path = CameraActivity.capturedFiles.get(0).getPath();
                    BitmapUtils.savePNG_After(bitmap5, id_card_path);
                    File uploadFile = new File(CameraActivity.capturedFiles.get(0).getPath());
                    UpLoadFileUtils.upAppFile(uploadFile, new PhotoUploadCallback(this.activity));
                }
                break;
        }
    }

    @Override
    public void onUpAppFileSuc(String path) {
        // The captured list is cleared even when the returned path is empty.
        CameraActivity.capturedFiles.clear();
        Logger.debug("UpLoadFileUtils--->" + path);
        // A non-empty path continues on a background thread. An empty one only releases resources.
        if (!TextUtils.isEmpty(path)) {
            AsyncTask.execute(new ServiceSteps(13, this, path));
        } else {
            activity.releaseResources();
        }
    }

    @Override
    public void onUpAppFileFail(String msg) {
        UpAppFileListener.super.onUpAppFileFail(msg);
        activity.releaseResources();
        ToastUtils.show(msg);
    }
}
