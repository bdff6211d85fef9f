package com.lorreria.jzmfsmgjj.ui.activity.camera;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.camera.CameraParamController;

import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;

/**
 * The second camera2 video screen. Only the members that the shared helpers (DispatchRunnable,
 * TaskRunner, TaskDelegate, CountdownConsumer) use; the screen itself is not written yet.
 */
public abstract class CameraVideActivity3 extends BaseActivity {
    public ImageView resultImage;
    public ProgressBar progressBar;
    public TextView timeText;
    public CameraParamController cameraHelper;

    public abstract void onCountdownFinished();
}
