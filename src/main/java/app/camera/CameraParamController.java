package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

/**
 * The camera2 session of the video screens. Only the members that the shared helpers use so far;
 * the video screens that own it are not written yet.
 */
public abstract class CameraParamController {
    public CameraCaptureSession captureSession;
    public Handler cameraHandler;

    /**
     * Applies one capture request setting to the preview.
     */
    public abstract <T> void j(CaptureRequest.Key<T> key, T value);
}
