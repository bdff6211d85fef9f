/*
 * Overrides no WebViewClient method, so every callback keeps its default behaviour. The
 * constructor only keeps the activity reference.
 */
package callback;

import android.webkit.WebViewClient;

import com.lorreria.jzmfsmgjj.ui.activity.qrcode.QRScanResultActivity;

/**
 * The result page's web client: with a client set, the encyclopedia page and its links open in the
 * screen's own WebView rather than in a browser.
 */
public final class BaikeWebViewClient extends WebViewClient {
    public final QRScanResultActivity activity;

    public BaikeWebViewClient(QRScanResultActivity activity) {
        this.activity = activity;
    }
}
