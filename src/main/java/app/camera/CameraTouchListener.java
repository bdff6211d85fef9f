/*
 * Turns touches on a camera screen into tap-to-focus and two-finger zoom. mode chooses which of
 * three activity classes owns the view, and so whose focus and zoom fields are used. All three
 * branches run the same steps: a single-finger down stamps time and position, a move with other
 * than two fingers drifting 10 px cancels the tap, and an up less than 500 ms after the down
 * animates the focus frame and asks the camera view to focus there. Pinch state lives in the
 * activity's PinchZoomHelper, so the baseline and committed scale persist across gestures, and
 * each pointer down clears the baseline.
 */
package app.camera;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVidActivity2;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideActivity3;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideoActivity4;

public final class CameraTouchListener implements View.OnTouchListener {
    /**
     * 0 selects CameraVidActivity2, 1 CameraVideActivity3 and any other value
     * CameraVideoActivity4; activity must be an instance of that class or the casts below throw
     * ClassCastException.
     */
    public final int mode;
    public final BaseActivity activity;
    /**
     * Epoch milliseconds of the last single-finger down, or 0 once a drag has cancelled the tap.
     */
    public long lastTapTime;
    /**
     * Position of that down in view coordinates, the origin for the 10 px drag test.
     */
    public float downX;
    public float downY;

    public CameraTouchListener(BaseActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Each branch returns true for pointer down, pointer up and any two-finger move; every
        // other event returns false and goes on to the view's own touch handling.
        switch (mode) {
            case 0: {
                switch (event.getActionMasked()) {
                    // A single-finger down starts a tap candidate.
                    case MotionEvent.ACTION_DOWN: {
                        if (event.getPointerCount() == 1) {
                            this.lastTapTime = System.currentTimeMillis();
                            this.downX = event.getX();
                            this.downY = event.getY();
                        }
                        break;
                    }
                    // A tap needs the up within 500 ms of the down.
                    // After a drag lastTapTime is 0, so the interval equals the whole current
                    // epoch time and the check fails.
                    case MotionEvent.ACTION_UP: {
                        if (event.getPointerCount() == 1) {
                            // 单击时长判断
                            long currentTime = System.currentTimeMillis();
                            long interval = currentTime - lastTapTime;
                            if (interval < 500) {
                                // Coordinates are relative to the touched view and truncated to
                                // int, so a tap at 123.7 focuses at 123.
                                int viewX = (int) event.getX();
                                int viewY = (int) event.getY();
                                ((CameraVidActivity2) activity).focusView.setVisibility(View.VISIBLE);
                                // 重新设置对焦框的布局参数
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((CameraVidActivity2) activity).focusView.getLayoutParams();
                                ((CameraVidActivity2) activity).focusView.setLayoutParams(layoutParams);
                                //开始对焦
                                ((CameraVidActivity2) activity).focusAnimation.setDuration(500);
                                ((CameraVidActivity2) activity).focusAnimation.setRepeatCount(0);
                                ((CameraVidActivity2) activity).focusAnimation.centerX = viewX;
                                ((CameraVidActivity2) activity).focusAnimation.centerY = viewY;
                                // The hide callback comes from the activity held by
                                // focusAnimation; removing it before reposting makes rapid taps
                                // restart the 500 ms countdown instead of queueing several hides.
                                CameraVidActivity2 host = (CameraVidActivity2) ((CameraVidActivity2) activity).focusAnimation.activity;
                                host.focusView.removeCallbacks(host.hideFocusRunnable);
                                host.focusView.postDelayed(host.hideFocusRunnable, 500);
                                ((CameraVidActivity2) activity).focusView.startAnimation(((CameraVidActivity2) activity).focusAnimation);
                                ((CameraVidActivity2) activity).cameraView.requestFocus(viewX, viewY);
                            }
                        }
                        break;
                    }
                    // A second finger clears startSpacing so the next two-finger move takes its
                    // own spacing as the new baseline; the zoom indicator is shown for the pinch.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        ((CameraVidActivity2) activity).zoomHelper.startSpacing = 0.0f;
                        CameraVidActivity2 host = (CameraVidActivity2) ((CameraVidActivity2) activity).zoomHelper.activity;
                        float maxZoom = host.cameraView.maxZoomRatio;
                        host.zoomIndicator.setVisibility(View.VISIBLE);
                        return true;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        PinchZoomHelper pinch = ((CameraVidActivity2) activity).zoomHelper;
                        CameraVidActivity2 host = (CameraVidActivity2) pinch.activity;
                        // This ends a pinch. The last zoom value is kept as scale, clamped to
                        // 1..maxZoomRatio: with max 5, 6.5 becomes 5 and 0.4 becomes 1. spreadBase
                        // takes pinchValue as the starting value for the next spread.
                        if (pinch.zoom < 1) {
                            pinch.scale = 1.0f;
                        } else if (pinch.zoom > host.cameraView.maxZoomRatio) {
                            pinch.scale = host.cameraView.maxZoomRatio;
                        } else {
                            pinch.scale = pinch.zoom;
                        }
                        // pinchValue equals the zoom only after a spread; after pinching in it
                        // holds the bare spacing ratio. With scale 2 and ratio 0.5 the zoom is 1,
                        // so scale becomes 1 but spreadBase becomes 0.5, and a later 80 px spread
                        // reaches 1.5.
                        pinch.spreadBase = pinch.pinchValue;
                        return true;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Two fingers zoom; any other count falls through to the drag test.
                        if (event.getPointerCount() == 2) {
                            // 双指缩放：按两指间距的变化计算缩放比例
                            PinchZoomHelper pinch = ((CameraVidActivity2) activity).zoomHelper;
                            // Zero marks a baseline still to be taken, so the first two-finger
                            // move after a pointer down measures it from this same event.
                            if (pinch.startSpacing == 0.0f) {
                                pinch.startSpacing = PinchZoomHelper.pointerDistance(event);
                            }
                            float distance = PinchZoomHelper.pointerDistance(event);
                            float startDistance = pinch.startSpacing;
                            // Spreading adds one zoom step per 80 px beyond the baseline, on top
                            // of spreadBase. Baseline 200, spacing 360 and spreadBase 1 give 160 / 80 +
                            // 1 = 3. Pinching in multiplies scale by the spacing ratio: 100
                            // against 200 with scale 2 gives 0.5 * 2 = 1. The value sent to
                            // cameraZoom is not clamped here.
                            if (distance > startDistance) {
                                pinch.zoom = pinch.pinchValue = (distance - startDistance) / 80.0f + pinch.spreadBase;
                            } else {
                                // Equal spacing, as on that first move where the baseline was just
                                // taken from this event, changes nothing and skips the cameraZoom
                                // call.
                                if (!(distance < startDistance)) {
                                    return true;
                                }
                                pinch.zoom = (pinch.pinchValue = distance / startDistance) * pinch.scale;
                            }
                            ((CameraVidActivity2) pinch.activity).cameraView.cameraZoom(pinch.zoom);
                            return true;
                        } else {
                            //判断是否滑动
                            float x = event.getX() - this.downX;
                            float y = event.getY() - this.downY;
                            // A drift of 10 px or more on either axis cancels the tap: moving from
                            // (100, 100) to (104, 112) gives 12 on y and zeroes lastTapTime, while
                            // (106, 107) keeps it.
                            if (Math.abs(x) >= 10 || Math.abs(y) >= 10) {
                                this.lastTapTime = 0;
                            }
                        }
                        break;
                    }
                }
                return false;
            }
            // Same tap and pinch handling as mode 0, reading and writing CameraVideActivity3's
            // fields, with PinchZoomHelper.fingerDistance as the spacing measure.
            case 1: {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (event.getPointerCount() == 1) {
                            this.lastTapTime = System.currentTimeMillis();
                            this.downX = event.getX();
                            this.downY = event.getY();
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (event.getPointerCount() == 1) {
                            // 单击时长判断
                            long currentTime = System.currentTimeMillis();
                            long interval = currentTime - this.lastTapTime;
                            // An up 300 ms after the down focuses; 500 ms or more does nothing.
                            if (interval < 500) {
                                int viewX = (int) event.getX();
                                int viewY = (int) event.getY();
                                ((CameraVideActivity3) this.activity).focusView.setVisibility(View.VISIBLE);
                                // 重新设置对焦框的布局参数
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((CameraVideActivity3) this.activity).focusView.getLayoutParams();
                                ((CameraVideActivity3) this.activity).focusView.setLayoutParams(layoutParams);
                                //开始对焦
                                ((CameraVideActivity3) this.activity).focusAnimation.setDuration(500);
                                ((CameraVideActivity3) this.activity).focusAnimation.setRepeatCount(0);
                                ((CameraVideActivity3) this.activity).focusAnimation.centerX = viewX;
                                ((CameraVideActivity3) this.activity).focusAnimation.centerY = viewY;
                                // Cancelling before reposting leaves one pending hide from these
                                // calls, timed from the latest tap.
                                CameraVideActivity3 host = (CameraVideActivity3) ((CameraVideActivity3) this.activity).focusAnimation.activity;
                                host.focusView.removeCallbacks(host.hideFocusRunnable);
                                host.focusView.postDelayed(host.hideFocusRunnable, 500);
                                ((CameraVideActivity3) this.activity).focusView.startAnimation(((CameraVideActivity3) this.activity).focusAnimation);
                                ((CameraVideActivity3) this.activity).cameraView.requestFocus(viewX, viewY);
                            }
                        }
                        break;
                    }
                    // Clears the baseline and shows the zoom indicator, as in mode 0; the event is
                    // consumed.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        ((CameraVideActivity3) this.activity).zoomHelper.startSpacing = 0.0f;
                        CameraVideActivity3 host = (CameraVideActivity3) ((CameraVideActivity3) this.activity).zoomHelper.activity;
                        float maxZoom = host.cameraView.maxZoomRatio;
                        host.zoomIndicator.setVisibility(View.VISIBLE);
                        return true;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        PinchZoomHelper pinch = ((CameraVideActivity3) this.activity).zoomHelper;
                        CameraVideActivity3 host = (CameraVideActivity3) pinch.activity;
                        // Commits the pinch: zoom under 1 stores scale 1, zoom above maxZoomRatio
                        // stores that maximum, otherwise the zoom itself.
                        if (pinch.zoom < 1) {
                            pinch.scale = 1.0f;
                        } else {
                            if (pinch.zoom > host.cameraView.maxZoomRatio) {
                                pinch.scale = host.cameraView.maxZoomRatio;
                            } else {
                                pinch.scale = pinch.zoom;
                            }
                        }
                        // After a pinch-in this is the spacing ratio, not the zoom, so spreadBase
                        // can fall below 1.
                        pinch.spreadBase = pinch.pinchValue;
                        return true;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (event.getPointerCount() == 2) {
                            // 双指缩放：按两指间距的变化计算缩放比例
                            PinchZoomHelper pinch = ((CameraVideActivity3) this.activity).zoomHelper;
                            // Baseline capture, as in mode 0; cleared on every pointer down.
                            if (pinch.startSpacing == 0.0f) {
                                pinch.startSpacing = PinchZoomHelper.fingerDistance(event);
                            }
                            float distance = PinchZoomHelper.fingerDistance(event);
                            float startDistance = pinch.startSpacing;
                            if (distance > startDistance) {
                                // A spread from baseline 150 to 310 with spreadBase 1.5 gives 160
                                // / 80 + 1.5 = 3.5, sent to cameraZoom unclamped.
                                pinch.zoom = pinch.pinchValue = (distance - startDistance) / 80.0f + pinch.spreadBase;
                            } else {
                                if (!(distance < startDistance)) {
                                    return true;
                                }
                                // Pinching in from 300 to 240 with scale 3 gives ratio 0.8 and
                                // zoom 2.4; pinchValue keeps 0.8.
                                pinch.zoom = (pinch.pinchValue = distance / startDistance) * pinch.scale;
                            }
                            ((CameraVideActivity3) pinch.activity).cameraView.cameraZoom(pinch.zoom);
                            return true;
                        } else {
                            //判断是否滑动
                            float x = event.getX() - this.downX;
                            float y = event.getY() - this.downY;
                            // Same 10 px per-axis drag threshold as mode 0.
                            if (Math.abs(x) >= 10 || Math.abs(y) >= 10) {
                                this.lastTapTime = 0;
                            }
                        }
                        break;
                    }
                }
                return false;
            }
            // Any mode other than 0 or 1 lands here and treats activity as CameraVideoActivity4,
            // with PinchZoomHelper.touchSpacing as the spacing measure.
            default: {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (event.getPointerCount() == 1) {
                            this.lastTapTime = System.currentTimeMillis();
                            this.downX = event.getX();
                            this.downY = event.getY();
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (event.getPointerCount() == 1) {
                            // 单击时长判断
                            long currentTime = System.currentTimeMillis();
                            long interval = currentTime - this.lastTapTime;
                            // Taps shorter than 500 ms focus; a drag during the press has zeroed
                            // lastTapTime, which blocks this.
                            if (interval < 500) {
                                int viewX = (int) event.getX();
                                int viewY = (int) event.getY();
                                ((CameraVideoActivity4) this.activity).focusView.setVisibility(View.VISIBLE);
                                // 重新设置对焦框的布局参数
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((CameraVideoActivity4) this.activity).focusView.getLayoutParams();
                                ((CameraVideoActivity4) this.activity).focusView.setLayoutParams(layoutParams);
                                ((CameraVideoActivity4) this.activity).focusAnimation.setDuration(500);
                                ((CameraVideoActivity4) this.activity).focusAnimation.setRepeatCount(0);
                                ((CameraVideoActivity4) this.activity).focusAnimation.centerX = viewX;
                                ((CameraVideoActivity4) this.activity).focusAnimation.centerY = viewY;
                                // Same cancel-then-repost of the hide callback, so only the latest
                                // tap's 500 ms timer runs from these calls.
                                CameraVideoActivity4 host = (CameraVideoActivity4) ((CameraVideoActivity4) this.activity).focusAnimation.activity;
                                host.focusView.removeCallbacks(host.hideFocusRunnable);
                                host.focusView.postDelayed(host.hideFocusRunnable, 500);
                                ((CameraVideoActivity4) this.activity).focusView.startAnimation(((CameraVideoActivity4) this.activity).focusAnimation);
                                ((CameraVideoActivity4) this.activity).cameraView.requestFocus(viewX, viewY);
                            }
                        }
                        break;
                    }
                    // Second finger: baseline cleared for the next move and zoom indicator shown.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        ((CameraVideoActivity4) this.activity).zoomHelper.startSpacing = 0.0f;
                        CameraVideoActivity4 host = (CameraVideoActivity4) ((CameraVideoActivity4) this.activity).zoomHelper.activity;
                        float maxZoom = host.cameraView.maxZoomRatio;
                        host.zoomIndicator.setVisibility(View.VISIBLE);
                        return true;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        PinchZoomHelper pinch = ((CameraVideoActivity4) this.activity).zoomHelper;
                        CameraVideoActivity4 host = (CameraVideoActivity4) pinch.activity;
                        if (pinch.zoom < 1) {
                            pinch.scale = 1.0f;
                        } else {
                            // Math.min gives the same upper clamp as the if-chains above: with
                            // maxZoomRatio 4, zoom 5.2 stores 4 and zoom 2.5 stores 2.5.
                            pinch.scale = Math.min(pinch.zoom, host.cameraView.maxZoomRatio);
                        }
                        // spreadBase becomes the last pinchValue, the zoom after a spread or the
                        // ratio after a pinch-in.
                        pinch.spreadBase = pinch.pinchValue;
                        return true;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (event.getPointerCount() == 2) {
                            // 双指缩放：按两指间距的变化计算缩放比例
                            PinchZoomHelper pinch = ((CameraVideoActivity4) this.activity).zoomHelper;
                            if (pinch.startSpacing == 0.0f) {
                                pinch.startSpacing = PinchZoomHelper.touchSpacing(event);
                            }
                            float distance = PinchZoomHelper.touchSpacing(event);
                            float startDistance = pinch.startSpacing;
                            if (distance > startDistance) {
                                // A spread from 100 to 260 with spreadBase 1 gives 160 / 80 + 1 =
                                // 3.
                                pinch.zoom = pinch.pinchValue = (distance - startDistance) / 80.0f + pinch.spreadBase;
                            } else {
                                if (!(distance < startDistance)) {
                                    return true;
                                }
                                // Pinching in from 400 to 200 with scale 4 gives ratio 0.5 and
                                // zoom 2; pinchValue keeps 0.5.
                                pinch.zoom = (pinch.pinchValue = distance / startDistance) * pinch.scale;
                            }
                            ((CameraVideoActivity4) pinch.activity).cameraView.cameraZoom(pinch.zoom);
                            return true;
                        } else {
                            //判断是否滑动
                            final float x = event.getX() - this.downX;
                            final float y = event.getY() - this.downY;
                            if (Math.abs(x) >= 10 || Math.abs(y) >= 10) {
                                // Drift of 10 px or more cancels the pending tap.
                                this.lastTapTime = 0;
                            }
                        }
                        break;
                    }
                }
                return false;
            }
        }
    }
}
