/*
 * Builds and uploads the cropped ID or certificate image from CameraActivity. Mode 0 only opens
 * the file chooser; any other mode takes the crop view's bitmap, lays it onto a transparent
 * background and saves it. With cropMode 1 the crop is sized by subMenuPosition, saved to tempPath
 * and uploaded with a new mode-2 instance as the listener. Otherwise two card sides are stacked,
 * saved over the first captured file and uploaded with PhotoUploadCallback. As a listener, a
 * successful upload clears capturedFiles and hands the path to ServiceSteps with 13 off the main
 * thread.
 */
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

public final class IdPhotoProcessor implements ActionCallback, UpAppFileListener {

    /**
     * 0 makes proceed open the file chooser, and any other value runs the crop-and-upload path.
     * Instances created as upload listeners use 2.
     */
    public final int mode;

    public final CameraActivity activity;

    public IdPhotoProcessor(CameraActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void proceed() {
        switch (mode) {
            case 0:
                this.activity.openFileChooser();
                break;
            default:
                CameraActivity activity = this.activity;
                // cropMode 1 is the single-image layout; any other value merges the earlier side
                // held in croppedBitmap with the current crop.
                if (activity.cropMode == 1) {
                    Bitmap page;
                    activity.showLoading();
                    Bitmap cropped = activity.cropView.crop();
                    CameraActivity host = this.activity;
                    // Each branch scales the crop to a fixed size and places it at offsets equal
                    // to half the leftover space of the 2480 by 3508 background, rounded down:
                    // here (2480 - 1465) / 2 = 507 and (3508 - 2100) / 2 = 704.
                    if (host.subMenuPosition == 3) {
                        Logger.debug("mCertificatesPosition--mCertificatesPosition == 3");
                        page = Bitmap.createScaledBitmap(cropped, 1465, 2100, true);
                        // Corners are rounded with radius 30 for positions 3, 7, 4 and 5, but not
                        // for 2 or the default.
                        page = BitmapUtils.getRoundedCornerBitmap(page, 30);
                        //基本底
                        Bitmap background = BitmapFactory.decodeResource(host.activityInstance.getResources(), R.drawable.transparent_bg);
                        background = BitmapUtils.createBitmapBySize(background, 2480, 3508);
                        //裁剪图
                        int left = 507;
                        int top = 704;
                        page = BitmapUtils.createBitmap(background, page, left, top);
                    } else if (host.subMenuPosition == 2) {
                        Logger.debug("mCertificatesPosition-mCertificatesPosition == 2");
                        page = Bitmap.createScaledBitmap(cropped, 2100, 2970, true);
                        Bitmap background = BitmapFactory.decodeResource(host.activityInstance.getResources(), R.drawable.transparent_bg);
                        background = BitmapUtils.createBitmapBySize(background, 2480, 3508);
                        // (2480 - 2100) / 2 = 190 and (3508 - 2970) / 2 = 269.
                        int left = 190;
                        int top = 269;
                        page = BitmapUtils.createBitmap(background, page, left, top);
                    } else if (host.subMenuPosition == 7) {
                        Logger.debug("mCertificatesPosition--mCertificatesPosition == 7");
                        page = Bitmap.createScaledBitmap(cropped, 1688, 2480, true);
                        page = BitmapUtils.getRoundedCornerBitmap(page, 30);
                        Bitmap background = BitmapFactory.decodeResource(host.activityInstance.getResources(), R.drawable.transparent_bg);
                        background = BitmapUtils.createBitmapBySize(background, 2480, 3508);
                        // (2480 - 1688) / 2 = 396 and (3508 - 2480) / 2 = 514.
                        int left = 396;
                        int top = 514;
                        page = BitmapUtils.createBitmap(background, page, left, top);
                    } else if (host.subMenuPosition == 4 || host.subMenuPosition == 5) {
                        // Positions 4 and 5 get a wide strip of 2243 by 779, with offsets (2480 -
                        // 2243) / 2 = 118.5, stored as 118, and (3508 - 779) / 2 = 1364.5, stored
                        // as 1364.
                        page = Bitmap.createScaledBitmap(cropped, 2243, 779, true);
                        page = BitmapUtils.getRoundedCornerBitmap(page, 30);
                        Bitmap background = BitmapFactory.decodeResource(host.activityInstance.getResources(), R.drawable.transparent_bg);
                        background = BitmapUtils.createBitmapBySize(background, 2480, 3508);
                        //裁剪图
                        int left = 118;
                        int top = 1364;
                        page = BitmapUtils.createBitmap(background, page, left, top);
                    } else {
                        // Every position not matched above uses the same 2100 by 2970 layout and
                        // offsets as position 2.
                        page = Bitmap.createScaledBitmap(cropped, 2100, 2970, true);
                        Bitmap background = BitmapFactory.decodeResource(host.activityInstance.getResources(), R.drawable.transparent_bg);
                        background = BitmapUtils.createBitmapBySize(background, 2480, 3508);
                        int left = 190;
                        int top = 269;
                        page = BitmapUtils.createBitmap(background, page, left, top);
                    }
                    host = this.activity;
                    // Only the two-sided capture sets tempPath; a single crop gets a new file in
                    // the cache.
                    if (host.tempPath == null) {
                        // The name comes from the current time in milliseconds and is kept on the
                        // activity, so later crops reuse and overwrite the same file while
                        // tempPath stays set.
                        host.tempPath = host.getCacheDir() + "/" + System.currentTimeMillis() + ".jpg";
                    }
                    BitmapUtils.saveJPGE_After(host, page, host.tempPath, 100);
                    File uploadFile = new File(host.tempPath);
                    activity = this.activity;
                    // The new mode-2 instance serves only as the upload listener, so its
                    // onUpAppFileSuc or onUpAppFileFail receives the outcome.
                    UpLoadFileUtils.upAppFile(uploadFile, new IdPhotoProcessor(activity, 2));
                } else {
                    activity.showLoading();
                    activity.originalBitmap = activity.cropView.crop();
                    // croppedBitmap must already hold the earlier side, because createScaledBitmap
                    // needs a bitmap. Both sides are scaled to 856 by 540 before merging.
                    activity.croppedBitmap = Bitmap.createScaledBitmap(activity.croppedBitmap, 856, 540, true);
                    Bitmap card = Bitmap.createScaledBitmap(activity.originalBitmap, 856, 540, true);
                    activity.originalBitmap = card;
                    // mergeBitmap receives the earlier side first, and the merged image is then
                    // scaled to 856 by 1480.
                    card = BitmapUtils.mergeBitmap(activity.croppedBitmap, card);
                    card = Bitmap.createScaledBitmap(card, 856, 1480, true);
                    Bitmap page = BitmapFactory.decodeResource(this.activity.activityInstance.getResources(), R.drawable.transparent_bg);
                    page = BitmapUtils.createBitmapBySize(page, 2100, 2970);
                    // Centres the card on the 2100 by 2970 page: (2100 - 856) / 2 = 622 and (2970
                    // - 1480) / 2 = 745.
                    int left = 622;
                    int top = 745;
                    page = BitmapUtils.createBitmap(page, card, left, top);
                    //write bitmap
                    String idCardPath = CameraActivity.capturedFiles.get(0).getPath();
                    BitmapUtils.savePNG_After(page, idCardPath);
                    File uploadFile = new File(CameraActivity.capturedFiles.get(0).getPath());
                    UpLoadFileUtils.upAppFile(uploadFile, new PhotoUploadCallback(this.activity));
                }
                break;
        }
    }

    @Override
    public void onUpAppFileSuc(String path) {
        // Cleared before the path is checked, so the captured files are dropped even when the path
        // is empty, unlike in PhotoUploadCallback.
        CameraActivity.capturedFiles.clear();
        Logger.debug("UpLoadFileUtils--->" + path);
        if (!TextUtils.isEmpty(path)) {
            // Runs ServiceSteps with 13 on AsyncTask's serial executor, off the main thread.
            AsyncTask.execute(new ServiceSteps(13, this, path));
        } else {
            activity.releaseResources();
        }
    }

    @Override
    public void onUpAppFileFail(String msg) {
        // The interface's default handling runs first, then resources are released and the message
        // is shown as a toast.
        UpAppFileListener.super.onUpAppFileFail(msg);
        activity.releaseResources();
        ToastUtils.show(msg);
    }
}
