/*
 * Runs follow-up work for CameraActivity after a capture, chosen by task. Task 0 clears the focus
 * state and redraws the focus view. Task 1 crops every file in the static capturedFiles list to a
 * horizontal band, writes each one back, then posts another instance to the UI thread. Any other
 * task loads the first file into cropView. Task 1 decodes and rewrites files before handing the
 * view work to runOnUiThread, while the other tasks change views directly.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.View;

import app.common.Logger;

import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.utils.bitmap.BitmapUtils;

import java.io.File;

/**
 * {@link CameraActivity} 中在线程间投递的任务：
 * <ul>
 *   <li>task 0：结束对焦状态并清除对焦框；</li>
 *   <li>task 1：把已拍摄的图片裁剪为中间三分之一高度后保存，再投递 task 2；</li>
 *   <li>其他：把第一张图片载入裁剪视图。</li>
 * </ul>
 */
public final class CameraPostCaptureRunnable implements Runnable {

    public final int task;

    public final CameraActivity activity;

    public CameraPostCaptureRunnable(CameraActivity activity, int task) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void run() {
        CameraActivity act = activity;
        switch (task) {
            case 0: {
                act.focusing = false;
                act.focusView.setFocusing(false);
                // With focusRect dropped, postInvalidate makes the focus view redraw without a
                // frame; postInvalidate can be called from any thread.
                act.focusView.focusRect = null;
                act.focusView.postInvalidate();
                return;
            }
            case 1: {
                Display screen = act.getWindowManager().getDefaultDisplay();

                Logger.log("postIdCard-fileList->" + (CameraActivity.capturedFiles == null));

                // A null or empty list does nothing, and no task 2 is posted in that case.
                if (CameraActivity.capturedFiles != null && !CameraActivity.capturedFiles.isEmpty()) {
                    Bitmap source = BitmapUtils.decodeFile(
                            CameraActivity.capturedFiles.get(0).getPath(),
                            screen.getWidth(), screen.getHeight());
                    // The crop band is measured once, from the first file: full width, starting
                    // one third of the way down, one third tall. For a 1080x1920 decode, cropTop
                    // and cropHeight are both 640, which keeps rows 640 to 1279.
                    act.cropWidth = source.getWidth();
                    act.cropTop = source.getHeight() / 3;
                    act.cropHeight = source.getHeight() / 3;

                    for (int i = 0; i < CameraActivity.capturedFiles.size(); i++) {
                        File file = CameraActivity.capturedFiles.get(i);
                        Bitmap cropped = BitmapUtils.decodeFile(
                                file.getPath(), screen.getWidth(), screen.getHeight());
                        Bitmap croppedByIndices = Bitmap.createBitmap(
                                cropped, 0, act.cropTop, act.cropWidth, act.cropHeight);
                        // Each file is overwritten at its own path with its cropped band.
                        BitmapUtils.savePNG_After(croppedByIndices, file.getPath());
                    }
                    // Task 2 falls to the default branch, so once cropping is done the first file
                    // is shown in cropView on the UI thread.
                    act.runOnUiThread(new CameraPostCaptureRunnable(act, 2));
                }
                return;
            }
            default: {
                act.getClass();
                // Decoded with BitmapFactory at full size, not scaled to the screen as in task 1.
                // tempPath records the same file, and cropType is set to 2 before refreshCropView
                // runs.
                Bitmap photo = BitmapFactory.decodeFile(CameraActivity.capturedFiles.get(0).getPath());
                act.topBar.setVisibility(View.VISIBLE);
                act.cropView.setImageToCrop(photo);
                act.tempPath = CameraActivity.capturedFiles.get(0).getPath();
                act.cropType = 2;
                act.refreshCropView();
                return;
            }
        }
    }
}
