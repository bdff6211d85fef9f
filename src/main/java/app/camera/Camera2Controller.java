package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.MediaRecorder;

import com.lorreria.jzmfsmgjj.utils.videocamera.ICamera2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The camera2 device of the video screens: preview, recording, zoom, tap focus and stills. The
 * members that its callbacks and the screens' helpers use.
 */
public abstract class Camera2Controller {
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public MediaRecorder recorder;
    /**
     * The flag is atomic so it can be set and checked from different threads without a lock.
     */
    public final AtomicBoolean sessionConfigured = new AtomicBoolean();
    /** 1 while a still waits for focus and exposure to settle. */
    public int captureState;
    public boolean fixedFocus;
    /**
     * Together with the three fields below, this describes the still being taken.
     */
    public boolean takingPhoto;
    public String photoPath;
    public int photoRotation;
    public ICamera2.TakePhotoListener takePhotoListener;
    /**
     * This is the upper bound that PinchZoomHelper clamps its scale to.
     */
    public float maxZoomRatio;

    public abstract void startPreview();

    public abstract void updatePreview();

    public abstract void resumePreview();

    public abstract void captureStillPicture();

    /** Whether a still goes ahead without waiting for exposure and white balance to converge. */
    public abstract boolean ignoresAeAwbState();

    public abstract void requestFocus(int x, int y);

    public abstract void cameraZoom(float zoom);
}
