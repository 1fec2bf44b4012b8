/*
 * Immutable holder; a frame's first string becomes type and its second content.
 */
package com.cloudgame.lpmessage;

/**
 * The two strings of a message from the server.
 */
public class LPMessageInfo {
    public final String type;
    public final String content;

    public LPMessageInfo(String type, String content) {
        this.type = type;
        this.content = content;
    }
}
