package app.login.response;

import android.text.TextUtils;

import app.callback.LoginCallback;
import app.common.Logger;
import app.common.ToastUtils;
import app.core.AppController;
import org.greenrobot.eventbus.EventBus;
import app.network.ApiClient;
import app.observer.BaseObserver;
import app.register.RegistResponseObserver;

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
 * Handles both login and registration responses. Type 0 means login, with an AppController target.
 * Any other type means registration, with a RegistResponseObserver target whose own target is the
 * activity. A target of the wrong type fails with ClassCastException.
 */
public final class LoginResponseObserver extends BaseObserver {

    public final Object target;
    public final int type;

    public LoginResponseObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * A failure is only shown while an activity is attached. With a null activity it is just
     * logged.
     */
    @Override
    public final void onError(Throwable e) {
        switch (type) {
            case 0:
                Logger.log("fileBean---e->" + e.getMessage());
                AppController target = (AppController) this.target;
                if (target.activity != null) {

                    ((BaseActivity) target.activity).hideLoading();
                    e.getMessage();

                    ((SKLoginActivity) target.activity).hideLoading();
                    // Login shows the fixed netError text, while the registration branch shows the
                    // exception message itself.
                    ToastUtils.show(((SKLoginActivity) target.activity).getString(R.string.netError));
                }
                break;
            default:
                Logger.log("fileBean---e->" + e.getMessage());
                RegistResponseObserver target1 = (RegistResponseObserver) this.target;
                if (target1.target != null) {
                    ((BaseActivity) target1.target).hideLoading();
                    ToastUtils.show(e.getMessage());
                }
                break;
        }
    }

    @Override
    public final void onNext(Object model) {
        switch (type) {
            case 0:
                LogininBean fileBean = (LogininBean) model;
                Logger.log("fileBean---->" + fileBean);
                AppController target = (AppController) this.target;
                if (target.activity != null) {
                    ((BaseActivity) target.activity).hideLoading();
                    ((SKLoginActivity) target.activity).hideLoading();
                    Logger.log("loginBean---->" + fileBean);
                    // 200:success
                    if(200 != fileBean.getRet()){
                        // Any ret other than 200 is a failure. An empty server message falls back
                        // to the generic systemError text.
                        String errorMsg = fileBean.getMsg();
                        Logger.log("loginBean--errorMsg-->"+errorMsg);
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.show(errorMsg);
                        } else {
                            ToastUtils.show(((SKLoginActivity) target.activity).getResources().getString(R.string.systemError));
                        }
                    }else{
                        // Assumes data is non-null whenever ret is 200, and only the first info
                        // entry is used.
                        List<LogininBean.DataBean.InfoBean> dataBeans = fileBean.getData().getInfo();
                        if (null != dataBeans && !dataBeans.isEmpty()) {
                            String token = dataBeans.get(0).getToken();
                            String userId = dataBeans.get(0).getUser_id();
                            // The token and user id are cached before LoginEventBus is posted, so
                            // handlers reading the cache see the new session.
                            CacheHelper.saveToken(token);
                            CacheHelper.saveUserId(userId);
                            EventBus.getDefault().post(new LoginEventBus());
                            ApiClient apiClient = ApiClient.getInstance();
                            LoginCallback onSuccess = new LoginCallback((SKLoginActivity) target.activity, 0);
                            LoginCallback onFailure = new LoginCallback((SKLoginActivity) target.activity, 1);
                            String version = AppVersionUtil.getVersion();
                            String channel = AppVersionUtil.getAppMetaData("channel_num");
                            // The second login call runs on the io scheduler and delivers on the
                            // main thread. LoginCallback mode 0 handles success and mode 1 handles
                            // failure.
                            apiClient.api.fetchProfile("android", version, channel, "YOUR_APP_KEY", userId, token)
                                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onFailure);
                        } else {
                            // A ret of 200 with no info entries is still a failure, and its
                            // message is read from data instead of the top level.
                            String errorMsg = fileBean.getData().getMsg();

                            if (!TextUtils.isEmpty(errorMsg)) {
                                ToastUtils.show(errorMsg);
                            } else {
                                ToastUtils.show(((SKLoginActivity) target.activity).getResources().getString(R.string.systemError));
                            }
                        }

                    }
                }
                break;
            default:
                AppRegistRequestBean fileBean1 = (AppRegistRequestBean) model;
                Logger.log("registerBean---->" + fileBean1);
                RegistResponseObserver target1 = (RegistResponseObserver) this.target;
                if (target1.target != null) {
                    ((BaseActivity) target1.target).hideLoading();
                    RegistActivity target2 = (RegistActivity) target1.target;
                    target2.hideLoading();

                    // 200:success
                    if(200 != fileBean1.getRet()){
                        // A null or empty msg still produces a toast, because ToastUtils
                        // substitutes a placeholder.
                        ToastUtils.show(fileBean1.getMsg());
                    }else{
                        // Registration succeeds only with ret 200 and data code 0, and only then
                        // is the activity closed.
                        if(fileBean1.getData().getCode() == 0){
                            ToastUtils.show(target2.getString(R.string.regist_success));
                            target2.finish();
                        }else{
                            ToastUtils.show(fileBean1.getData().getMsg());
                        }
                    }

                }
                break;
        }
    }
}
