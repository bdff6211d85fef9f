package androidx.constraintlayout.core.state;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lorreria.jzmfsmgjj.ui.fragment.MineFragment;

import app.ads2.BannerCallback;
import app.ui.widget.TabSelectListener;

/**
 * The app's small callbacks, by kind, each holding its object in b: 13 the main screen's tab
 * listener (b is the AppMainActivity), 17 the Mine tab's banner (b is the MineFragment).
 */
public final class a_2 implements TabSelectListener, BannerCallback {
    public final int kind;
    public final Object b;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.b = target;
    }

    @Override
    public void onBannerReady(TTNativeExpressAd ad) {
        ((MineFragment) b).nativeAd = ad;
    }
}
