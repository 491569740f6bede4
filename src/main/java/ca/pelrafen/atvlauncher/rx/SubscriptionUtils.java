/*
 * Offers a dispose that tolerates null and repeated calls, so a subscription field can be released
 * whether or not it was ever set.
 */
package ca.pelrafen.atvlauncher.rx;

import io.reactivex.disposables.Disposable;

/**
 * Helpers for Rx subscriptions.
 */
public final class SubscriptionUtils {
    /**
     * Disposes the subscription unless it is null or already disposed.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
