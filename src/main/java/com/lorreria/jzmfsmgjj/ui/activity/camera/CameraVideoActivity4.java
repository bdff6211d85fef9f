package com.lorreria.jzmfsmgjj.ui.activity.camera;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.camera.CameraParamController;

import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;

/**
 * The third camera2 video screen. Only the members that TaskDelegate, CountdownConsumer2 and
 * CameraVideoUiRunnable use; the screen itself is not written yet.
 */
public abstract class CameraVideoActivity4 extends BaseActivity {
    public CameraParamController cameraHelper;
    public TextView recordTimeText;
    public ProgressBar recordProgress;
    public ImageView retakeButton, confirmButton, recordButton, switchCameraButton;

    public abstract void stopRecording();
}
