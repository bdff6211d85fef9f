/*
 * Touch listener that records where a single-finger gesture starts and consumes multi-finger
 * events. It returns true for pointer down and up and for two-finger moves, and false for
 * everything else so the view still handles them.
 */
package app.camera;

import android.view.MotionEvent;
import android.view.View;

public final class TapDetectorListener implements View.OnTouchListener {
    public float startX;
    public float startY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // These are MotionEvent action codes: 0 for down, 2 for move, and 5 and 6 for an extra
        // pointer going down and up.
        switch(event.getActionMasked()) {
            case 0:
                if (event.getPointerCount() == 1) {
                    System.currentTimeMillis();
                    this.startX = event.getX();
                    this.startY = event.getY();
                }
                break;
            case 2:
                // two fingers are handled as a pinch
                if (event.getPointerCount() == 2) {
                    return true;
                }
                // Offset of the current point from the touch-down point, in view pixels.
                float x = (event.getX() - this.startX);
                float y = (event.getY() - this.startY);
                if (!(Math.abs(x) >= 10.0F)) {
                    Math.abs(y);
                }
                break;
            case 5:
            case 6:
                return true;
        }

        return false;
    }
}
