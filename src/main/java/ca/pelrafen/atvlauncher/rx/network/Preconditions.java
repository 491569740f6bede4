/*
 * Fails fast on a null argument: checkNotNull throws a NullPointerException carrying the caller's
 * message and otherwise returns without effect.
 */
package ca.pelrafen.atvlauncher.rx.network;

/**
 * Argument checks.
 */
public final class Preconditions {
    /**
     * Throws a NullPointerException with the given message when the object is null.
     */
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}
