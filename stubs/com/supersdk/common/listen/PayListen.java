package com.supersdk.common.listen;

/**
 * Stand-in for the sign-in and billing SDK's callback of the same name.
 */
public interface PayListen {
    void defeat(String message);
    void pay_success(String message);
    void pay_defeat(String message);
}
