/*
 * Runs a document-photo screen on the legacy Camera API. onResume opens camera 0 and stacks a
 * CameraPreview and an OverCameraView focus layer in previewContainer; onPause releases the camera
 * and clears that container. initData binds the views and picks a template image from the CertType
 * extra. handleClick routes by view id: shutter, retake, confirm, close and the flash controls,
 * all sharing the camera, isTakingPhoto and torchOn. A touch-down starts tap-to-focus and posts a
 * follow-up step after 3000 ms, with isFocusing blocking overlapping focus requests.
 */
package com.lorreria.jzmfsmgjj.ui.activity.camera;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.view.CameraPreview;
import com.lorreria.jzmfsmgjj.ui.view.OverCameraView;

import callback.FocusCallback;

import app.common.Logger;

import app.camera.CertType;
import app.camera.PictureSaveCallback;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import app.dispatch.SpringUpdateListener;
import app.dispatch.TypedHolder;

import java.io.File;
import task.UiThreadSteps;

/**
 * Camera screen for photographing a document (a CertType). It owns the legacy Camera from onResume
 * to onPause, and all clicks go through handleClick.
 */
public class CameraActivity2 extends BaseActivity {
    public ImageView closeButton;
    public Camera camera;
    public FrameLayout previewContainer;
    public OverCameraView focusView;
    /**
     * Set true by onTurchEvent on a touch-down; while it stays true, later touches do not start
     * another focus.
     */
    public boolean isFocusing;
    public RelativeLayout previewControls;
    public RelativeLayout captureResultPanel;
    public ImageView shutterButton;
    public ImageView retakeButton;
    public ImageView confirmButton;
    public CertType documentType;
    public RelativeLayout processingOverlay;
    public ImageView documentImage;
    public ImageView hintImage;
    public View flashPopup;
    public RelativeLayout documentImageContainer;
    /**
     * Set to null on retake.
     */
    public byte[] photoData;
    /**
     * Its path is handed back on confirm, so it must be non-null by the time the confirm button is
     * tapped.
     */
    public File photoFile;
    /**
     * Set true when a shot starts and false again on retake; while true, the shutter does nothing
     * and a tap does not start focusing.
     */
    public boolean isTakingPhoto;
    public static final int INITIAL_VALUE = 0;


    @Override
    public final void handleClick(View view) {

        if (view.getId() == R.id.iv_flash_icon) {
            // Each tap on the flash icon shows or hides the flash-mode popup.
            // The id chain below is still checked afterwards, but no other branch matches this id.
            if (flashPopup.getVisibility() == View.GONE) {
                flashPopup.setVisibility(View.VISIBLE);
            } else {
                flashPopup.setVisibility(View.GONE);
            }
        }

        if (view.getId() == R.id.mCloseCameraView) {
            finish();
        } else if (view.getId() == R.id.mTakePhotoView) {
            // While the processing overlay is showing, shutter taps are ignored.
            if (processingOverlay.getVisibility() == View.VISIBLE) {
                return;
            }
            Logger.log("isTakePhoto--->" + isTakingPhoto);
            if (CameraActivity.cameraMissing(this, camera)) {
                return;
            }
            if (!isTakingPhoto) {
                Logger.log("mCamera---takePhoto->");
                isTakingPhoto = true;
                // Only the JPEG callback (the fourth argument) is given, so the compressed image
                // goes to PictureSaveCallback and no shutter, raw or postview callbacks run.
                camera.takePicture(null, null, null, new PictureSaveCallback(this, 1));
            }
        } else {
            // Defaulting to torch means that while torchOn is true, the auto and on popup choices
            // below leave the mode at torch.
            String flashMode = Camera.Parameters.FLASH_MODE_TORCH;
            if (view.getId() == R.id.mCloseFlashView) {
                // torchOn and the button image change before the camera is touched, so if setting
                // the parameters fails, both stay changed and only the toast appears.
                torchOn = !torchOn;
                flashToggleButton.setImageResource(!torchOn ? R.mipmap.flash_close : R.mipmap.flash_open);
                // Register a spring that animates the flash toggle button
                TypedHolder holder = TypedHolder.obtainFor(flashToggleButton);
                SpringSystem springSystem = TypedHolder.springSystem;
                Spring spring = springSystem.createSpring();
                // The holder must carry a config; without one the click throws instead of
                // switching the flash.
                SpringConfig springConfig = (SpringConfig) holder.data;
                if (springConfig != null) {
                    spring.setSpringConfig(springConfig);
                    // The spring is driven from 120 to 360, and its updates go to a
                    // SpringUpdateListener built with the holder.
                    spring.setCurrentValue(120.0f);
                    spring.setEndValue(360.0f);
                    spring.addListener(new SpringUpdateListener(0, holder));
                    try {
                        // There is no cameraMissing check here; a null camera or a rejected
                        // setParameters throws, lands in the catch and shows the toast.
                        Camera.Parameters torchParams = camera.getParameters();
                        if (torchOn) {
                            flashMode = Camera.Parameters.FLASH_MODE_TORCH;
                        } else {
                            flashMode = Camera.Parameters.FLASH_MODE_OFF;
                        }
                        torchParams.setFlashMode(flashMode);
                        camera.setParameters(torchParams);
                        return;
                    } catch (Exception e) {
                            Toast.makeText(this, getResources().getString(R.string.text_open_camera_failed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    throw new IllegalArgumentException("springConfig is required");
                }
            } else if (view.getId() == R.id.mCLoseResultView) {
                if (CameraActivity.cameraMissing(this, camera)) {
                    return;
                }
                // takePicture stops the preview, so retaking must restart it and reset the capture
                // state.
                previewControls.setVisibility(View.VISIBLE);
                captureResultPanel.setVisibility(View.GONE);
                camera.startPreview();
                photoData = null;
                isTakingPhoto = false;
            } else if (view.getId() == R.id.mProcessPictureView) {
                // The shot is kept: its file goes back to the screen that asked (request 10015).
                Intent result = new Intent();
                result.putExtra("PATH", photoFile.getPath());
                setResult(10015, result);
                finish();
            } else if (view.getId() == R.id.mSetFlashAutoView) {
                if (CameraActivity.cameraMissing(this, camera)) {
                    return;
                }
                flashIcon.setImageResource(R.mipmap.flash_auto);
                // Auto and on both store tag 1 and off stores 0, so the tag separates off from
                // not-off but cannot tell auto from on.
                flashIcon.setTag(Integer.valueOf(1));
                Camera.Parameters autoFlashParams = camera.getParameters();
                // flashMode starts as "torch", so while the torch is on, choosing auto keeps the torch
                // mode.
                if (!torchOn) {
                    flashMode = Camera.Parameters.FLASH_MODE_AUTO;
                }
                autoFlashParams.setFlashMode(flashMode);
                // If this returns true, the icon has already changed while the camera keeps its
                // old mode and the popup stays open.
                if (CameraActivity.flashModeRefused(this, autoFlashParams)) {
                    return;
                }
                camera.setParameters(autoFlashParams);
                flashPopup.setVisibility(View.GONE);
            } else if (view.getId() == R.id.mSetFlashONView) {
                if (CameraActivity.cameraMissing(this, camera)) {
                    return;
                }
                flashIcon.setImageResource(R.mipmap.flash_open);
                flashIcon.setTag(Integer.valueOf(1));
                Camera.Parameters flashOnParams = camera.getParameters();
                if (!torchOn) {
                    flashMode = Camera.Parameters.FLASH_MODE_ON;
                }
                flashOnParams.setFlashMode(flashMode);
                if (CameraActivity.flashModeRefused(this, flashOnParams)) {
                    return;
                }
                camera.setParameters(flashOnParams);
                flashPopup.setVisibility(View.GONE);
            } else if (view.getId() == R.id.mSetFlashOffView) {
                if (CameraActivity.cameraMissing(this, camera)) {
                    return;
                }
                flashIcon.setImageResource(R.mipmap.flash_close);
                flashIcon.setTag(Integer.valueOf(0));
                Camera.Parameters flashOffParams = camera.getParameters();
                // Example: with torchOn true, tapping off stores tag 0 and shows the closed icon,
                // but the mode written is still torch.
                if (torchOn) {
                    flashMode = Camera.Parameters.FLASH_MODE_TORCH;
                } else {
                    flashMode = Camera.Parameters.FLASH_MODE_OFF;
                }
                flashOffParams.setFlashMode(flashMode);
                if (CameraActivity.flashModeRefused(this, flashOffParams)) {
                    return;
                }
                camera.setParameters(flashOffParams);
                flashPopup.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Flipped by each tap on mCloseFlashView; while true, every popup choice (auto, on or off)
     * writes torch mode.
     */
    public boolean torchOn;

    /**
     * Bound to the looper of the thread that constructs the activity; used for the delayed step
     * after a focus tap.
     */
    public final Handler handler = new Handler();
    /**
     * The same instance is passed to every startFocus call.
     */
    public final FocusCallback focusCallback = new FocusCallback(2, this);

    @Override
    public final void initData() {
        // A missing extra hides both template views, and the method returns with no image loaded.
        documentType = (CertType) getIntent().getSerializableExtra("MongolianLayerType");
        flashPopup = findViewById(R.id.ll_Popup_pic_layout);
        flashIcon = findViewById(R.id.iv_flash_icon);
        processingOverlay = findViewById(R.id.rl_process_picture);
        closeButton = findViewById(R.id.mCloseCameraView);
        previewContainer = findViewById(R.id.preview_container);
        previewControls = findViewById(R.id.rl_camera);
        captureResultPanel = findViewById(R.id.rl_take_picture_state);
        shutterButton = findViewById(R.id.mTakePhotoView);
        retakeButton = findViewById(R.id.mCLoseResultView);
        confirmButton = findViewById(R.id.mProcessPictureView);
        flashToggleButton = findViewById(R.id.mCloseFlashView);
        documentImage = findViewById(R.id.iv_certificate);
        documentImageContainer = findViewById(R.id.rl_certificate);
        hintImage = findViewById(R.id.ivHint);
        if (documentType == null) {
            documentImage.setVisibility(View.GONE);
            documentImageContainer.setVisibility(View.GONE);
            return;
        }
        // Stays 0 for any CertType not matched below, and that 0 is still passed to load.
        int templateRes = 0;
        // This type shows the hint image instead of a template; the container is left as it is.
        if (documentType == CertType.PASSPORT_ENTRY_AND_EXIT) {
            documentImage.setVisibility(View.GONE);
            hintImage.setVisibility(View.VISIBLE);
            return;
        }
        // The RequestManager is tied to this activity's lifecycle, so the load is managed along
        // with the screen.
        RequestManager manager = Glide.get(this).getRequestManagerRetriever().get(this);


        if (documentType == CertType.BANK_CARD) {
            templateRes = R.mipmap.changjing_bankcard;
        } else if (documentType == CertType.HK_MACAO_TAIWAN_PASSES_POSITIVE) {
            templateRes = R.mipmap.changjing_hk;
        } else if (documentType == CertType.HK_MACAO_TAIWAN_PASSES_NEGATIVE) {
            templateRes = R.mipmap.changjing_hk_back;
        } else if (documentType == CertType.IDCARD_POSITIVE) {
            templateRes = R.mipmap.changjing_idcard_a;
        } else if (documentType == CertType.IDCARD_NEGATIVE) {
            templateRes = R.mipmap.changjing_idcard_b;
        } else if (documentType == CertType.PASSPORT_PERSON_INFO) {
            templateRes = R.mipmap.changjing_passport;
        }
        manager.load(templateRes).into(documentImage);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_camera2;
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * After onPause this is normally already null, so the guard makes this a no-op. The order is:
     * clear the preview callback, stop the preview, release, then null the field.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // The preview of the released camera goes with it; onResume adds a new one.
        previewContainer.removeAllViews();
    }


    /**
     * If Camera.open or the view setup throws, the exception is only printed, and camera keeps its
     * earlier value, which is null after onPause. The cameraMissing checks in handleClick guard
     * against that. The focus view is added second, so the FrameLayout draws it above the preview.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            camera = Camera.open(0);
            CameraPreview cameraPreview = new CameraPreview(this, camera);
            focusView = new OverCameraView(this);
            previewContainer.addView(cameraPreview);
            previewContainer.addView(focusView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only ACTION_DOWN acts. Example: a tap at (200, 400) sets isFocusing, focuses at those
     * coordinates and posts UiThreadSteps for 3000 ms later. A second tap one second after that
     * only reaches super. isFocusing is set and the step is posted even when the camera is null or
     * a photo is in progress.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.isFocusing) {
                return super.onTouchEvent(ev);
            }
            float x = ev.getX();
            float y = ev.getY();
            this.isFocusing = true;
            if (camera != null && !this.isTakingPhoto) {
                focusView.startFocus(this.camera, this.focusCallback, x, y);
            }
            this.handler.postDelayed(new UiThreadSteps(19, this), 3000);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Both are assigned in initData and used by handleClick and initListeners.
     */
    public ImageView flashToggleButton;
    public ImageView flashIcon;

    /**
     * This uses fields that initData assigns, so it must run after initData, or setOnClickListener
     * is called on null. The three popup options have no fields and are looked up directly.
     */
    @Override
    public final void initListeners() {
        findViewById(R.id.mSetFlashOffView).setOnClickListener(this);
        findViewById(R.id.mSetFlashAutoView).setOnClickListener(this);
        findViewById(R.id.mSetFlashONView).setOnClickListener(this);
        shutterButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        retakeButton.setOnClickListener(this);
        flashToggleButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        flashIcon.setOnClickListener(this);
    }
}
