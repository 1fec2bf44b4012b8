/*
 * Immutable account and token that round-trip through a JSONObject; fromJson returns null for null
 * input.
 */
package com.netease.nimlib.sdk.auth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A login's account and token.
 */
public class LoginInfo {
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_TOKEN = "token";

    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // org.json's put drops a key given null, so a null account or token is absent from the
        // output.
        json.put(KEY_ACCOUNT, account);
        json.put(KEY_TOKEN, token);
        return json;
    }

    public static LoginInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Absent keys come back as null, matching what toJson leaves out.
        return new LoginInfo(json.optString(KEY_ACCOUNT, null), json.optString(KEY_TOKEN, null));
    }
}
