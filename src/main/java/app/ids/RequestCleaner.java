package app.ids;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.SparseIntArray;
import android.view.Surface;

/**
 * The screen orientation is locked while permissions are asked for, and unlocked afterwards.
 */
public final class RequestCleaner {

    /** Activity hash code to the orientation locked for it. */
    public static final SparseIntArray lockedOrientations = new SparseIntArray();

    public static boolean isReverseOrientation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Rotations 180 and 270 count as reverse; 0 and 90 do not.
        return rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
    }

    /** Unlocks the orientation, if it is still the one locked here. */
    public static synchronized void cleanUp(Activity activity) {
        // Entries are keyed by hashCode, so a lookup matches any stored entry with the same hash.
        int key = activity.hashCode();
        int index = lockedOrientations.indexOfKey(key);
        if (index < 0) {
            return;
        }
        // If the screen has since asked for another orientation, that orientation is left as it
        // is.
        if (activity.getRequestedOrientation() == lockedOrientations.valueAt(index)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // The entry is dropped in both cases.
        lockedOrientations.removeAt(index);
    }
}
