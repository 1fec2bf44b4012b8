/*
 * Wraps one server message as a task: run reads messageImpl's handler field when it runs, not when
 * built, so a handler cleared in between drops the message.
 */
package com.cg.sdk;

import com.cloudgame.lpmessage.LPMessageHandler;
import com.cloudgame.lpmessage.LPMessageInfo;

/**
 * Hands a message to the MessageImpl's handler, if it still has one.
 */
public class DeliverMessage implements Runnable {
    private final MessageImpl messageImpl;
    private final LPMessageInfo info;

    public DeliverMessage(MessageImpl messageImpl, LPMessageInfo info) {
        this.messageImpl = messageImpl;
        this.info = info;
    }

    @Override
    public void run() {
        LPMessageHandler handler = messageImpl.lpMessageHandler;
        if (handler != null) {
            handler.handleMessage(info);
        }
    }
}
