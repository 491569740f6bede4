/*
 * Writes debug-level messages to logcat, all tagged AtvLauncher.
 */
package ca.pelrafen.atvlauncher.helpers;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public final class DebugLog {
    private static final String TAG = "AtvLauncher";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
