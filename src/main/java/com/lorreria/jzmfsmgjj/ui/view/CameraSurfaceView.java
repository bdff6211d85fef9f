/*
 * Shows a live preview from camera id 0 on this surface and ties the camera's lifetime to the
 * surface's. surfaceCreated opens the camera and attaches it to the holder. surfaceChanged picks
 * picture and preview sizes that match the screen's aspect, resizes this view and starts the
 * preview. surfaceDestroyed stops and releases the camera. The public camera field can be used
 * from outside only between creation and destruction, since it is null after the surface goes
 * away.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.List;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Camera.AutoFocusCallback {
    public Camera camera;
    public boolean cameraOpened;
    /**
     * Full display size in pixels, read once at construction; the sizing in surfaceChanged uses
     * these rather than the width and height passed to it.
     */
    public final int screenWidth, screenHeight;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        SurfaceHolder surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Does nothing until surfaceCreated has managed to open a camera.
        if (null != camera) {
            int clientWidth = screenWidth;
            int clientHeight = screenHeight;
            Camera.Parameters params = camera.getParameters();
            List<Camera.Size> sizes = params.getSupportedPictureSizes();
            // Screen height over width, compared against each size's width over height; a
            // 1080x1920 portrait screen gives 1.7777778, which matches a 1920x1080 size.
            float pictureProp = (float) clientHeight / clientWidth;
            Camera.Size pictureSize = findSizeByRatio(sizes, pictureProp);
            if (pictureSize == null) {
                // Neither an exact match nor a 4:3 size exists, so the camera's current picture
                // size is kept.
                pictureSize = params.getPictureSize();
            }
            params.setPictureSize(pictureSize.width, pictureSize.height);
            float pictureAspect = (float) pictureSize.height / pictureSize.width;
            // Width scales the full screen height by the picture's aspect: a 1920x1080 picture
            // gives 0.5625, and 0.5625 * 1920 = 1080 pixels wide.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (pictureAspect * clientHeight), clientHeight);
            setLayoutParams(layoutParams);
            List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
            Camera.Size previewSize = findSizeByRatio(previewSizes, pictureProp);
            // Without a match the preview keeps its current size, which may not share the
            // picture's aspect.
            if (previewSize != null) {
                params.setPreviewSize(previewSize.width, previewSize.height);
            }
            params.setJpegQuality(100);
            if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // Rotates the preview 90 degrees clockwise so it appears upright on a portrait
            // display.
            camera.setDisplayOrientation(90);
            // Changes made to params take effect only once they are written back, and this happens
            // before the preview starts.
            camera.setParameters(params);
            camera.startPreview();
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        PackageManager pm = getContext().getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return;
        }
        if (camera == null) {
            try {
                if (camera != null) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
                camera = Camera.open(0);
                // The later setup step checks this flag, not the field.
                cameraOpened = camera != null;
            } catch (Exception ex) {
                ex.printStackTrace();
                cameraOpened = false;
            }
        }
        // Skipped when no camera could be opened, so no preview is attached.
        if (cameraOpened) {
            camera.setDisplayOrientation(90);

            try {
                //通过surfaceview显示取景画面
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing lets other code open the camera, and nulling the field lets the next
        // surfaceCreated open it again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Returns the first size whose float width/height exactly equals ratio, else the first exact
     * 4:3 size, else null; an empty list gives null. Because the test is exact, a size whose ratio
     * differs only in the last float digit does not match.
     */
    public static Camera.Size findSizeByRatio(List<Camera.Size> list, float ratio) {
        Camera.Size match = null;
        for (Camera.Size size : list) {
            if ((float) size.width / size.height - ratio == 0) {
                match = size;
                break;
            }
        }
        if (match == null) {
            for (Camera.Size size : list) {
                if ((float) size.width / size.height == 4f / 3f) {
                    match = size;
                    break;
                }
            }
        }
        return match;
    }


    /**
     * The focus result is ignored.
     */
    @Override
    public final void onAutoFocus(boolean success, Camera camera) {

    }
}
