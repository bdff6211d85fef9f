/*
 * Hides or restores parts of the CameraVideActivity3 screen, mode picking the group: 0 the focus
 * frame, 1 the zoom indicator, 2 the four tip views, and any other value leaves playback review
 * and brings back the record and camera-switch buttons.
 */
package app.camera;

import android.view.View;

import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideActivity3;

public final class CameraUiResetRunnable implements Runnable {
    public final int mode;
    public final CameraVideActivity3 activity;

    public CameraUiResetRunnable(CameraVideActivity3 activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                activity.focusView.setVisibility(View.GONE);
                break;
            }
            case 1: {
                activity.zoomIndicator.setVisibility(View.GONE);
                break;
            }
            case 2: {
                activity.tipText.setVisibility(View.GONE);
                activity.tipImage.setVisibility(View.GONE);
                activity.tipArrow.setVisibility(View.GONE);
                activity.tipBackground.setVisibility(View.GONE);
                break;
            }
            default: {
                activity.retakeButton.setVisibility(View.GONE);
                activity.confirmButton.setVisibility(View.GONE);
                activity.recordButton.setVisibility(View.VISIBLE);
                activity.switchCameraButton.setVisibility(View.VISIBLE);
                activity.playbackMask.setVisibility(View.GONE);
                activity.playbackTitle.setVisibility(View.GONE);
                activity.playbackControls.setVisibility(View.GONE);
                // State 2 matches neither case in CameraSurfaceListener, so a later surface
                // callback in pageMode 0 neither restarts the preview nor resumes playback; it
                // only sets the player window.
                activity.state = 2;
                activity.textureView.setVisibility(View.GONE);
            }
        }
    }
}
