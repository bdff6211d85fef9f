/*
 * Mirrors Activity's two launch calls. requestCode tags the result returned for a launch made with
 * startActivityForResult.
 */
package app.splash;

import android.content.Intent;

/**
 * Starts screens for a caller that is not an activity itself.
 */
public interface ActivityStarter {
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);
}
