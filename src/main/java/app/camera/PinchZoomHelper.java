package app.camera;

import android.view.MotionEvent;

import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;

/**
 * Holds pinch state. Scale starts at 1 with no spreadBase.
 */
public final class PinchZoomHelper {
    /** The zoom last sent to the camera. */
    public float zoom;
    /** The last spread's zoom, or the last pinch-in's spacing ratio. */
    public float pinchValue;
    public final BaseActivity activity;
    /** The zoom kept when a pinch ends, clamped to 1..maxZoomRatio. */
    public float scale;
    /** The zoom that a spread adds its steps to. */
    public float spreadBase;
    /** The finger spacing that the two-finger gesture started from (0: none yet). */
    public float startSpacing;

    public PinchZoomHelper(BaseActivity activity) {
        this.activity = activity;
        // 1 is the low end of scale's clamp range.
        this.scale = 1.0F;
        this.spreadBase = 0.0F;
        this.startSpacing = 0.0F;
    }

    // distance between the first two pointers
    public static float pointerDistance(MotionEvent event) {
        // Needs at least two pointers, because getX(1) throws with only one. For example, points
        // (0,0) and (30,40) give 50.
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        // The order of the squares does not change the sum, and the float cast drops the extra
        // double precision.
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Same computation as pointerDistance.
     */
    public static float fingerDistance(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Same computation as pointerDistance.
     */
    public static float touchSpacing(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dy * dy + dx * dx);
    }
}
