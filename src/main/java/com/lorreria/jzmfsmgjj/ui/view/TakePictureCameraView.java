/*
 * Shows a live preview from the first back-facing camera on a SurfaceView. The camera follows the
 * surface lifecycle: surfaceCreated releases any earlier camera, opens a new one and starts the
 * preview; surfaceChanged restarts the preview; surfaceDestroyed stops and releases it. The
 * previewing flag records whether stopPreview must run before release. The camera field is set to
 * null whenever opening or starting fails.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class TakePictureCameraView extends SurfaceView implements SurfaceHolder.Callback {

    public Camera camera;
    public boolean previewing;
    public int previewWidth;
    public int previewHeight;

    public TakePictureCameraView(Context context) {
        this(context, null);
    }

    public TakePictureCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakePictureCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);


        // 相机预览为横向，宽取屏幕高度，高取屏幕宽度
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        previewWidth = displayMetrics.heightPixels;
        previewHeight = displayMetrics.widthPixels;

        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();

            for (int i = 0; i < previewSizes.size(); i++) {
                if ((previewSizes.get(i).width >= previewWidth && previewSizes.get(i).height >= previewHeight)
                        || i == previewSizes.size() - 1) {
                    previewWidth = previewSizes.get(i).width;
                    previewHeight = previewSizes.get(i).height;
                    break;
                }
            }

            parameters.setPreviewSize(previewWidth, previewHeight);
            parameters.setPictureSize(previewWidth, previewHeight);
            camera.setParameters(parameters);
        }

    }

    /**
     * Binds the preview to this view's surface holder and starts it. Any exception while binding
     * or starting stops a running preview, releases the camera and clears the field.
     */
    public final void startPreview() {
        try {
            camera.setPreviewDisplay(getHolder());
            if (camera != null) {
                camera.startPreview();
                previewing = true;
            }
        } catch (Exception exception) {
            if (camera != null) {
                if (previewing) {
                    camera.stopPreview();
                    previewing = false;
                }
                camera.release();
                camera = null;
            }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera != null) {
                // A camera left from an earlier surface is stopped and released first, so opening
                // it again does not fail because it is still held.
                if (previewing) {
                    camera.stopPreview();
                    previewing = false;
                }
                camera.release();
                camera = null;
            }

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, cameraInfo);
                // Only the first back-facing camera is tried. The loop ends after it whether open
                // succeeds or not and leaves camera null on failure; with no back-facing camera
                // the field also stays null.
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    try {
                        camera = Camera.open(i);
                    } catch (Exception e) {
                        if (camera != null) {
                            camera.release();
                            camera = null;
                        }
                    }
                    break;
                }
            }
            startPreview();
        } catch (Exception e) {
            camera = null;
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A size or format change stops the preview and starts it again, so it binds to the
        // changed surface.
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
        startPreview();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera when the surface goes away; a later surfaceCreated opens it again.
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }
}
