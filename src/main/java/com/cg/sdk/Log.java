/*
 * Forwards debug lines to android.util.Log under the caller's tag.
 */
package com.cg.sdk;

/**
 * The package's log.
 */
public class Log {
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
