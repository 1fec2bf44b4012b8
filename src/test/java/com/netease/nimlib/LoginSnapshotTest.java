/*
 * Saves a LoginSnapshot to JSON text and parses it back, checking that the account, the token and
 * both push settings survive; a snapshot without options must omit them and restore with none, and
 * null JSON restores as null.
 */
package com.netease.nimlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A login saved as JSON and restored, as LoginSnapshot's caller does it. */
@RunWith(RobolectricTestRunner.class)
public class LoginSnapshotTest {
    @Test
    public void roundTripsThroughJson() throws Exception {
        SDKOptions options = new SDKOptions();
        options.appKey = "key";
        options.pushEnabled = true;
        // Going through toString and a fresh JSONObject tests the saved text, not just the object
        // in memory.
        String saved = new LoginSnapshot(new LoginInfo("user", "token"), options).toJson().toString();
        LoginSnapshot restored = LoginSnapshot.fromJson(new JSONObject(saved));
        assertEquals("user", restored.loginInfo().getAccount());
        assertEquals("token", restored.loginInfo().getToken());
        assertEquals("key", restored.sdkOptions().appKey);
        assertTrue(restored.sdkOptions().pushEnabled);

        JSONObject withoutOptions = new LoginSnapshot(new LoginInfo("user", "token"), null).toJson();
        // The options key must be absent rather than present with a null value.
        assertFalse(withoutOptions.has("KEY_SDK_OPTIONS_INIT_PUSH"));
        assertNull(LoginSnapshot.fromJson(withoutOptions).sdkOptions());
        assertNull(LoginSnapshot.fromJson(null));
    }
}
