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
 * One Runnable class carries many deferred actions. kind decides the action and how target and
 * argument are cast, so a mismatched pair fails with ClassCastException only when run() executes.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Parameters are swapped on storage: activity goes to argument and value to target. Cases that
     * read the Context or Activity from argument rely on this.
     */
    public DispatchRunnable(Object activity, Serializable value, int kind) {
        this.kind = kind;
        this.argument = activity;
        this.target = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                // Set soft input mode for an Activity's window
                try {
                    // Any exception is swallowed, including a null target failing to unbox, so a
                    // missing window silently skips the change.
                    Window window = ((Activity) argument).getWindow();
                    if (window != null) {
                        window.setSoftInputMode((Integer) target);
                    }
                } catch (Exception ignored) {
                }
                break;
            case 7:
                // Show the image file in CameraVidActivity2's preview
                int i = CameraVidActivity2.captureMode;
                CameraVidActivity2 cameraVidActivity2 = (CameraVidActivity2) target;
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
                        cameraVidActivity2.getPackageName() + ".fileprovider", (File) argument));
                cameraVidActivity2.resultImage.setVisibility(View.VISIBLE);
                break;
            case 8:
                // Set the bitmap to the imageView in CameraVideActivity3
                CameraVideActivity3 cameraVideActivity3 = (CameraVideActivity3) target;
                cameraVideActivity3.resultImage.setImageBitmap((Bitmap) argument);
                cameraVideActivity3.resultImage.setVisibility(View.VISIBLE);
                break;
            case 9:
                // Submit a single capture request
                CameraParamController controller = (CameraParamController) target;
                try {
                    CaptureRequest.Builder builder = (CaptureRequest.Builder) argument;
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
                GlideThreadFactory factory = (GlideThreadFactory) target;
                if (factory.preventNetworkOperations) {
                    // The policy stays on this thread for everything after, and any network access
                    // on it then kills the process.
                    StrictMode.setThreadPolicy(
                            new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) argument).run();
                } catch (Throwable e) {
                    factory.fallbackPolicy.handle(e);
                }
                break;
            case 11:
                ((ThreadTask) target).onPostResult(argument);
                ((ThreadTask) target).cancel();
                break;
            default:
                ThreadTask task = ((ThreadTask) target);
                Throwable throwable = (Throwable) argument;
                task.getClass();
                // The failure is only logged, and no result is delivered.
                Log.e("ThreadUtils", "onFail: ", throwable);
                ((ThreadTask) target).cancel();
                break;
        }
    }
}
