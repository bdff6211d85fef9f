/*
 * Disposes the object when it is an RxJava Disposable; null or any other object is ignored.
 */
package common;

import io.reactivex.disposables.Disposable;

/**
 * Ends a screen's subscription.
 */
public final class SubscriptionUtils {
    public static void unsubscribe(Object subscription) {
        if (subscription instanceof Disposable) {
            ((Disposable) subscription).dispose();
        }
    }
}
