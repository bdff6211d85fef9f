package androidx.constraintlayout.helper.widget;

import app.ids.RequestCleaner;
import app.permission.PermissionRequestFlow;
import app.permission.PermissionRequestHelper;

import android.app.Activity;

import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity2;

/**
 * The app's small posted steps (not ConstraintLayout's): kind picks the step, target is what it
 * works on.
 */
public final class a_2 implements Runnable {

    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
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
                helper.onPermissionResult(helper.host.getArguments().getInt("request_code"));
                break;
            }
            case 16:
                RequestCleaner.cleanUp((Activity) target);
                break;
            case 17:
                ((PermissionRequestFlow) target).resolveResults();
                break;
            case 19: {
                // The tap-to-focus bracket goes away 3 s after the tap.
                CameraActivity2 activity = (CameraActivity2) target;
                activity.isFocusing = false;
                activity.focusView.setFoucuing(false);
                activity.focusView.focusRect = null;
                activity.focusView.postInvalidate();
                break;
            }
            default:
                break;
        }
    }
}
