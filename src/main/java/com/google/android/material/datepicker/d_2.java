package com.google.android.material.datepicker;

import android.view.View;

import com.lorreria.jzmfsmgjj.ui.activity.login.ResetPasswordActivity;

/**
 * The app's own click listeners (not Material's; the shrinker filed them here), one per kind:
 * 2: the reset password screen's "get code" starts its 60 s countdown.
 */
public final class d_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                ((ResetPasswordActivity) target).countdownButton.start(60);
                break;
        }
    }
}
