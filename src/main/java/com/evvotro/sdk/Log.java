/*
 * Thin wrappers that send debug, info and error messages to the Android log under the fixed tag
 * JGSDK.
 */
package com.evvotro.sdk;

public class Log {
    private static final String TAG = "JGSDK";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
