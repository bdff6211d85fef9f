/*
 * Shows a camera's live preview on this view's own surface. The constructor registers the view as
 * its holder's callback. surfaceCreated points the camera at the surface, turns the image 90
 * degrees and starts the preview. The size-change and destroy callbacks do nothing, so stopping
 * the preview falls to the caller.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the camera's preview, upright for a portrait screen, once its surface is there; the
 * screen that opened the camera releases it.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public final Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The camera can only be attached once the surface exists. If setPreviewDisplay throws
            // IOException, the rotation and start are skipped and the trace is only printed.
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
