package com.supersdk.common.listen;

/**
 * Stand-in for the sign-in and billing SDK's callback of the same name.
 */
public interface LoginListen {
    void defeat(String message);
    void login_success(String message);
    void login_defeat(String message);
}
