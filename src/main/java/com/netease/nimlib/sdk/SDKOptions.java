package com.netease.nimlib.sdk;

/**
 * The SDK's options; only the push settings that a restored login needs to start push again.
 */
public class SDKOptions {
    /** The app key that push registers with. */
    public String appKey;

    /** Whether push is started after login. */
    public boolean pushEnabled;
}
