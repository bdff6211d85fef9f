/*
 * Holds the mutable state of another camera2 video screen in public fields. The countdown end and
 * the preview start are left to a subclass. Every field starts null, 0 or false until assigned.
 */
package com.lorreria.jzmfsmgjj.ui.activity.camera;

import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.camera.FocusShrinkAnimation;
import app.camera.Camera2Controller;
import app.camera.CameraParamController;
import app.camera.DisplayHelper;
import app.camera.PinchZoomHelper;
import app.camera.VideoPlayer;

import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;

/**
 * The second camera2 video screen: the members that the shared helpers (DispatchRunnable,
 * TaskRunner, TaskDelegate, CountdownConsumer, and the app.camera touch, surface, seek and
 * exposure helpers) use.
 */
public abstract class CameraVideActivity3 extends BaseActivity {
    /**
     * Unlike CameraVidActivity2, this screen has no static field, so no value carries over between
     * instances.
     */
    public ImageView resultImage;
    public ProgressBar progressBar;
    public TextView timeText;
    public CameraParamController cameraHelper;
    public Camera2Controller cameraView;
    public TextureView textureView;
    public VideoPlayer videoPlayer;
    public PinchZoomHelper zoomHelper;
    public DisplayHelper displayHelper;
    public View focusView;
    public FocusShrinkAnimation focusAnimation;
    public Runnable hideFocusRunnable;
    public Runnable hideControlsRunnable;
    public View zoomIndicator;
    public TextView exposureText;
    public CompoundButton gainCheck;
    public Animation showAnimation;
    public Animation hideAnimation;
    public View retakeButton;
    public View confirmButton;
    public View recordButton;
    public View switchCameraButton;
    public View playbackMask;
    public View playbackTitle;
    public View playbackControls;
    public View tipText;
    public View tipImage;
    public View tipArrow;
    public View tipBackground;
    /**
     * pageMode and state are plain ints with no named constants here, and both start at 0.
     */
    public int pageMode;
    public int state;
    /**
     * previewConfig and videoPath stay null until the subclass fills them.
     */
    public String previewConfig;
    public String videoPath;

    public abstract void onCountdownFinished();

    /**
     * cameraId is a String, matching the camera2 API's string camera ids.
     */
    public abstract void startPreview(String cameraId);
}
