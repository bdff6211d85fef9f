/*
 * Password reset form with phone, new password and confirmation fields, plus a countdown button
 * for requesting a code. initData configures that button: its idle text, a seconds countdown
 * format, flags, and start, tick and finish listeners, with clicks routed to ButtonClickListener
 * rather than handleClick. On submit, handleClick validates the fields in a fixed order and then
 * calls resetPassword on the io scheduler, observing on the main thread. The outcome goes to
 * ApiCallback(this, 0) on success or ApiCallback(this, 1) on error.
 */
package com.lorreria.jzmfsmgjj.ui.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import listener.ScreenCallbacks;
import listener.StatelessCallbacks;

import app.common.ToastUtils;
import app.network.ApiClient;

import listener.ButtonClickListener;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.view.CountdownTextView;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;
import com.lorreria.jzmfsmgjj.utils.sys.AppVersionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import callback.ApiCallback;

public class ResetPasswordActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public EditText phoneInput, newPasswordInput, confirmPasswordInput;

    /**
     * Bound in initData before any of its fields are set, since every later line dereferences it.
     */
    public CountdownTextView countdownButton;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public final void initData() {
        showTitle(getResources().getString(R.string.text_reset_password));

        this.countdownButton = findViewById(R.id.tv_get_code);
        phoneInput = findViewById(R.id.edt_account);
        newPasswordInput = findViewById(R.id.edt_new_password);
        confirmPasswordInput = findViewById(R.id.edt_confirm_password);
        findViewById(R.id.tv_form_confirm).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        // The assignment inside the call sets normalText and the shown text from one string, so
        // the idle label and the initial label match.
        countdownButton.setText(countdownButton.normalText = getResources().getString(R.string.text_get_code));

        // Fills the count into a string followed by "s": with 60 remaining it shows "(60s)".
        countdownButton.countdownFormat = "(%1$ss)";

        countdownButton.keepOnClose = false;
        countdownButton.formatTime = false;
        countdownButton.countdownClickable = false;

        // Seconds match the "s" suffix in countdownFormat.
        countdownButton.timeUnit = TimeUnit.SECONDS;

        countdownButton.startListener = new StatelessCallbacks(12);
        countdownButton.tickListener = new StatelessCallbacks(12);
        // Only the finish listener holds this activity; the start and tick listeners get none.
        countdownButton.finishListener = new ScreenCallbacks(12, this);

        // This replaces any listener, so tv_get_code clicks never reach handleClick and only the
        // confirm and back buttons are handled there.
        countdownButton.setOnClickListener(new ButtonClickListener(2, this));
    }

    @Override
    public final void handleClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_form_confirm) {
            // A trimmed empty phone stops here, so isMobilePhone below only sees non-empty input.
            if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.text_phone_number_cannot_empty));
                return;
            }
            if (!CommonUtils.isMobilePhone(phoneInput.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.text_phone_number_right));
                return;
            }
            if (TextUtils.isEmpty(newPasswordInput.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.text_new_password_cannot_empty));
                return;
            }
            if (TextUtils.isEmpty(confirmPasswordInput.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.text_confirm_password_cannot_empty));
                return;
            }
            // Compared after trimming, so " abc123" and "abc123 " count as equal.
            if (!confirmPasswordInput.getText().toString().trim().equals(newPasswordInput.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.text_passwords_not_consistent));
                return;
            }
            // Only the confirmation's length is checked, which is enough because equality was
            // required above. For example, "abc12" twice passes equality but fails here.
            if (confirmPasswordInput.getText().toString().trim().length() < 6) {
                ToastUtils.show(getString(R.string.text_password_needs_more_than_six));
                return;
            }
            // Shown only after every check passes; nothing in this method hides it again.
            showLoading();
            ApiClient apiClient = ApiClient.getInstance();
            String phone = phoneInput.getText().toString().trim();
            String newPassword = newPasswordInput.getText().toString().trim();
            String confirmPassword = confirmPasswordInput.getText().toString().trim();
            // The int chooses the role of each callback: 0 is passed as the success consumer and 1
            // as the error consumer.
            ApiCallback onSuccess = new ApiCallback(this, 0);
            ApiCallback onError = new ApiCallback(this, 1);
            String version = AppVersionUtil.getVersion();
            String channel = AppVersionUtil.getAppMetaData("channel_num");
            // The confirmation is sent along with the new password, and both are trimmed the same
            // way as in the checks.
            apiClient.api.resetPassword("android", version, channel, phone, newPassword, confirmPassword)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccess, onError);
        }
    }

}
