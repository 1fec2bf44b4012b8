/*
 * Carries the push fields of SDKOptions through JSON so a saved login can rebuild them:
 * fromOptions copies them out, toJson and fromJson write and read them, and toOptions builds a
 * fresh SDKOptions. Each step passes null through, so a login saved without options restores
 * without them.
 */
package com.netease.nimlib;

import com.netease.nimlib.sdk.SDKOptions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The push part of the SDK options, as a login snapshot keeps it.
 */
public class PushOptions {
    private static final String KEY_APP_KEY = "appKey";
    private static final String KEY_PUSH_ENABLED = "pushEnabled";

    private final String appKey;
    private final boolean pushEnabled;

    private PushOptions(String appKey, boolean pushEnabled) {
        this.appKey = appKey;
        this.pushEnabled = pushEnabled;
    }

    public static PushOptions fromOptions(SDKOptions options) {
        return options == null ? null : new PushOptions(options.appKey, options.pushEnabled);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(KEY_APP_KEY, appKey);
        json.put(KEY_PUSH_ENABLED, pushEnabled);
        return json;
    }

    public static PushOptions fromJson(JSONObject json) {
        // A missing pushEnabled reads as false and a missing appKey as null.
        return json == null ? null : new PushOptions(json.optString(KEY_APP_KEY, null), json.optBoolean(KEY_PUSH_ENABLED));
    }

    public static SDKOptions toOptions(PushOptions push) {
        if (push == null) {
            return null;
        }
        SDKOptions options = new SDKOptions();
        options.appKey = push.appKey;
        options.pushEnabled = push.pushEnabled;
        return options;
    }
}
