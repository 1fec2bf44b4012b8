package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player: UnitySendMessage writes what would reach the game object
 * to the log under the tag "Unity", where a run or a test reads it.
 */
public class UnityPlayer {
    public static final String TAG = "Unity";

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Unity calls method on gameObject; this stub calls nothing and only logs.
        Log.i(TAG, gameObject + "." + method + " " + message);
    }
}
