/*
 * Finishes setting up a camera2 capture session for CameraParamController. Once the session is
 * configured, it stores the session on the controller. It then fills the shared request builder
 * with control, focus, exposure and white-balance modes chosen from the camera's reported
 * capabilities, starts the preview and notifies the ready listener. Because the builder is shared,
 * later captures built from it carry these settings. A failed configuration is ignored, so neither
 * updatePreview nor onCameraReady runs then.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

import com.lorreria.jzmfsmgjj.utils.videocamera.ICamera2;

/**
 * 拍摄会话配置完成后设置请求参数：
 * 1. onConfigured：保存会话，按相机能力设置 AF / AE / AWB 模式，更新预览并通知相机就绪；
 * 2. onConfigureFailed：不处理。
 */
public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {

    public final CameraParamController camera;

    public CameraSessionCallback(CameraParamController camera) {
        this.camera = camera;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        CameraParamController controller = camera;
        // Stored first, so that updatePreview and later capture tasks have a session to use.
        controller.captureSession = session;

        CaptureRequest.Builder builder = controller.requestBuilder;
        // Auto control mode, so the AF, AE and AWB settings below take effect.
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        CameraCharacteristics characteristics = controller.characteristics;

        // 最小对焦距离为空或 0 表示定焦镜头
        Float distance = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        boolean isInfiniteFocus = (distance == null) || (distance == 0);
        // Saved on the controller as fixedFocus; when it is true, no AF mode is set on the builder
        // at all.
        controller.fixedFocus = isInfiniteFocus;

        if (!isInfiniteFocus) {
            boolean hasContinuousPicture = false;
            int[] afModes = (int[]) characteristics.get(
                    CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            // isModeSupported checks the mode against the array the camera reports.
            // Continuous-picture focus is preferred, and AUTO is the fallback.
            if (CameraParamController.isModeSupported(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE, afModes)) {
                hasContinuousPicture = true;
            }

            if (hasContinuousPicture) {
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            } else {
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            }
        }

        // The AE mode is set only when flash is not CLOSE.
        if (controller.flashState != ICamera2.FlashState.CLOSE) {
            int[] aeMode = (int[]) characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
            if (CameraParamController.isModeSupported(CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH, aeMode)) {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            } else {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            }
        }

        boolean hasAwb = false;
        int[] awbModes = (int[]) characteristics.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
        if (CameraParamController.isModeSupported(CaptureRequest.CONTROL_AWB_MODE_AUTO, awbModes)) {
            hasAwb = true;
        }
        if (hasAwb) {
            // When auto white balance is unsupported, the device default stays.
            builder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);
        }

        // Called only after all modes are set, so the preview request already includes them.
        controller.updatePreview();

        ICamera2.CameraReady ready = controller.cameraReady;
        // The listener is optional; a null cameraReady just skips the notification.
        if (ready != null) {
            ready.onCameraReady();
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
    }


}
