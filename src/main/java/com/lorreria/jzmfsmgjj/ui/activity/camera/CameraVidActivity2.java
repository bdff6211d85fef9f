package com.lorreria.jzmfsmgjj.ui.activity.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.camera.CameraParamController;

import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;

/**
 * The first camera2 video screen. Only the members that the shared helpers (DispatchRunnable,
 * TaskRunner, TaskDelegate, CountdownConsumer) use; the screen itself is not written yet.
 */
public abstract class CameraVidActivity2 extends BaseActivity {
    public static int captureMode;
    public View shutterView;
    public View switchCameraView;
    public View confirmView;
    public View cancelView;
    public View flashView;
    public View timerView;
    public View tipView;
    public View previewView;
    public int captureState;
    public ImageView resultImage;
    public Object fileHelper;
    public ProgressBar progressBar;
    public TextView timeText;
    public CameraParamController cameraHelper;

    public abstract void onCountdownFinished();
}
