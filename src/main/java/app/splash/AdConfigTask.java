package app.splash;

/**
 * Receives the outcome of the ad config request when it is not a config: the error text.
 */
public interface AdConfigTask {
    void onError(String error);
}
