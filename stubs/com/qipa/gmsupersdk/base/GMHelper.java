package com.qipa.gmsupersdk.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.qipa.gmsupersdk.constant.FunctionType;

/**
 * Stand-in for the GM store SDK, which can't be had here: openGMStore shows a dialog for the store
 * type whose top-up button calls the listener, when one was given.
 */
public class GMHelper {
    public static final String TAG = "GMHelper";
    private static final GMHelper api = new GMHelper();

    public static void init(Activity activity) {
        Log.d(TAG, "init " + activity.getClass().getName());
    }

    public static GMHelper geApi() {
        return api;
    }

    public void openGMStore(FunctionType type, Activity activity, final IGmTopupListen listen) {
        Log.d(TAG, "openGMStore " + type);
        new AlertDialog.Builder(activity)
                .setTitle(type.name())
                .setPositiveButton("充值", (dialog, which) -> {
                    if (listen != null) {
                        listen.onTopupClick();
                    }
                })
                .show();
    }
}
