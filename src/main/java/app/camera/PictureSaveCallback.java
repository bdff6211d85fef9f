/*
 * Saves the JPEG bytes from a legacy android.hardware.Camera capture into a file under the
 * activity's cache directory, then hands that file on. The mode fixed at construction picks the
 * activity type. Mode 0 casts to CameraActivity and reports through a ScreenCallbacks instance;
 * any other value casts to CameraActivity2 and reports through an AppController. An activity of
 * the other type fails the cast. Both branches keep the raw bytes in the activity's photoData
 * before writing.
 */
package app.camera;

import android.hardware.Camera;

import app.common.Logger;
import app.controller.AppController;

import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import listener.ScreenCallbacks;

/**
 * {@link CameraActivity}（mode 0）和 {@link CameraActivity2}（其他 mode）共用的 PictureCallback：
 * 把拍到的 JPEG 数据写入缓存目录下的文件，关闭文件后回调保存结果。
 */
public final class PictureSaveCallback implements Camera.PictureCallback {

    public final int mode;

    public final BaseActivity activity;

    public PictureSaveCallback(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override public void onPictureTaken(byte[] jpegData, Camera camera) {
        switch (mode) {
            case 0: {
                CameraActivity cameraActivity = (CameraActivity) activity;
                // The file is written from photoData rather than jpegData, so what lands on disk
                // is the byte array now stored on the activity.
                cameraActivity.photoData = jpegData;
                ScreenCallbacks finish =
                        new ScreenCallbacks(10, cameraActivity);

                // 文件路径：缓存目录 + "/" + 时间戳 + ".jpg"
                String cacheDir = cameraActivity.activityInstance.getCacheDir() + "/";
                File dir = new File(cacheDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Named by the current time in milliseconds followed by .jpg, inside the cache
                // directory created above if it was missing.
                String filePath = dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                File file = new File(filePath);

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    fos.write(cameraActivity.photoData);
                } catch (Exception ex) {
                    // A failed write is only printed; the file is still reported below as long as
                    // the stream was opened.
                    ex.printStackTrace();
                } finally {
                    // If opening the stream failed, fos stays null and no callback runs, so
                    // nothing downstream hears about this capture.
                    if (fos != null) {
                        try {
                            fos.close();
                            finish.compress(file);
                        } catch (IOException ex) {
                            // The callback still runs when close throws, so once the stream was
                            // opened the file is reported either way.
                            finish.compress(file);
                            ex.printStackTrace();
                        }
                    }

                }

                break;
            }
            default: {
                CameraActivity2 cameraActivity = (CameraActivity2) activity;
                cameraActivity.photoData = jpegData;
                Logger.log("mCamera---imageData->");
                // Same save steps as mode 0, except that the file is reported through onFileSaved
                // instead of compress.
                AppController fileCallback = new AppController(19, cameraActivity);

                String cacheDir = cameraActivity.activityInstance.getCacheDir() + "/";
                File dir = new File(cacheDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String filePath = dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                File file = new File(filePath);

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    fos.write(cameraActivity.photoData);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                            fileCallback.onFileSaved(file);
                        } catch (IOException ex) {
                            fileCallback.onFileSaved(file);
                            ex.printStackTrace();
                        }
                    }

                }
                break;
            }
        }
    }
}
