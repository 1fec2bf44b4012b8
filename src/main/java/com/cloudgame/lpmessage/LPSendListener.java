/*
 * An ack for msgId 7, sequence 9 reports key "7-9".
 */
package com.cloudgame.lpmessage;

/**
 * Told once whether a sent message was acknowledged; key is "<msgId hex>-<sequence hex>".
 */
public interface LPSendListener {
    void onResult(boolean success, String key);
}
