/*
 * Tracks the camera device's life cycle for Camera2Controller. Opening stores the device on the
 * controller and starts the preview; a disconnect or an error closes the device and clears that
 * shared reference.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

public final class CameraDeviceStateCallback extends CameraDevice.StateCallback {

    public final Camera2Controller camera;

    public CameraDeviceStateCallback(Camera2Controller camera) {
        super();
        this.camera = camera;
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        Camera2Controller camera = this.camera;
        // Stored first so the controller already holds the device when startPreview runs.
        camera.cameraDevice = cameraDevice;
        camera.startPreview();
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        cameraDevice.close();
        this.camera.cameraDevice = null;
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int error) {
        // Handled the same way as a disconnect; the error code is not inspected.
        cameraDevice.close();
        this.camera.cameraDevice = null;
    }
}
