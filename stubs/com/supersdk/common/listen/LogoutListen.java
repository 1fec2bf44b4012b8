package com.supersdk.common.listen;

/**
 * Stand-in for the sign-in and billing SDK's callback of the same name.
 */
public interface LogoutListen {
    void defeat(String message);
    void logout_success(String message);
    void logout_defeat(String message);
}
