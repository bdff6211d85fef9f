package androidx.constraintlayout.core.state;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lorreria.jzmfsmgjj.ui.activity.login.ResetPasswordActivity;
import com.lorreria.jzmfsmgjj.ui.fragment.MineFragment;
import com.lorreria.jzmfsmgjj.ui.view.CountdownTextView;

import app.ads2.BannerCallback;
import app.ui.widget.TabSelectListener;

/**
 * The app's own small callbacks (not ConstraintLayout's; the shrinker filed them here), one per kind:
 * 12: the reset password screen's countdown ended: the "get code" text comes back.
 * 13: the main screen's tab listener (b is the AppMainActivity whose page TabClickListener switches).
 * 17: the Mine tab's banner, kept for onDestroyView.
 */
public final class a_2 implements CountdownTextView.CountdownListener, TabSelectListener, BannerCallback {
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

    @Override
    public void onBannerReady(TTNativeExpressAd ad) {
        ((MineFragment) b).nativeAd = ad;
    }
}
