package app.controller;

import android.app.Activity;
import android.view.View;

import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity2;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Holds the activity an ad is shown over; as kind 19 it takes the retake screen's saved shot.
 */
public class AppController {

    private static final AppController INSTANCE = new AppController();
    /**
     * The reference is weak, so holding it does not keep a finished screen in memory, and get may
     * return null.
     */
    public WeakReference<Activity> current;
    public int kind;
    public Object target;

    public AppController() {
    }

    public AppController(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static AppController getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        // Replaces any earlier activity.
        current = new WeakReference<>(activity);
    }

    /**
     * The retake screen's shot is saved: it is kept, and retake or confirm is offered.
     */
    public void onFileSaved(File file) {
        // target must be a CameraActivity2, or the cast throws.
        CameraActivity2 activity = (CameraActivity2) target;
        activity.photoFile = file;
        activity.previewControls.setVisibility(View.GONE);
        activity.captureResultPanel.setVisibility(View.VISIBLE);
    }
}
