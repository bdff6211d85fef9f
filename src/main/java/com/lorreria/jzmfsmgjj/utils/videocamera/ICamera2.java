/*
 * Groups the camera's three flash modes with two callbacks: one hands over a taken photo with its
 * rotation and size, and the other signals that the camera is ready.
 */
package com.lorreria.jzmfsmgjj.utils.videocamera;

import java.io.File;

/**
 * What the camera2 controllers report to the video screens.
 */
public interface ICamera2 {

    enum FlashState {
        CLOSE, OPEN, AUTO
    }

    interface TakePhotoListener {
        void onTakePhotoFinish(File file, int rotation, int width, int height);
    }

    interface CameraReady {
        void onCameraReady();
    }
}
