/*
 * Reacts to new images from the ImageReader. Only while Camera2Controller.takingPhoto is set does
 * it take the next image and save it to photoPath on a new thread through ImageSaveTask.
 */
package app.camera;

import android.media.ImageReader;

import java.io.File;

public final class ImageAvailableHandler implements ImageReader.OnImageAvailableListener {

    public final Camera2Controller camera;

    public ImageAvailableHandler(Camera2Controller camera2Controller) {
        this.camera = camera2Controller;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        Camera2Controller camera = this.camera;
        if (camera.takingPhoto) {
            new Thread(new ImageSaveTask(camera, reader.acquireNextImage(), new File(camera.photoPath))).start();
            // Cleared right after the hand-off, so one image is saved per photo request.
            camera.takingPhoto = false;
        }
    }
}
