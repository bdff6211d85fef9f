/*
 * Receives load results for one full-screen video ad: errors and loads are only logged, and the ad
 * is shown only from the cached callback that carries it. Showing stores the ad on the activity,
 * records the tab in the shared TabAdRegistry.tabAdMap, and attaches an InterstitialShowListener
 * before showFullScreenVideoAd.
 */
package listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity;

import app.ads.InterstitialShowListener;
import app.ads.TabAdRegistry;
import app.common.Logger;

/**
 * The main screen's interstitial for one tab: shown once cached, kept in the activity for
 * onDestroy, and the tab marked in TabAdRegistry so that it does not show again in this run.
 */
public final class InsertAdListener implements TTAdNative.FullScreenVideoAdListener {
    public final AppMainActivity activity;
    public final int tab;

    public InsertAdListener(AppMainActivity activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onError(int code, String msg) {
        // A failure leaves the tab unmarked in TabAdRegistry.
        Logger.log("InsertAd onError code = " + code + " msg = " + msg);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Logger.log("InsertAd onFullScreenVideoAdLoad");
    }

    /**
     * The cached callback without arguments is ignored; only the variant that carries the ad can
     * show it.
     */
    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // A null ad is dropped before any state changes.
        if (ad == null) return;
        activity.fullScreenVideoAd = ad;
        // The tab is marked before showing, so it counts as used even if showing fails.
        TabAdRegistry.tabAdMap.put(tab, true);
        // The listener is attached before show, so it receives the show's events from the start.
        ad.setFullScreenVideoAdInteractionListener(new InterstitialShowListener(ad));
        ad.showFullScreenVideoAd(activity);
    }
}
