/*
 * Saves one captured image to a file on a worker thread and then returns control to
 * Camera2Controller. The bytes of the first plane are copied out and written in a single write.
 * Whether or not the write succeeds, the finally block closes the image and the stream, resumes
 * the preview and calls takePhotoListener with the file and photoRotation.
 */
package app.camera;

import android.media.Image;

import com.lorreria.jzmfsmgjj.utils.videocamera.ICamera2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ImageSaveTask implements Runnable {

    public final Camera2Controller camera;
    public final Image image;
    public final File file;

    public ImageSaveTask(Camera2Controller camera, Image image, File file) {
        this.camera = camera;
        this.image = image;
        this.file = file;
    }

    @Override
    public final void run() {
        File file = this.file;
        Camera2Controller camera = this.camera;
        Image image = this.image;
        // Only plane 0 is read, and its bytes are copied into an array before the image is closed.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        FileOutputStream stream = null;

        try {
            stream = new FileOutputStream(file);
            stream.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the image gives its slot back to the ImageReader.
            image.close();
            ((Buffer) buffer).clear();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            camera.resumePreview();
            ICamera2.TakePhotoListener listener = camera.takePhotoListener;
            if (listener != null) {
                // The listener is called on this worker thread, not on the main thread.
                listener.onTakePhotoFinish(file, camera.photoRotation, 0, 0);
            }
        }
    }
}
