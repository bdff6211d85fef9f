/*
 * Reapplies a new duration to the toast held by ToastWrapperBase and shows it again; does nothing
 * while no toast is held.
 */
package app.common;

import android.widget.Toast;

/**
 * 设置时长并显示toast
 */
public final class ToastDurationSetter extends ToastWrapperBase {

    public ToastDurationSetter(ToastUtils toastUtils) {
        super(toastUtils);
    }

    @Override
    public final void setDuration(int duration) {
        Toast current = toast;
        if (current == null) {
            return;
        }
        current.setDuration(duration);
        toast.show();
    }
}
