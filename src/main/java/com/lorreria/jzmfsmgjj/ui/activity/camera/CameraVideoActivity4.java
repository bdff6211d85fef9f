/*
 * Holds the mutable state of a third camera2 video screen in public fields. Its abstract hooks
 * differ from the other two screens: initCamera and stopRecording replace onCountdownFinished and
 * startPreview.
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
 * The third camera2 video screen: the members that TaskDelegate, CountdownOrErrorConsumer,
 * CameraVideoUiRunnable and the app.camera touch, surface, seek and exposure helpers use.
 */
public abstract class CameraVideoActivity4 extends BaseActivity {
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
    public TextView recordTimeText;
    public ProgressBar recordProgress;
    /**
     * All four buttons are declared as ImageView, so helpers can change their images without a
     * cast.
     */
    public ImageView retakeButton, confirmButton, recordButton, switchCameraButton;
    public View tipView;
    public View hintView;
    public View topPanel;
    public View bottomPanel;
    public View sidePanel;
    public View maskView;
    /**
     * playMode and playState are plain ints with no named constants here, and both start at 0.
     */
    public int playMode;
    public int playState;
    public String cameraParam;
    public String videoPath;

    /**
     * Left to the subclass. This class declares the hook but never calls it.
     */
    public abstract void initCamera(String cameraId);

    public abstract void stopRecording();
}
