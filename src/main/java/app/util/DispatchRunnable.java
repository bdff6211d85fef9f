package app.util;


import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.camera.CameraParamController;
import app.camera.EmptyCaptureCallback;
import app.thread.GlideThreadFactory;
import app.thread.ThreadTask;

import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.magical.MagicalView;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVidActivity2;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideActivity3;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import app.dispatch.TypedHolder;

/**
 * One Runnable class carries many deferred actions. kind decides the action and how object and
 * object2 are cast, so a mismatched pair fails with ClassCastException only when run() executes.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object object;
    public final Object object2;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.object = obj;
        this.object2 = obj2;
    }

    /**
     * Parameters are swapped on storage: target goes to object2 and value to object. Cases that
     * read the Context or Activity from object2 rely on this.
     */
    public DispatchRunnable(Object target, Serializable value, int i) {
        this.kind = i;
        this.object2 = target;
        this.object = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                // Set soft input mode for an Activity's window
                try {
                    // Any exception is swallowed, including a null object failing to unbox, so a
                    // missing window silently skips the change.
                    Window window = ((Activity) object2).getWindow();
                    if (window != null) {
                        window.setSoftInputMode((Integer) object);
                    }
                } catch (Exception ignored) {
                }
                break;
            case 7:
                // Show the image file in CameraVidActivity2's preview
                int i = CameraVidActivity2.captureMode;
                CameraVidActivity2 cameraVidActivity2 = (CameraVidActivity2) object;
                cameraVidActivity2.shutterView.setVisibility(View.GONE);
                cameraVidActivity2.switchCameraView.setVisibility(View.GONE);
                cameraVidActivity2.confirmView.setVisibility(View.VISIBLE);
                cameraVidActivity2.cancelView.setVisibility(View.VISIBLE);
                cameraVidActivity2.flashView.setVisibility(View.GONE);
                cameraVidActivity2.timerView.setVisibility(View.GONE);
                cameraVidActivity2.tipView.setVisibility(View.GONE);
                cameraVidActivity2.captureState = 2;
                cameraVidActivity2.previewView.setVisibility(View.GONE);
                ImageView imageView = cameraVidActivity2.resultImage;
                cameraVidActivity2.fileHelper.getClass();
                // The authority must equal the FileProvider authority declared in the manifest,
                // and the file must sit in one of its configured paths. Otherwise getUriForFile
                // throws IllegalArgumentException.
                imageView.setImageURI(FileProvider.getUriForFile(cameraVidActivity2,
                        cameraVidActivity2.getPackageName() + ".fileprovider", (File) object2));
                cameraVidActivity2.resultImage.setVisibility(View.VISIBLE);
                break;
            case 8:
                // Set the bitmap to the imageView in CameraVideActivity3
                CameraVideActivity3 cameraVideActivity3 = (CameraVideActivity3) object;
                cameraVideActivity3.resultImage.setImageBitmap((Bitmap) object2);
                cameraVideActivity3.resultImage.setVisibility(View.VISIBLE);
                break;
            case 9:
                // Submit a single capture request
                CameraParamController controller = (CameraParamController) object;
                try {
                    CaptureRequest.Builder builder = (CaptureRequest.Builder) object2;
                    // The result callback does nothing and runs on controller.cameraHandler. Only
                    // CameraAccessException is caught and logged.
                    controller.captureSession.capture(builder.build(), new EmptyCaptureCallback(),
                            controller.cameraHandler);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                // Run the task, optionally under a strict network thread policy
                GlideThreadFactory factory = (GlideThreadFactory) object;
                if (factory.preventNetworkOperations) {
                    // The policy stays on this thread for everything after, and any network access
                    // on it then kills the process.
                    StrictMode.setThreadPolicy(
                            new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) object2).run();
                } catch (Throwable e) {
                    factory.fallbackPolicy.handle(e);
                }
                break;
            case 11:
                ((ThreadTask) object).onPostResult(object2);
                ((ThreadTask) object).cancel();
                break;
            default:
                ThreadTask task = ((ThreadTask) object);
                Throwable throwable = (Throwable) object2;
                task.getClass();
                // The failure is only logged, and no result is delivered.
                Log.e("ThreadUtils", "onFail: ", throwable);
                ((ThreadTask) object).cancel();
                break;
        }
    }
}
