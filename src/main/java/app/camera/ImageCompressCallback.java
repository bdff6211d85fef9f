/*
 * Receives the results of an image compression step and sends the compressed file onward. With
 * type 0 the host is a CameraActivity, and each file is appended to the static
 * CameraActivity.capturedFiles list. Two sides of a document are then collected, or a single shot
 * is handed to TailorsAdfActivity for cropping. With any other type the host is a
 * TailorsAdfActivity, and the stored ad counter is lowered. Depending on ocrType the file is then
 * uploaded as is, or first laid onto a page image and then uploaded, and each upload reports to an
 * UploadFileListener whose type marks the path.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.ads.FullScreenAdUtil;
import app.common.Logger;
import app.delegate.TaskDelegate;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.TailorsAdfActivity;
import com.lorreria.jzmfsmgjj.utils.bitmap.BitmapUtils;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;
import com.lorreria.jzmfsmgjj.utils.file.UpLoadFileUtils;

import java.io.File;

public final class ImageCompressCallback {
    public final int type;
    public final BaseActivity activity;

    public ImageCompressCallback(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    private void noop() {
    }

    /**
     * Errors are only logged, and no host state is reset here.
     */
    public void onError(Throwable error) {
        switch(this.type) {
            case 0:
                Logger.log("onError--->" + error.toString());
                break;
            default:
                Logger.log("44444" + error.toString());
        }
    }

    /**
     * Type 0 logs and then falls into the empty default, and other types do nothing.
     */
    public void onStart() {
        switch(this.type) {
            case 0:
                Logger.log("setCompressListener---onStart");
            default:

        }
    }

    public void onSuccess(File file) {
        switch(this.type) {
            case 0:
                Logger.log("onSuccess--getName->" + file.getName() + "--file.length()--->" + file.length());
                // capturedFiles is reached through the class, so its size counts shots across
                // callbacks until it is cleared below.
                CameraActivity.capturedFiles.add(file);
                CameraActivity cameraActivity = (CameraActivity)this.activity;
                if (!cameraActivity.continuousMode) {
                    cameraActivity.continuousButton.setVisibility(View.GONE);
                    cameraActivity.albumButton.setVisibility(View.GONE);
                } else {
                    cameraActivity.albumButton.setVisibility(View.GONE);
                }

                // The title shows how many files have been collected so far, for example "2" after
                // the second shot.
                cameraActivity.titleView.setText("" + CameraActivity.capturedFiles.size());
                Logger.log("mMenuPosition--->" + cameraActivity.menuPosition);
                // Because && binds tighter than ||, this branch runs when menuPosition is 1 with
                // subMenuPosition 0, or whenever subMenuPosition is 1, whatever menuPosition is.
                if (cameraActivity.menuPosition == 1 && cameraActivity.subMenuPosition == 0 || cameraActivity.subMenuPosition == 1) {
                    // After the first side, the option icon switches to the back-side hint:
                    // driving licence for subMenuPosition 0 and ID card otherwise.
                    if (CameraActivity.capturedFiles.size() == 1) {
                        if (cameraActivity.subMenuPosition == 0) {
                            cameraActivity.firstOptionIcon.setImageResource(R.mipmap.icon_option_driving_back);
                        } else {
                            cameraActivity.firstOptionIcon.setImageResource(R.mipmap.icon_option_id_back);
                        }
                    }

                    // The second side completes the pair and starts the interstitial ad load, with
                    // TaskDelegate code 13 carrying this callback along.
                    if (CameraActivity.capturedFiles.size() == 2) {
                        FullScreenAdUtil.loadInsertAdWithCallback(cameraActivity, new TaskDelegate(13, this));
                    }
                } else if (!cameraActivity.continuousMode) {
                    Logger.log("mMenuPosition---->" + cameraActivity.menuPosition);
                    // map the selected menu entry to the crop type of the next screen
                    int cropType;
                    // For example, menuPosition 3 gives cropType 6, while 1, 4, 6 and 7 share
                    // cropType 4 and unknown positions fall back to 0.
                    switch(cameraActivity.menuPosition) {
                        case 0:
                            cropType = 0;
                            break;
                        case 1:
                        case 4:
                        case 6:
                        case 7:
                            cropType = 4;
                            break;
                        case 2:
                            cropType = 5;
                            break;
                        case 3:
                            cropType = 6;
                            break;
                        default:
                            cropType = 0;
                    }

                    // Only a list holding exactly one file is handed on. Clearing it afterwards
                    // makes the next capture start counting from zero again.
                    if (CameraActivity.capturedFiles != null && CameraActivity.capturedFiles.size() == 1) {
                        TailorsAdfActivity.launch(cameraActivity.activityInstance, CameraActivity.capturedFiles.get(0).getPath(), cropType);
                        CameraActivity.capturedFiles.clear();
                        cameraActivity.finish();
                    }
                }
                break;
            default:
                TailorsAdfActivity tailorsActivity = (TailorsAdfActivity)this.activity;
                tailorsActivity.releaseResources();
                // The stored count is lowered by one but never pushed below zero by this step: 3
                // becomes 2, and 0 stays 0.
                int defaultNum = CacheHelper.getCurrentAdsNum();
                int remainingAds = defaultNum > 0 ? defaultNum - 1 : defaultNum;

                CacheHelper.saveCurrentAdsNum(remainingAds);
                Logger.log(tailorsActivity.className + "33333", file.length() + "");
                tailorsActivity.fileName = file.getAbsolutePath();
                Logger.log("fileName---setCompressListener-onSuccess-->" + file.getAbsolutePath());
                Logger.log("fileName---type-->" + tailorsActivity.ocrType);
                // ocrType 0 uploads the file as is with listener type 1. Types 1 and 4 build a
                // page and upload it with listener type 0. Type 3 uploads with listener type 2,
                // and type 2 or any other value stops after setting fileName.
                switch(tailorsActivity.ocrType) {
                    case 0:
                        tailorsActivity.getClass();
                        Logger.log("postAdvanced--postAdvanced->");
                        UpLoadFileUtils.upAppFile(new File(tailorsActivity.fileName), new UploadFileListener(tailorsActivity, 1));
                        break;
                    case 1:
                    case 4:
                        tailorsActivity.showLoading();
                        Logger.log("fileName--picToPdf->" + tailorsActivity.fileName);
                        // The cropped image is decoded from the saved path, and when this yields
                        // null the page steps and the upload are skipped.
                        tailorsActivity.croppedBitmap = BitmapUtils.getBitmapFromUri(tailorsActivity, tailorsActivity.fileName);
                        if (tailorsActivity.croppedBitmap != null) {
                            // shrink the page until it fits into the 2480x3058 background
                            while(tailorsActivity.croppedBitmap.getWidth() > 2480 || tailorsActivity.croppedBitmap.getHeight() > 3058) {
                                // Height is brought down to 3058 first, keeping the aspect ratio,
                                // then width to 2480, and the loop repeats until both limits hold.
                                // For example, 4000x3000 passes the height check, and the width
                                // step gives 2480/4000*3000 = 1860, so the page becomes 2480x1860.
                                if (tailorsActivity.croppedBitmap.getHeight() > 3058) {
                                    int scaledWidth = (int)(3058.0F / (float)tailorsActivity.croppedBitmap.getHeight() * (float)tailorsActivity.croppedBitmap.getWidth());
                                    tailorsActivity.croppedBitmap = BitmapUtils.createBitmapBySize(tailorsActivity.croppedBitmap, scaledWidth, 3058);
                                }

                                if (tailorsActivity.croppedBitmap.getWidth() > 2480) {
                                    int scaledHeight = (int)(2480.0F / (float)tailorsActivity.croppedBitmap.getWidth() * (float)tailorsActivity.croppedBitmap.getHeight());
                                    tailorsActivity.croppedBitmap = BitmapUtils.createBitmapBySize(tailorsActivity.croppedBitmap, 2480, scaledHeight);
                                }
                            }

                            // enlarge small pages up to 2100 wide or 2970 high
                            while(tailorsActivity.croppedBitmap.getWidth() < 2100 && tailorsActivity.croppedBitmap.getHeight() < 2970) {
                                // Scaling to height 2970 is tried first, and if that pushes the
                                // width past 2100, width 2100 is used instead. For example,
                                // 1000x1500 gives 1980x2970, while 2000x1000 would give width
                                // 5940, so it becomes 2100x1050.
                                int width = (int)(2970.0F / (float)tailorsActivity.croppedBitmap.getHeight() * (float)tailorsActivity.croppedBitmap.getWidth());
                                if (width > 2100) {
                                    int height = (int)(2100.0F / (float)tailorsActivity.croppedBitmap.getWidth() * (float)tailorsActivity.croppedBitmap.getHeight());
                                    tailorsActivity.croppedBitmap = BitmapUtils.createBitmapBySize(tailorsActivity.croppedBitmap, 2100, height);
                                } else {
                                    tailorsActivity.croppedBitmap = BitmapUtils.createBitmapBySize(tailorsActivity.croppedBitmap, width, 2970);
                                }

                                Logger.log("bitmap width:" + tailorsActivity.croppedBitmap.getWidth());
                                Logger.log("bitmap height:" + tailorsActivity.croppedBitmap.getHeight());
                            }

                            Bitmap background = BitmapFactory.decodeResource(tailorsActivity.getResources(), R.mipmap.bg_a4_page);
                            Bitmap scaledBackground = BitmapUtils.createBitmapBySize(background, 2480, 3058);
                            // The page is centred on the 2480x3058 background, so a 1980x2970 page
                            // is drawn at ((2480-1980)/2, (3058-2970)/2) = (250, 44).
                            tailorsActivity.croppedBitmap = BitmapUtils.createBitmap(scaledBackground, tailorsActivity.croppedBitmap, (2480 - tailorsActivity.croppedBitmap.getWidth()) / 2, (3058 - tailorsActivity.croppedBitmap.getHeight()) / 2);
                            // The composed page overwrites the file at fileName, so the upload
                            // below sends the page image and not the raw crop.
                            BitmapUtils.savePNG_After(tailorsActivity.croppedBitmap, tailorsActivity.fileName);
                            Logger.log("fileName--upAppFile->");
                            UpLoadFileUtils.upAppFile(new File(tailorsActivity.fileName), new UploadFileListener(tailorsActivity, 0));
                        }
                    case 2:
                    default:
                        break;
                    case 3:
                        tailorsActivity.getClass();
                        // This is the same upload as ocrType 0 but with listener type 2, which
                        // sends success to a different ServiceSteps code.
                        UpLoadFileUtils.upAppFile(new File(tailorsActivity.fileName), new UploadFileListener(tailorsActivity, 2));
                }
        }

    }
}
