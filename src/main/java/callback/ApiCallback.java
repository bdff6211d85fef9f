/*
 * One class serves as both the success and the error consumer of the request, told apart by mode.
 * Both paths first hide the loading indicator, then report through a toast.
 */
package callback;

import app.common.ToastUtils;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.ResetPwdRequestBean;
import com.lorreria.jzmfsmgjj.ui.activity.login.ResetPasswordActivity;

import io.reactivex.functions.Consumer;

/**
 * The reset password answer. Mode 0 gets the server's answer: on success its message is shown and
 * the screen closes; any other mode gets the request's error.
 */
public final class ApiCallback implements Consumer<Object> {
    public final ResetPasswordActivity activity;
    public final int mode;

    public ApiCallback(ResetPasswordActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void accept(Object t) {
        // Hiding runs before the mode check, so the indicator is cleared on errors too.
        activity.hideLoading();
        if (mode != 0) {
            ToastUtils.show(activity.getString(R.string.netError));
            return;
        }
        // In mode 0, a value of any other type throws ClassCastException.
        ResetPwdRequestBean bean = (ResetPwdRequestBean) t;
        // Any ret other than 200 shows the envelope's msg and leaves the screen open. With ret 200
        // the inner message is shown, and only data code 0 also closes the screen. For example,
        // ret 200 with code 1 shows the message but keeps the form.
        if (200 != bean.getRet()) {
            ToastUtils.show(bean.getMsg());
        } else {
            ToastUtils.show(bean.getData().getMsg());
            if (bean.getData().getCode() == 0) activity.finish();
        }
    }
}
