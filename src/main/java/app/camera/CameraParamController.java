package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.util.Range;
import android.view.animation.Animation;
import android.widget.TextView;

import com.lorreria.jzmfsmgjj.utils.videocamera.ICamera2;

import seekbar.AwbCallback;

/**
 * The camera2 session of the video screens and its manual settings (exposure, white balance,
 * scene): the members that the shared helpers use.
 */
public abstract class CameraParamController implements AwbCallback {
    public CameraCaptureSession captureSession;
    public Handler cameraHandler;
    /**
     * Every manual setting goes into this one builder, so updatePreview resends all of them
     * together.
     */
    public CaptureRequest.Builder requestBuilder;
    public CameraCharacteristics characteristics;
    public CameraCaptureSession.CaptureCallback captureCallback;
    public ICamera2.CameraReady cameraReady;
    public ICamera2.FlashState flashState;
    public boolean fixedFocus;
    public TextView awbModeText;
    public Animation showAnimation;
    public Animation hideAnimation;
    /**
     * These are Integer bounds for exposure compensation and Long bounds for exposure time.
     */
    public Range<Integer> aeCompensationRange;
    public Range<Long> exposureTimeRange;

    /**
     * Applies one capture request setting to the preview.
     */
    public abstract <T> void applySetting(CaptureRequest.Key<T> key, T value);

    /** Sends the request builder's current settings as the repeating preview request. */
    public abstract void updatePreview();

    /** Whether mode is among the modes a camera reports (null: none). */
    public static boolean isModeSupported(int mode, int[] modes) {
        // A null or empty array gives false. For example, mode 2 against {0, 1, 3} gives false,
        // and mode 3 gives true.
        if (modes != null) {
            for (int supported : modes) {
                if (supported == mode) {
                    return true;
                }
            }
        }
        return false;
    }
}
