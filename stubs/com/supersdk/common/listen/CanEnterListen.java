package com.supersdk.common.listen;

/**
 * Stand-in for the sign-in and billing SDK's callback of the same name.
 */
public interface CanEnterListen {
    void canEnterListen(boolean isCanEnter);
}
