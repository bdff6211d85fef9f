package androidx.constraintlayout.motion.widget;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import app.device.DeviceInfo;

/**
 * The app's small tasks, by kind: 25 starts the analytics SDK with the app key in c for the
 * context in b (run on its own thread by SplashInitTask).
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int kind, Object target, Object arg) {
        this.a = kind;
        this.b = target;
        this.c = arg;
    }

    @Override
    public void run() {
        Context context = (Context) b;
        UMConfigure.init(context, (String) c, DeviceInfo.getChannel(context), 1, "");
    }
}
