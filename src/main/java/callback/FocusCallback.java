/*
 * Receives the camera's auto-focus result and writes one log line with the activity's class and
 * the outcome. kind is stored, but the log line does not use it.
 */
package callback;

import android.app.Activity;
import android.hardware.Camera;

import app.common.Logger;

/**
 * The end of a tap-to-focus on the capture screens (kind 1 CameraActivity, kind 2
 * CameraActivity2); the focus bracket is cleared by the screen 3 s after the tap.
 */
public final class FocusCallback implements Camera.AutoFocusCallback {

    public final int kind;
    public final Activity activity;

    public FocusCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // getSimpleName drops the package, so a failed focus on CameraActivity logs CameraActivity
        // focus failed.
        Logger.log(activity.getClass().getSimpleName() + " focus " + (success ? "done" : "failed"));
    }
}
