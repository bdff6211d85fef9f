package app.callback;

/**
 * Called when the interstitial ad before a capture step is done.
 */
public interface ResultCallback {
    void onIdCardCapture();
}
