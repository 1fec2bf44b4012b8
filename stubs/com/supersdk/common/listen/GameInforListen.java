package com.supersdk.common.listen;

/**
 * Stand-in for the sign-in and billing SDK's callback of the same name.
 */
public interface GameInforListen {
    void defeat(String message);
    void game_info_success(String message);
    void game_info_defeat(String message);
}
