/*
 * Watches capture results during a still-photo request and fires the capture once focus and
 * exposure allow it. Both partial and total results go through checkAeAfState, which acts only
 * while Camera2Controller.captureState is 1. After calling captureStillPicture it sets
 * captureState to 0, so later results do nothing until the controller sets 1 again. fixedFocus
 * skips the AF check and ignoresAeAwbState skips the AE/AWB check.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class FocusStateCallback extends CameraCaptureSession.CaptureCallback {

    public final Camera2Controller camera;

    public FocusStateCallback(Camera2Controller camera) {
        super();
        this.camera = camera;
    }

    @Override
    public final void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult result) {
        this.checkAeAfState(result);
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        this.checkAeAfState(result);
    }

    public final void checkAeAfState(CaptureResult result) {
        Camera2Controller camera = this.camera;
        // Any captureState other than 1 makes the call a no-op.
        int state = camera.captureState;
        int fallback = 1;
        if (state == 1) {
            boolean ready;
            int proceed;
            if (!camera.fixedFocus) {
                Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                // A result without an AF state returns early and leaves captureState at 1, so a
                // later result tries again.
                if (afState == null) {
                    return;
                }

                // Only the two locked AF states, focused or not focused, are ready. Any other state
                // counts as not ready.
                if (afState != CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED && afState != CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                    ready = false;
                } else {
                    ready = true;
                }
            } else {
                ready = true;
            }

            if (!camera.ignoresAeAwbState()) {
                Integer aeStateResult = result.get(CaptureResult.CONTROL_AE_STATE);
                Integer awbStateResult = result.get(CaptureResult.CONTROL_AWB_STATE);
                // A missing AE or AWB value also returns early without capturing.
                if (aeStateResult == null || awbStateResult == null) {
                    return;
                }

                // Both AE and AWB must have converged, and the AF result must also be
                // ready.
                if (ready && aeStateResult == CaptureResult.CONTROL_AE_STATE_CONVERGED && awbStateResult == CaptureResult.CONTROL_AWB_STATE_CONVERGED) {
                    ready = true;
                } else {
                    ready = false;
                }
            }

            // the fallback lets the capture go ahead even when the states have not converged
            if (ready) {
                proceed = 1;
            } else {
                proceed = fallback;
            }

            // fallback is fixed at 1, so proceed is 1 on both branches and any result that reaches
            // this point triggers the capture.
            if (proceed != 0) {
                //不在检测
                camera.captureStillPicture();
                // Reset after the capture call so that further progressed or completed results do
                // not capture again.
                camera.captureState = 0;
            }

        }
    }
}
