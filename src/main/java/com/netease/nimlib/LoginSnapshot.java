/*
 * Pairs login info with SDK options and converts them to and from a JSONObject. toJson stores the
 * login info and the push settings derived from the options under two fixed keys. fromJson reads
 * those keys back and rebuilds the options from the push settings alone, so other option values do
 * not survive a round trip.
 */
package com.netease.nimlib;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginSnapshot {
    private static final String KEY_LOGIN_INFO = "KEY_LOGIN_INFO";

    private static final String KEY_SDK_OPTIONS_INIT_PUSH = "KEY_SDK_OPTIONS_INIT_PUSH";

    private final LoginInfo loginInfo;

    private final SDKOptions sdkOptions;

    public LoginSnapshot(LoginInfo loginInfo, SDKOptions sdkOptions) {
        this.loginInfo = loginInfo;
        this.sdkOptions = sdkOptions;
    }

    public LoginInfo loginInfo() {
        return loginInfo;
    }

    public SDKOptions sdkOptions() {
        return sdkOptions;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips a null value, so a null loginInfo leaves this key out.
            json.putOpt(LoginSnapshot.KEY_LOGIN_INFO, loginInfo == null ? null : loginInfo.toJson());
            PushOptions push = PushOptions.fromOptions(sdkOptions);
            // The push key is written only when PushOptions.fromOptions gives a result.
            if (push != null) {
                json.putOpt(LoginSnapshot.KEY_SDK_OPTIONS_INIT_PUSH, push.toJson());
            }
        } catch (JSONException e) {
            // The partly filled object is still returned after an exception.
            e.printStackTrace();
        }
        return json;
    }

    public static LoginSnapshot fromJson(JSONObject json) {
        // A null input gives a null snapshot, not an empty one.
        if (json == null) {
            return null;
        }
        // 登录信息
        LoginInfo loginInfo = LoginInfo.fromJson(json.optJSONObject(LoginSnapshot.KEY_LOGIN_INFO));
        // 推送初始化配置
        PushOptions push = PushOptions.fromJson(json.optJSONObject(LoginSnapshot.KEY_SDK_OPTIONS_INIT_PUSH));
        SDKOptions options = PushOptions.toOptions(push);
        // 数据快照
        return new LoginSnapshot(loginInfo, options);
    }
}
