package androidx.constraintlayout.motion.widget;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import app.callback.AdConfigTask;
import app.device.DeviceInfo;

import okhttp3.Response;

/**
 * The app's small UI-thread steps with an argument under one name (not ConstraintLayout's).
 * 23: the ad config request answered with an error status; 24: reading its answer failed;
 * 25: start the analytics SDK with the app key in arg for the context in target.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public a_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                ((AdConfigTask) target).onError("Error:" + ((Response) arg).code());
                break;
            case 25:
                UMConfigure.init((Context) target, (String) arg, DeviceInfo.getChannel((Context) target), 1, "");
                break;
            default:
                ((AdConfigTask) target).onError("Error:" + ((Exception) arg).getMessage());
                break;
        }
    }
}
