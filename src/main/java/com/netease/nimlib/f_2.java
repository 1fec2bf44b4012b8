package com.netease.nimlib;

import com.netease.nimlib.sdk.SDKOptions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The push part of the SDK options, as a login snapshot keeps it.
 */
public class f_2 {
    private static final String KEY_APP_KEY = "appKey";
    private static final String KEY_PUSH_ENABLED = "pushEnabled";

    private final String appKey;
    private final boolean pushEnabled;

    private f_2(String appKey, boolean pushEnabled) {
        this.appKey = appKey;
        this.pushEnabled = pushEnabled;
    }

    public static f_2 a(SDKOptions options) {
        return options == null ? null : new f_2(options.appKey, options.pushEnabled);
    }

    public JSONObject a() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(KEY_APP_KEY, appKey);
        json.put(KEY_PUSH_ENABLED, pushEnabled);
        return json;
    }

    public static f_2 a(JSONObject json) {
        return json == null ? null : new f_2(json.optString(KEY_APP_KEY, null), json.optBoolean(KEY_PUSH_ENABLED));
    }

    public static SDKOptions a(f_2 push) {
        if (push == null) {
            return null;
        }
        SDKOptions options = new SDKOptions();
        options.appKey = push.appKey;
        options.pushEnabled = push.pushEnabled;
        return options;
    }
}
