/*
 * DeliverMessage.run calls this with its message whenever a handler is set.
 */
package com.cloudgame.lpmessage;

/**
 * Receives each message from the server, on the "message" thread.
 */
public interface LPMessageHandler {
    void handleMessage(LPMessageInfo info);
}
