/*
 * Static wrappers over android.util.Log that tag every debug, info and error message with the
 * fixed NativeHelper tag.
 */
package com.lanvono.nativehelper;

public class Log {
    private final static String TAG = "NativeHelper";
    
    public static void d(String message) {
        android.util.Log.d(TAG, message);
    }
    
    public static void i(String message) {
    	android.util.Log.i(TAG, message);
    }
    
    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }
    
}
