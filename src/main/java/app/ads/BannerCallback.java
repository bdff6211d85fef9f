/*
 * Lets a caller learn when a loaded banner ad's view has been placed in its container.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public interface BannerCallback {
    void onBannerReady(TTNativeExpressAd ad);
}
