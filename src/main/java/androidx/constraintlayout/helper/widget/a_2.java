package androidx.constraintlayout.helper.widget;

import android.app.Activity;

import app.callback.AdConfigTask;
import app.common.ToastUtils;
import app.dispatch.TypedHolder;

import com.lorreria.jzmfsmgjj.R;

/**
 * The app's small UI-thread steps under one name (not ConstraintLayout's): kind picks the step,
 * target is what it works on. 20: a file conversion failed, tell the user (target: the type 24
 * TypedHolder); 21: the ad config answer had no body (target: the AdConfigTask).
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
            case 20:
                Activity activity = (Activity) ((TypedHolder) target).extra;
                ToastUtils.show(activity.getString(R.string.network_anomaly));
                break;
            default:
                ((AdConfigTask) target).onError("Error:empty body");
                break;
        }
    }
}
