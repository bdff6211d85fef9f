package androidx.constraintlayout.core.state;

import com.lorreria.jzmfsmgjj.ui.activity.login.ResetPasswordActivity;
import com.lorreria.jzmfsmgjj.ui.view.CountdownTextView;

/**
 * The app's own small callbacks (not ConstraintLayout's; the shrinker filed them here), one per kind:
 * 12: the reset password screen's countdown ended: the "get code" text comes back.
 */
public final class a_2 implements CountdownTextView.CountdownListener {
    public final int kind;
    public final Object b;

    public a_2(int kind, Object b) {
        this.kind = kind;
        this.b = b;
    }

    @Override
    public void onCountdown(long left) {
        switch (kind) {
            case 12: {
                CountdownTextView button = ((ResetPasswordActivity) b).countdownButton;
                button.setText(button.normalText);
                break;
            }
        }
    }
}
