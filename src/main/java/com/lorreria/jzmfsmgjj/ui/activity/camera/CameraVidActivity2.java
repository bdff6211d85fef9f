/*
 * Declares the views, camera controllers, player and animations of one camera2 video screen as
 * public fields, plus two abstract hooks that a concrete subclass supplies. Because the state is
 * public, helper objects can read and write the screen directly. Nothing here initialises a field,
 * so each stays null, 0 or false until the subclass assigns it.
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
 * The first camera2 video screen: the members that the shared helpers (DispatchRunnable,
 * TaskRunner, TaskDelegate, CountdownConsumer, and the app.camera touch, surface, seek and
 * exposure helpers) use.
 */
public abstract class CameraVidActivity2 extends BaseActivity {
    /**
     * Static, so its value is shared by every instance of this screen and outlives a recreated
     * activity for as long as the process lives.
     */
    public static int captureMode;
    public View shutterView;
    public View switchCameraView;
    public View confirmView;
    public View cancelView;
    public View flashView;
    public View timerView;
    public View tipView;
    public View previewView;
    /**
     * captureState, viewMode and playState are plain ints with no named constants here, and each
     * starts at 0.
     */
    public int captureState;
    public ImageView resultImage;
    public Object fileHelper;
    public ProgressBar progressBar;
    public TextView timeText;
    public CameraParamController cameraHelper;
    public Camera2Controller cameraView;
    public TextureView textureView;
    public VideoPlayer player;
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
    public View hintView;
    public View titleBar;
    public View bottomBar;
    public View playButton;
    public View seekBarLayout;
    public int viewMode;
    public int playState;
    public String cameraId;
    public String videoPath;

    /**
     * Left to the subclass. This class declares the hook but never calls it.
     */
    public abstract void onCountdownFinished();

    /**
     * cameraId is a String, matching the camera2 API's string camera ids.
     */
    public abstract void startPreview(String cameraId);
}
