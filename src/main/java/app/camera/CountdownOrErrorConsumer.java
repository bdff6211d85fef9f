package app.camera;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideoActivity4;
import com.lorreria.jzmfsmgjj.ui.activity.setting.EditNameActivity;

import app.common.ToastUtils;
import io.reactivex.functions.Consumer;

/**
 * Mode 0 receives a Long tick. Any other mode treats the value as a Throwable and needs an
 * EditNameActivity host, or the cast throws.
 */
public final class CountdownOrErrorConsumer implements Consumer {
    public final int mode;
    public final BaseActivity activity;

    /**
     * The constructor's type argument becomes mode.
     */
    public CountdownOrErrorConsumer(BaseActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) {
        switch (mode) {
            case 0: {
                // Mode 0 also needs a CameraVideoActivity4 host, because every step below casts to
                // it.
                Long num = (Long) t;
                // time = 11 - tick, so tick 1 shows "0:10" and tick 6 shows "0:05". Single digits
                // get an extra 0 to keep two places.
                final long time = 10 - (num - 1);
                if (time < 10) {
                    ((CameraVideoActivity4) activity).recordTimeText.setText("0:0" + time);
                } else {
                    ((CameraVideoActivity4) activity).recordTimeText.setText("0:" + time);
                }
                ((CameraVideoActivity4) activity).recordProgress.setProgress((int) time);
                // time is 10 only on tick 1. That tick posts CameraVideoUiRunnable mode 1, which
                // stops recording 300 ms later.
                if (time == 10) {
                    ((CameraVideoActivity4) activity).recordTimeText.postDelayed(new CameraVideoUiRunnable((CameraVideoActivity4) activity, 1), 300);
                }
                break;
            }
            default: {
                // Error path: only the serverException string is shown.
                final Throwable throwable = (Throwable) t;
                ToastUtils.show(((EditNameActivity) activity).getString(R.string.serverException));
                break;
            }
        }
    }
}
