package app.camera;

import android.view.MotionEvent;

import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;

/**
 * Holds pinch state. Scale starts at 1 with no offset.
 */
public final class PinchZoomHelper {
    public float focusX;
    public float focusY;
    public final BaseActivity activity;
    public float scale;
    public float offsetX;
    public float offsetY;

    public PinchZoomHelper(BaseActivity activity) {
        this.activity = activity;
        this.scale = 1.0F;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
    }

    // distance between the first two pointers
    public static float pointerDistance(MotionEvent event) {
        // Needs at least two pointers, because getX(1) throws with only one. For example, points
        // (0,0) and (30,40) give 50.
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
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
