package app.controller;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity an ad is shown over.
 */
public class AppController {

    private static final AppController INSTANCE = new AppController();
    public WeakReference<Activity> current;

    public static AppController getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
