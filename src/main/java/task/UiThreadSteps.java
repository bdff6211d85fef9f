/*
 * One Runnable carries several small UI steps: run switches on kind and casts target to the type
 * that case expects, so a target of the wrong type fails with ClassCastException. Each case
 * reaches what it needs through the target's public fields or methods. Every kind not listed, not
 * only 21, falls to the default, which always treats target as an AdConfigTask.
 */
package task;

import android.app.Activity;

import app.callback.AdConfigTask;
import app.camera.PdfDownloadCallback;
import app.common.ToastUtils;
import app.dispatch.TypedHolder;
import app.ids.RequestCleaner;
import app.permission.PermissionRequestFlow;
import app.permission.PermissionRequestHelper;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity2;

/**
 * The app's small UI-thread steps: kind picks the step, target is what it works on. 14-17: the steps
 * of a permission request (target: its helper, its activity or its flow); 18: the ID-card PDF's
 * download failed, tell the user (target: its PdfDownloadCallback); 19: the retake screen's focus
 * bracket goes; 20: a file conversion failed, tell the user (target: the type 24 TypedHolder); 21:
 * the ad config answer had no body (target: the AdConfigTask).
 */
public final class UiThreadSteps implements Runnable {
    public final int kind;
    public final Object target;

    public UiThreadSteps(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                // A permission group is answered: go on with the request.
                ((PermissionRequestHelper) target).finishRequest();
                break;
            case 15: {
                // No settings page could be opened, so no result will come: the request ends as it stands.
                PermissionRequestHelper helper = (PermissionRequestHelper) target;
                // The request code is read from the host's arguments bundle under "request_code"
                // and passed straight back as the result.
                helper.onPermissionResult(helper.host.getArguments().getInt("request_code"));
                break;
            }
            case 16:
                RequestCleaner.cleanUp((Activity) target);
                break;
            case 17:
                ((PermissionRequestFlow) target).resolveResults();
                break;
            case 18: {
                // The callback reaches its CameraActivity through two parent links; resources are
                // released before the failure toast is shown.
                CameraActivity activity = ((PdfDownloadCallback) target).parent.parent.activity;
                activity.releaseResources();
                ToastUtils.show(activity.getString(R.string.toast_download_fail));
                break;
            }
            case 19: {
                // The tap-to-focus bracket goes away 3 s after the tap.
                CameraActivity2 activity = (CameraActivity2) target;
                // Clearing the flag and the rectangle together leaves the view nothing to draw;
                // postInvalidate schedules the redraw that removes the bracket.
                activity.isFocusing = false;
                activity.focusView.setFocusing(false);
                activity.focusView.focusRect = null;
                activity.focusView.postInvalidate();
                break;
            }
            case 20:
                // The holder's extra must be an Activity; it serves only to look up the toast
                // text.
                Activity activity = (Activity) ((TypedHolder) target).extra;
                ToastUtils.show(activity.getString(R.string.network_anomaly));
                break;
            // Any unlisted kind also lands here, and a target that is not an AdConfigTask throws.
            default:
                ((AdConfigTask) target).onError("Error:empty body");
                break;
        }
    }
}
