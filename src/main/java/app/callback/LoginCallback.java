package app.callback;

import app.common.ToastUtils;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.SKUserInfo;
import com.lorreria.jzmfsmgjj.ui.activity.login.SKLoginActivity;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;

import io.reactivex.functions.Consumer;

/**
 * The profile answer after a login. Mode 0 gets the profile: kept through CacheHelper, then the
 * login screen closes; any other mode gets the request's error.
 */
public final class LoginCallback implements Consumer<Object> {
    public final SKLoginActivity activity;
    public final int mode;

    public LoginCallback(SKLoginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void accept(Object result) {
        // On the error side the received value is not read, and a fixed network-error text is
        // shown instead.
        if (mode != 0) {
            ToastUtils.show(activity.getString(R.string.netError));
            return;
        }
        SKUserInfo userInfo = (SKUserInfo) result;
        // There are two checks in order: the response must carry 200, then the payload code must
        // be 0. Either failure shows the message from that level and keeps the screen open.
        if (200 != userInfo.getRet()) {
            ToastUtils.show(userInfo.getMsg());
        } else if (userInfo.getData().getCode() == 0) {
            // The profile is stored before finish, so it is already in place when the screen
            // closes.
            CacheHelper.saveUserInfo(userInfo);
            activity.finish();
        } else {
            ToastUtils.show(userInfo.getData().getMsg());
        }
    }
}
