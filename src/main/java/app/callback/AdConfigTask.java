package app.callback;

/**
 * Receives the outcome of the ad config request (TaskDelegate kind 19).
 */
public interface AdConfigTask {
    void onError(String error);
}
