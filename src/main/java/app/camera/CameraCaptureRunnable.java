package app.camera;

import android.hardware.camera2.CameraAccessException;

/**
 * 执行一次拍照请求的任务：
 *   session.capture(builder.build(), captureCallback, cameraHandler);
 */
public final class CameraCaptureRunnable implements Runnable {

    public final CameraParamController camera;

    public CameraCaptureRunnable(CameraParamController camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        CameraParamController controller = camera;
        try {
            // Builds from the builder as it is now, including the settings from
            // CameraSessionCallback. Results go to captureCallback on cameraHandler.
            // CameraAccessException is only printed.
            controller.captureSession.capture(controller.requestBuilder.build(), controller.captureCallback, controller.cameraHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
