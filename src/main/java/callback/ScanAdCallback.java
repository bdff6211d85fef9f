/*
 * Implements ActionCallback with an empty proceed, so when the ad gate lets the flow continue,
 * nothing further happens on the scanner.
 */
package callback;

import com.lorreria.jzmfsmgjj.ui.activity.qrcode.ScanQRCodeActivity;

import app.action.ActionCallback;

/**
 * The scanner's interstitial on open: decoding is already running, so nothing waits on the ad.
 */
public final class ScanAdCallback implements ActionCallback {
    public final ScanQRCodeActivity activity;

    public ScanAdCallback(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void proceed() {
    }
}
