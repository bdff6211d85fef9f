/*
 * Receives the result of a login or registration request and updates the screen that made it. Each
 * callback picks its branch from the type and casts the target presenter; when that presenter has
 * no view it goes no further. A login reply with ret 200 and user info stores the token and user
 * id, posts a login event and requests the profile, whose result goes to two LoginCallback
 * instances. A registration reply finishes the activity on success, and other outcomes show a
 * toast.
 */
package app.login.response;

import android.text.TextUtils;

import app.callback.LoginCallback;
import app.common.Logger;
import app.common.ToastUtils;
import app.login.LoginPresenter;
import org.greenrobot.eventbus.EventBus;
import app.network.ApiClient;
import app.observer.BaseObserver;
import app.register.RegisterPresenter;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.AppRegistRequestBean;
import com.lorreria.jzmfsmgjj.bean.LogininBean;
import com.lorreria.jzmfsmgjj.bean.event.LoginEventBus;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.login.RegistActivity;
import com.lorreria.jzmfsmgjj.ui.activity.login.SKLoginActivity;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;
import com.lorreria.jzmfsmgjj.utils.sys.AppVersionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Handles both login and registration responses. Type 0 means login, with a LoginPresenter target.
 * Any other type means registration, with a RegisterPresenter target whose own view is the
 * activity. A target of the wrong type fails with ClassCastException.
 */
public final class LoginResponseObserver extends BaseObserver {

    public final Object target;
    public final int type;

    public LoginResponseObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onError(Throwable e) {
        // Login shows a fixed network-error string from resources. Registration shows the
        // exception's own message, and a null message becomes the ToastUtils placeholder.
        switch (type) {
            case 0:
                Logger.log("fileBean---e->" + e.getMessage());
                LoginPresenter loginPresenter = (LoginPresenter) this.target;
                // The view is checked before any UI call; without a view the error is only logged.
                if (loginPresenter.view != null) {

                    ((BaseActivity) loginPresenter.view).hideLoading();

                    ((SKLoginActivity) loginPresenter.view).hideLoading();
                    ToastUtils.show(((SKLoginActivity) loginPresenter.view).getString(R.string.netError));
                }
                break;
            default:
                Logger.log("fileBean---e->" + e.getMessage());
                RegisterPresenter registerPresenter = (RegisterPresenter) this.target;
                if (registerPresenter.view != null) {
                    ((BaseActivity) registerPresenter.view).hideLoading();
                    ToastUtils.show(e.getMessage());
                }
                break;
        }
    }

    @Override
    public final void onNext(Object model) {
        switch (type) {
            case 0:
                LogininBean loginBean = (LogininBean) model;
                Logger.log("fileBean---->" + loginBean);
                LoginPresenter loginPresenter = (LoginPresenter) this.target;
                if (loginPresenter.view != null) {
                    ((BaseActivity) loginPresenter.view).hideLoading();
                    ((SKLoginActivity) loginPresenter.view).hideLoading();
                    Logger.log("loginBean---->" + loginBean);
                    // 200:success
                    if(200 != loginBean.getRet()){
                        String errorMsg = loginBean.getMsg();
                        Logger.log("loginBean--errorMsg-->"+errorMsg);
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.show(errorMsg);
                        } else {
                            ToastUtils.show(((SKLoginActivity) loginPresenter.view).getResources().getString(R.string.systemError));
                        }
                    }else{
                        List<LogininBean.DataBean.InfoBean> dataBeans = loginBean.getData().getInfo();
                        // Only the first info entry is used. Its token and user id are saved and a
                        // login event is posted before the profile request is made.
                        if (null != dataBeans && !dataBeans.isEmpty()) {
                            String token = dataBeans.get(0).getToken();
                            String userId = dataBeans.get(0).getUser_id();
                            CacheHelper.saveToken(token);
                            CacheHelper.saveUserId(userId);
                            EventBus.getDefault().post(new LoginEventBus());
                            ApiClient apiClient = ApiClient.getInstance();
                            // The same activity backs both callbacks; 0 and 1 select the success
                            // and failure handlers passed to subscribe.
                            LoginCallback onSuccess = new LoginCallback((SKLoginActivity) loginPresenter.view, 0);
                            LoginCallback onFailure = new LoginCallback((SKLoginActivity) loginPresenter.view, 1);
                            String version = AppVersionUtil.getVersion();
                            String channel = AppVersionUtil.getAppMetaData("channel_num");
                            // The request runs on the io scheduler and its result is delivered on
                            // the Android main thread, where the callbacks touch the activity.
                            apiClient.api.fetchProfile("android", version, channel, "YOUR_APP_KEY", userId, token)
                                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onFailure);
                        } else {
                            // A 200 reply with no info entries falls back to the message inside
                            // data.
                            String errorMsg = loginBean.getData().getMsg();

                            if (!TextUtils.isEmpty(errorMsg)) {
                                ToastUtils.show(errorMsg);
                            } else {
                                ToastUtils.show(((SKLoginActivity) loginPresenter.view).getResources().getString(R.string.systemError));
                            }
                        }

                    }
                }
                break;
            default:
                AppRegistRequestBean registerBean = (AppRegistRequestBean) model;
                Logger.log("registerBean---->" + registerBean);
                RegisterPresenter registerPresenter = (RegisterPresenter) this.target;
                if (registerPresenter.view != null) {
                    ((BaseActivity) registerPresenter.view).hideLoading();
                    RegistActivity activity = (RegistActivity) registerPresenter.view;
                    activity.hideLoading();

                    // 200:success
                    if(200 != registerBean.getRet()){
                        ToastUtils.show(registerBean.getMsg());
                    }else{
                        if(registerBean.getData().getCode() == 0){
                            ToastUtils.show(activity.getString(R.string.regist_success));
                            activity.finish();
                        }else{
                            ToastUtils.show(registerBean.getData().getMsg());
                        }
                    }

                }
                break;
        }
    }
}
