package com.cloudgame.lpmessage.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the cloud-game host's data channel, the device side that can't run here. connect
 * reports onConnected later on the main looper, send writes each frame to the log in hex under the
 * tag "ViuDataChannel", and frames from the host reach the listener's onMessage when a run or a
 * test calls it as the host would.
 */
public class ViuDataChannel {
    public static final String TAG = "ViuDataChannel";

    public interface DataChannelListener {
        void onMessage(byte[] received);

        void onConnected();
    }

    private final DataChannelListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean open;

    public ViuDataChannel(Context context, DataChannelListener listener) {
        this.listener = listener;
    }

    public void connect() {
        open = true;
        mainHandler.post(() -> {
            if (open) {
                listener.onConnected();
            }
        });
    }

    public void send(byte[] frame) {
        StringBuilder hex = new StringBuilder();
        for (byte b : frame) {
            hex.append(String.format("%02x", b & 0xff));
        }
        Log.d(TAG, "send " + hex);
    }

    public void disconnect() {
        open = false;
        Log.d(TAG, "disconnect");
    }
}
