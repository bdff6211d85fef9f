/*
 * Login form. After checking that the account is set and the password has at least six trimmed
 * characters, it sends a login request through the shared ApiClient. The request carries the
 * platform, app version, channel, app key, credentials and MAC address; it runs on the io
 * scheduler and is observed on the main thread by LoginResponseObserver(0, loginPresenter).
 * initData creates the presenter with this screen as its view, so the result reaches the UI
 * through it. Other buttons open the reset and registration screens or the agreement pages.
 */
package com.lorreria.jzmfsmgjj.ui.activity.login;

import app.login.LoginPresenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.common.ToastUtils;
import app.login.response.LoginResponseObserver;
import auth.LoginView;
import app.network.ApiClient;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.WebViewActivity;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;
import com.lorreria.jzmfsmgjj.utils.sys.AppVersionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SKLoginActivity extends BaseActivity implements LoginView {
    /**
     * 默认值
     */
    public static final int DEFAULT_FLAG = 0;

    public LoginPresenter loginPresenter;

    public EditText accountInput, passwordInput;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initData() {

        // Must exist before a login click, since the observer receives this instance.
        LoginPresenter loginPresenter = new LoginPresenter(17, false);
        loginPresenter.view = this;
        this.loginPresenter = loginPresenter;
        accountInput = findViewById(R.id.edt_account);
        passwordInput = findViewById(R.id.edt_password);
    }

    @Override
    public final void initListeners() {
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        findViewById(R.id.tv_regist).setOnClickListener(this);
        findViewById(R.id.tv_regist_user).setOnClickListener(this);
        findViewById(R.id.tv_regist_private).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * 监听点击事件
     *
     * @param v
     */
    @Override
    public final void handleClick(View v) {
        // Each branch matches a view wired in initListeners; an unmatched id is ignored.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_login) {
            if (TextUtils.isEmpty(accountInput.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.text_account_cannot_empty));
                return;
            }
            // An empty password gets its own message here, distinct from the short-password one
            // below.
            if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.text_password_needs_more_than_six_cannot_empty));
                return;
            }
            // "12345" is rejected and "123456" passes; surrounding spaces are trimmed first.
            if (passwordInput.getText().toString().trim().length() < 6) {
                ToastUtils.show(getString(R.string.text_password_needs_more_than_six));
                return;
            }
            // These are read again after validation, with the same trimming, so the values sent
            // are the ones that were checked.
            final String account = accountInput.getText().toString().trim();
            final String password = passwordInput.getText().toString().trim();

            // Loading is shown here and is not hidden in this method.
            showLoading();
            // 登录请求，结果交给登录的回调处理
            ApiClient.getInstance().api
                    .login("android", AppVersionUtil.getVersion(), AppVersionUtil.getAppMetaData("channel_num"),
                            "YOUR_APP_KEY", account, password, CommonUtils.getMacAddress())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginResponseObserver(0, loginPresenter));
        } else if (v.getId() == R.id.tv_forget_password) {
            // Starts the reset screen on top of this one, which stays in the back stack.
            startActivity(new Intent(activityInstance, ResetPasswordActivity.class));
        } else if (v.getId() == R.id.tv_regist) {
            // Registration is a separate screen; after it finishes, back returns here.
            startActivity(new Intent(activityInstance, RegistActivity.class));
        } else if (v.getId() == R.id.tv_regist_user) {
            WebViewActivity.start(activityInstance, "https://app.example/tools/user.html");
        } else if (v.getId() == R.id.tv_regist_private) {
            WebViewActivity.start(activityInstance, "https://app.example/tools/privacy.html");
        }
    }
}
