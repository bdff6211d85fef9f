package com.lorreria.jzmfsmgjj.ui.activity.camera;

import app.camera.CameraParamController;

import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;

/**
 * The third camera2 video screen. Only the member that TaskDelegate uses; the screen itself is not
 * written yet.
 */
public abstract class CameraVideoActivity4 extends BaseActivity {
    public CameraParamController cameraHelper;
}
