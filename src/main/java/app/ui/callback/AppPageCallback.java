/*
 * Routes item taps from the app fragment's menus to camera modes, QR screens and interstitial ads,
 * and stores a loaded banner ad on the fragment. The type given at construction picks which menu's
 * position mapping applies, and the same fragment receives every action. Two entries show an
 * interstitial first and leave their real action to a callback that runs whether or not an ad
 * appears.
 */
package app.ui.callback;

import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.zxing.integration.android.IntentIntegrator;
import com.lorreria.jzmfsmgjj.ui.activity.qrcode.AppQrCodeActivity;
import com.lorreria.jzmfsmgjj.ui.activity.qrcode.ScanQRCodeActivity;
import com.lorreria.jzmfsmgjj.ui.fragment.AppFragment;

import app.ads.BannerCallback;
import app.ads.FullScreenAdUtil;
import app.bridge.FragmentBridge;
import app.common.Logger;
import app.delegate.TaskDelegate;
import listener.ItemClickListener;

public final class AppPageCallback implements ItemClickListener, BannerCallback {

    /**
     * Menu selector: 0 to 3 each have their own mapping, and any other value uses the default
     * mapping.
     */
    public final int type;
    public final AppFragment fragment;

    public AppPageCallback(AppFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        switch (type) {
            case 0:
                // getClass() has no effect here except to throw NullPointerException if fragment
                // is null.
                fragment.getClass();
                Logger.log("position--->" + position);
                if (position == 0) {
                    // chooseType is set before the ad request, so it is already in place even when
                    // loadInsertAdWithCallback calls proceed() synchronously after a failed check.
                    fragment.chooseType = 1;

                    FullScreenAdUtil.loadInsertAdWithCallback(fragment.requireActivity(), new FragmentBridge(fragment));
                } else if (position == 1) {
                    fragment.openCamera(5);
                } else if (position == 2) {
                    // show insert ad
                    FullScreenAdUtil.loadInsertAdWithCallback(fragment.requireActivity(), new TaskDelegate(28, fragment));
                }
                break;
            case 1:
                if (position == 0) {
                    fragment.openCamera(0);
                } else if (position == 1) {
                    fragment.openCamera(3);
                } else if (position == 2) {
                    fragment.openCamera(4);
                } else {
                    fragment.getClass();
                }
                break;
            case 2:
                // Positions 0 to 6 map to skip modes in a fixed, non-sequential order: position 3
                // opens mode 0 and position 0 opens mode 6. Other positions do nothing.
                switch (position) {
                    case 0:
                        fragment.openCameraWithSkip(6);
                        break;
                    case 1:
                        fragment.openCameraWithSkip(1);
                        break;
                    case 2:
                        fragment.openCameraWithSkip(2);
                        break;
                    case 3:
                        fragment.openCameraWithSkip(0);
                        break;
                    case 4:
                        fragment.openCameraWithSkip(7);
                        break;
                    case 5:
                        fragment.openCameraWithSkip(4);
                        break;
                    case 6:
                        fragment.openCameraWithSkip(3);
                        break;
                    default:
                        fragment.getClass();
                        break;
                }
                break;
            case 3:
                if (position == 0) {
                    fragment.openCamera(7);
                } else if (position == 1) {
                    fragment.openCamera(8);
                } else {
                    fragment.getClass();
                }
                break;
            default:
                fragment.getClass();
                // Positions 3, 4 and 5 all open camera mode 8; positions above 5 do nothing.
                if (position == 0) {
                    fragment.startActivity(
                            new Intent(fragment.requireActivity(), AppQrCodeActivity.class)
                    );
                } else if (position == 1) {
                    // Launched for the fragment, so the scan result reaches AppFragment.onActivityResult.
                    IntentIntegrator.forSupportFragment(fragment).setCaptureActivity(ScanQRCodeActivity.class).initiateScan();
                } else if (position == 2) {
                    fragment.openCamera(4);
                } else if (position == 3 || position == 4 || position == 5) {
                    fragment.openCamera(8);
                }
                break;
        }
    }

    /**
     * Keeps the loaded banner on the fragment so the fragment holds the reference to the ad.
     */
    @Override
    public void onBannerReady(TTNativeExpressAd ad) {
        this.fragment.adView = ad;
    }
}
