/*
 * Implementers supply only proceed; onClose reuses it unless overridden, so closing an ad carries
 * on with the same job.
 */
package app.action;

/**
 * What a job does after the ad gate: FullScreenAdUtil calls proceed() when no ad is shown and
 * onClose() when the ad closes, so both continue the job.
 */
public interface ActionCallback {

    void proceed();

    default void onClose() {
        proceed();
    }
}
