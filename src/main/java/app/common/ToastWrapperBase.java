package app.common;

import android.widget.Toast;

/**
 * Wraps one Toast for ToastUtils.
 */
public abstract class ToastWrapperBase extends ToastBase implements ToastView {
    public final ToastUtils toastUtils;
    protected Toast toast;

    public ToastWrapperBase(ToastUtils toastUtils) {
        this.toastUtils = toastUtils;
    }

    public abstract void setDuration(int duration);

    @Override
    public void show() {
        // Nothing happens until a subclass has set toast.
        if (toast != null) {
            toast.show();
        }
    }
}
