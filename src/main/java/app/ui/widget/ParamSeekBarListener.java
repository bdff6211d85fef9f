/*
 * Handles seek bars for camera capture settings, choosing behaviour by kind: kind 0 drives a
 * white-balance bar whose callback is a CameraParamController, and kinds 3, 4 and 5 drive the
 * exposure bar of three camera activities. While dragging, each progress change writes a
 * CaptureRequest key into the shared request builder, calls updatePreview and updates a text
 * label. Drag start shows that label with an animation and drag end hides it; for white balance,
 * drag end also snaps the bar to the middle of its band and reapplies the mode. Any other kind is
 * ignored.
 */
package app.ui.widget;

import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import app.camera.CameraParamController;
import app.common.Logger;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVidActivity2;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideActivity3;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideoActivity4;
import com.lorreria.jzmfsmgjj.ui.view.AwbSeekBar;

import seekbar.AwbCallback;

public final class ParamSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Selects the branch in every callback and fixes the type target must have: AwbSeekBar for 0,
     * the matching activity for 3 to 5.
     */
    public final int kind;
    /**
     * Cast in each callback, so a target that does not match kind throws ClassCastException.
     */
    public final Object target;

    public ParamSeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Object t = target;
        // fromUser is not checked, so programmatic progress changes apply settings too.
        switch (kind) {
            case 0: {
                // For kind 0 the target is the bar itself; its listener field carries the
                // controller that owns the builder and the label.
                AwbSeekBar awbBar = (AwbSeekBar) t;
                int value = progress;
                // Stored so onStopTrackingTouch can snap from the last value reached during the
                // drag.
                awbBar.currentValue = value;
                AwbCallback callback = awbBar.onAwbChangeListener;
                // With no callback the value is still stored but nothing is applied; a callback
                // that is set must be a CameraParamController.
                if (callback != null) {
                    // Bands are ten wide and centered on multiples of ten, except the first (0 to
                    // 4) and the last (65 to 69); values of 70 or more, or negative, change
                    // nothing. For example 37 falls in 35 to 44 and selects incandescent.
                    if (value >= 0 && value < 5) {
                        CameraParamController controller = (CameraParamController) callback;
                        controller.awbModeText.setText("自动");
                        // Each band sets the label, writes CONTROL_AWB_MODE into the shared
                        // builder, then calls updatePreview.
                        controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_AUTO);
                        controller.updatePreview();
                    } else if (5 <= value && value < 15) {
                        CameraParamController controller = (CameraParamController) callback;
                        controller.awbModeText.setText("多云");
                        controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT);
                        controller.updatePreview();
                    } else if (15 <= value && value < 25) {
                        CameraParamController controller = (CameraParamController) callback;
                        controller.awbModeText.setText("白天");
                        controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT);
                        controller.updatePreview();
                    } else if (25 <= value && value < 35) {
                        CameraParamController controller = (CameraParamController) callback;
                        controller.awbModeText.setText("日光灯");
                        controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT);
                        controller.updatePreview();
                    } else if (35 <= value && value < 45) {
                        CameraParamController controller = (CameraParamController) callback;
                        controller.awbModeText.setText("白炽灯");
                        controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT);
                        controller.updatePreview();
                    } else if (45 <= value && value < 55) {
                        CameraParamController controller = (CameraParamController) callback;
                        controller.awbModeText.setText("阴影");
                        controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_SHADE);
                        controller.updatePreview();
                    } else if (55 <= value && value < 65) {
                        CameraParamController controller = (CameraParamController) callback;
                        controller.awbModeText.setText("黄昏");
                        controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_TWILIGHT);
                        controller.updatePreview();
                    } else if (65 <= value && value < 70) {
                        CameraParamController controller = (CameraParamController) callback;
                        controller.awbModeText.setText("暖光");
                        controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_WARM_FLUORESCENT);
                        controller.updatePreview();
                    }
                }
                break;
            }
            // Kinds 3, 4 and 5 run the same exposure logic against three activity types that each
            // expose gainCheck, cameraHelper, exposureText and the two animations.
            case 3:
                // Only the seek bar with id R.id.x14xz1 is handled; other bars sharing this
                // listener are ignored.
                if (seekBar.getId() == R.id.x14xz1) {
                    CameraVidActivity2 activity = (CameraVidActivity2) t;
                    // The check box chooses the key: checked writes exposure compensation,
                    // unchecked writes sensor exposure time.
                    if (activity.gainCheck.isChecked()) {
                        // A null compensation range skips the update without any label change,
                        // unlike the exposure time branch, which shows a failure label.
                        if (activity.cameraHelper.aeCompensationRange != null) {
                            // The range is logged on every progress change of the drag.
                            Logger.log("CameraVideoActivity", "曝光增益范围：" + activity.cameraHelper.aeCompensationRange.toString());
                            int upper = ((Integer) activity.cameraHelper.aeCompensationRange.getUpper()).intValue();
                            int lower = ((Integer) activity.cameraHelper.aeCompensationRange.getLower()).intValue();
                            // Progress units per compensation step, using integer division; with a
                            // range of -12 to 12 the divisor is 100 / 24 = 4.
                            int divisor = 100 / (upper - lower);
                            // With that range, progress 50 gives 12 - 12 = 0, progress 0 gives
                            // -12, and progress 100 gives 25 - 12 = 13, which the next line clamps
                            // to 12.
                            int diff = (progress / divisor) - upper;
                            // The clamps keep the value inside the range the camera reported.
                            if (diff > upper) diff = upper;
                            if (diff < lower) diff = lower;
                            CameraParamController helper = activity.cameraHelper;
                            // The builder is shared with the controller, so the new key is written
                            // into its request before updatePreview is called.
                            helper.requestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, Integer.valueOf(diff));
                            helper.updatePreview();
                            // The label shows the clamped value, not the raw progress.
                            activity.exposureText.setText("曝光增益：" + diff);
                        }
                    } else if (activity.cameraHelper.exposureTimeRange == null) {
                        activity.exposureText.setText("获取曝光时间失败");
                    } else {
                        Logger.log("CameraVideoActivity", "曝光时间范围：" + activity.cameraHelper.exposureTimeRange.toString());
                        long upper = ((Long) activity.cameraHelper.exposureTimeRange.getUpper()).longValue();
                        long lower = ((Long) activity.cameraHelper.exposureTimeRange.getLower()).longValue();
                        long range = upper - lower;
                        // Linear map of 0 to 100 onto the range, computed in long because progress
                        // times range is promoted. For a range of 1000 to 1001000 ns, progress 25
                        // gives 250000 + 1000 = 251000 ns.
                        long value = ((progress * range) / 100L) + lower;
                        CameraParamController helper = activity.cameraHelper;
                        // SENSOR_EXPOSURE_TIME is in nanoseconds, and the label shows that raw
                        // number.
                        helper.requestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, Long.valueOf(value));
                        helper.updatePreview();
                        activity.exposureText.setText("曝光时间：" + value);
                    }
                }
                break;
            case 4:
                if (seekBar.getId() == R.id.x14xz1) {
                    // Same flow as kind 3, for CameraVideActivity3, logging through Log.e.
                    CameraVideActivity3 activity = (CameraVideActivity3) t;
                    if (activity.gainCheck.isChecked()) {
                        if (activity.cameraHelper.aeCompensationRange != null) {
                            Log.e("CameraVideoActivity", "曝光增益范围：" + activity.cameraHelper.aeCompensationRange.toString());
                            int upper = ((Integer) activity.cameraHelper.aeCompensationRange.getUpper()).intValue();
                            int lower = ((Integer) activity.cameraHelper.aeCompensationRange.getLower()).intValue();
                            // Same divisor and offset as kind 3; a range of -12 to 12 and progress
                            // 75 gives 18 - 12 = 6.
                            int divisor = 100 / (upper - lower);
                            int diff = (progress / divisor) - upper;
                            if (diff > upper) diff = upper;
                            if (diff < lower) diff = lower;
                            CameraParamController helper = activity.cameraHelper;
                            helper.requestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, Integer.valueOf(diff));
                            helper.updatePreview();
                            activity.exposureText.setText("曝光增益：" + diff);
                        }
                    } else if (activity.cameraHelper.exposureTimeRange == null) {
                        activity.exposureText.setText("获取曝光时间失败");
                    } else {
                        Log.e("CameraVideoActivity", "曝光时间范围：" + activity.cameraHelper.exposureTimeRange.toString());
                        long upper = ((Long) activity.cameraHelper.exposureTimeRange.getUpper()).longValue();
                        long lower = ((Long) activity.cameraHelper.exposureTimeRange.getLower()).longValue();
                        long range = upper - lower;
                        // Same linear map as kind 3, so progress 100 lands exactly on upper.
                        long value = ((progress * range) / 100L) + lower;
                        CameraParamController helper = activity.cameraHelper;
                        helper.requestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, Long.valueOf(value));
                        helper.updatePreview();
                        activity.exposureText.setText("曝光时间：" + value);
                    }
                }
                break;
            case 5:
                if (seekBar.getId() == R.id.x14xz1) {
                    // Same flow as kind 3, for CameraVideoActivity4.
                    CameraVideoActivity4 activity = (CameraVideoActivity4) t;
                    if (activity.gainCheck.isChecked()) {
                        if (activity.cameraHelper.aeCompensationRange != null) {
                            Log.e("CameraVideoActivity", "曝光增益范围：" + activity.cameraHelper.aeCompensationRange.toString());
                            int upper = ((Integer) activity.cameraHelper.aeCompensationRange.getUpper()).intValue();
                            int lower = ((Integer) activity.cameraHelper.aeCompensationRange.getLower()).intValue();
                            int divisor = 100 / (upper - lower);
                            int diff = (progress / divisor) - upper;
                            if (diff > upper) diff = upper;
                            // The lower clamp is written as a conditional, with the same effect as
                            // in the other kinds.
                            diff = diff < lower ? lower : diff;
                            CameraParamController helper = activity.cameraHelper;
                            helper.requestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, Integer.valueOf(diff));
                            helper.updatePreview();
                            activity.exposureText.setText("曝光增益：" + diff);
                        }
                    } else if (activity.cameraHelper.exposureTimeRange == null) {
                        activity.exposureText.setText("获取曝光时间失败");
                    } else {
                        Logger.log("CameraVideoActivity", "曝光时间范围：" + activity.cameraHelper.exposureTimeRange.toString());
                        long upper = ((Long) activity.cameraHelper.exposureTimeRange.getUpper()).longValue();
                        long lower = ((Long) activity.cameraHelper.exposureTimeRange.getLower()).longValue();
                        // The range is computed inline, so progress 0 gives exactly lower.
                        long value = (progress * (upper - lower) / 100L) + lower;
                        CameraParamController helper = activity.cameraHelper;
                        helper.requestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, Long.valueOf(value));
                        helper.updatePreview();
                        activity.exposureText.setText("曝光时间：" + value);
                    }
                }
                break;
        }
    }

    /**
     * Shows the value label when a drag starts.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Object t = target;
        switch (kind) {
            case 0: {
                // Kind 0 shows the controller's label rather than one on the bar, so the callback
                // must already be set when a drag begins.
                CameraParamController controller = (CameraParamController) ((AwbSeekBar) t).onAwbChangeListener;
                controller.awbModeText.setVisibility(View.VISIBLE);
                controller.awbModeText.startAnimation(controller.showAnimation);
                break;
            }
            case 3: {
                CameraVidActivity2 activity = (CameraVidActivity2) t;
                // Kinds 3 to 5 show the activity's exposure label with its show animation.
                activity.exposureText.setVisibility(View.VISIBLE);
                activity.exposureText.startAnimation(activity.showAnimation);
                break;
            }
            case 4: {
                CameraVideActivity3 activity = (CameraVideActivity3) t;
                activity.exposureText.setVisibility(View.VISIBLE);
                activity.exposureText.startAnimation(activity.showAnimation);
                break;
            }
            case 5: {
                CameraVideoActivity4 activity = (CameraVideoActivity4) t;
                activity.exposureText.setVisibility(View.VISIBLE);
                activity.exposureText.startAnimation(activity.showAnimation);
                break;
            }
        }
    }

    /**
     * Ends a drag: snaps AWB to its band or hides the exposure label.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Object t = target;
        switch (kind) {
            case 0: {
                AwbSeekBar awbBar = (AwbSeekBar) t;
                // Snapping uses the value stored in onProgressChanged rather than reading the
                // bar's progress.
                int value = awbBar.currentValue;
                int snap;
                // Each band snaps to its center multiple of ten, so 37 becomes 40 and 66 becomes
                // 70.
                if (value >= 0 && value < 5) {
                    awbBar.setProgress(0);
                    snap = 0;
                } else if (5 <= value && value < 15) {
                    awbBar.setProgress(10);
                    snap = 10;
                } else if (15 <= value && value < 25) {
                    awbBar.setProgress(20);
                    snap = 20;
                } else if (25 <= value && value < 35) {
                    awbBar.setProgress(30);
                    snap = 30;
                } else if (35 <= value && value < 45) {
                    awbBar.setProgress(40);
                    snap = 40;
                } else if (45 <= value && value < 55) {
                    awbBar.setProgress(50);
                    snap = 50;
                } else if (55 <= value && value < 65) {
                    awbBar.setProgress(60);
                    snap = 60;
                } else if (65 <= value && value < 70) {
                    awbBar.setProgress(70);
                    snap = 70;
                } else {
                    // A value outside all bands leaves the bar where it is, but snap 0 still
                    // selects auto white balance below.
                    snap = 0;
                }

                AwbCallback callback = awbBar.onAwbChangeListener;
                // Without a callback the bar is snapped, but no mode is written and the label is
                // not hidden.
                if (callback != null) {
                    CameraParamController controller = (CameraParamController) callback;
                    // Reapplies the mode for the snapped value with the same labels and modes as
                    // the bands in onProgressChanged; snap only holds one of these eight
                    // multiples, so default is never reached.
                    switch (snap) {
                        case 0:
                            controller.awbModeText.setText("自动");
                            controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_AUTO);
                            break;
                        case 10:
                            controller.awbModeText.setText("多云");
                            controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT);
                            break;
                        case 20:
                            controller.awbModeText.setText("白天");
                            controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT);
                            break;
                        case 30:
                            controller.awbModeText.setText("日光灯");
                            controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT);
                            break;
                        case 40:
                            controller.awbModeText.setText("白炽灯");
                            controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT);
                            break;
                        case 50:
                            controller.awbModeText.setText("阴影");
                            controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_SHADE);
                            break;
                        case 60:
                            controller.awbModeText.setText("黄昏");
                            controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_TWILIGHT);
                            break;
                        case 70:
                            controller.awbModeText.setText("暖光");
                            controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_WARM_FLUORESCENT);
                            break;
                        default:
                            break;
                    }
                    // A single updatePreview after the switch sends the chosen mode, then the
                    // label fades out.
                    controller.updatePreview();
                    controller.awbModeText.startAnimation(controller.hideAnimation);
                    controller.awbModeText.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 3: {
                CameraVidActivity2 activity = (CameraVidActivity2) t;
                // Kinds 3 to 5 only hide the label; the last value applied during the drag stays
                // in effect.
                activity.exposureText.startAnimation(activity.hideAnimation);
                activity.exposureText.setVisibility(View.INVISIBLE);
                break;
            }
            case 4: {
                CameraVideActivity3 activity = (CameraVideActivity3) t;
                activity.exposureText.startAnimation(activity.hideAnimation);
                activity.exposureText.setVisibility(View.INVISIBLE);
                break;
            }
            case 5: {
                CameraVideoActivity4 activity = (CameraVideoActivity4) t;
                activity.exposureText.startAnimation(activity.hideAnimation);
                activity.exposureText.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
