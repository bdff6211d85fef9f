/*
 * Runs one of two UI actions on CameraVideoActivity4, chosen by mode: 0 swaps the retake and
 * confirm buttons back to the record and camera-switch buttons, and any other value stops
 * recording, then hides the progress bar and resets it to 0.
 */
package app.camera;

import android.view.View;

import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideoActivity4;

public final class CameraVideoUiRunnable implements Runnable {
    public final int mode;
    public final CameraVideoActivity4 activity;

    public CameraVideoUiRunnable(CameraVideoActivity4 activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                activity.retakeButton.setVisibility(View.GONE);
                activity.confirmButton.setVisibility(View.GONE);
                activity.recordButton.setVisibility(View.VISIBLE);
                activity.switchCameraButton.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                activity.stopRecording();
                activity.recordProgress.setVisibility(View.GONE);
                activity.recordProgress.setProgress(0);
            }
        }
    }
}
