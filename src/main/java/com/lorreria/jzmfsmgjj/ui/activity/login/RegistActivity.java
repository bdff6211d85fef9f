/*
 * Registration form. After local checks on the account and password, it sends a register request
 * through the shared ApiClient. The request runs on the io scheduler and is observed on the main
 * thread by LoginResponseObserver(1, registerPresenter). The presenter is created in initData with
 * this screen as its view, so results reach the UI through it. Two links open the user agreement
 * and privacy pages in WebViewActivity.
 */
package com.lorreria.jzmfsmgjj.ui.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.common.ToastUtils;
import app.register.RegisterPresenter;
import app.login.response.LoginResponseObserver;
import auth.RegisterView;
import app.network.ApiClient;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.WebViewActivity;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;
import com.lorreria.jzmfsmgjj.utils.sys.AppVersionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegistActivity extends BaseActivity implements RegisterView {

    public RegisterPresenter registerPresenter;

    public EditText accountInput, passwordInput;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public final void initData() {
        showTitle(getString(R.string.text_account_regist));

        // Must be created before any click on tv_regist, because the observer there receives this
        // instance.
        RegisterPresenter registerPresenter = new RegisterPresenter(11, false);
        registerPresenter.view = this;
        this.registerPresenter = registerPresenter;

        accountInput = findViewById(R.id.edt_account);
        passwordInput = findViewById(R.id.edt_password);
    }

    @Override
    public final void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_regist).setOnClickListener(this);
        findViewById(R.id.tv_regist_user).setOnClickListener(this);
        findViewById(R.id.tv_regist_private).setOnClickListener(this);
    }

    @Override
    public final void handleClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_regist) {
            // Both values are trimmed, so surrounding spaces count neither toward emptiness nor
            // toward the length check.
            final String account = accountInput.getText().toString().trim();
            final String password = passwordInput.getText().toString().trim();
            // The checks run in order, and only the first failure is shown as a toast.
            if (TextUtils.isEmpty(account)) {
                ToastUtils.show(getString(R.string.text_account_cannot_empty));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.show(getString(R.string.text_password_cannot_empty));
                return;
            }
            // At least six characters after trimming: "12345" is rejected and "123456" passes.
            if (password.length() < 6) {
                ToastUtils.show(getString(R.string.text_password_needs_more_than_six));
                return;
            }
            // Loading is shown here and nothing in this method hides it; that is left to the
            // result path through the presenter.
            showLoading();
            // 注册请求，结果交给注册的回调处理
            ApiClient.getInstance().api
                    .register("android", AppVersionUtil.getVersion(), AppVersionUtil.getAppMetaData("channel_num"),
                            "YOUR_APP_KEY", account, password, CommonUtils.getMacAddress())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginResponseObserver(1, registerPresenter));
        } else if (v.getId() == R.id.tv_regist_user) {
            // Only the static pages open here; registration itself does not depend on them.
            WebViewActivity.start(activityInstance, "https://app.example/tools/user.html");
        } else if (v.getId() == R.id.tv_regist_private) {
            WebViewActivity.start(activityInstance, "https://app.example/tools/privacy.html");
        }
    }
}
