package com.cg.sdk;

import android.util.Log;

/**
 * The package's log.
 */
public class e {
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
