/*
 * Receives the capture-session outcome for Camera2Controller. On success it stores the session,
 * refreshes the preview, sets sessionConfigured to true and starts the recorder, in that order.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionStateCallback extends CameraCaptureSession.StateCallback {

    public final Camera2Controller camera;

    public CaptureSessionStateCallback(Camera2Controller camera) {
        super();
        this.camera = camera;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        Camera2Controller camera = this.camera;
        camera.captureSession = session;
        camera.updatePreview();
        camera.sessionConfigured.set(true);
        camera.recorder.start();
    }

    /**
     * A failed configuration is ignored: no session is stored, sessionConfigured is not set and
     * the recorder is not started here.
     */
    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
    }
}
