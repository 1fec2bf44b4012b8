package com.supersdk.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.CanEnterListen;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;

import java.util.UUID;

/**
 * Stand-in for the sign-in and billing SDK, which can't be had here. Each lifecycle call is logged
 * under the tag "SuperHelper". login signs in a guest, logout signs out, canEnter and setData
 * answer by the sign-in state, pay answers unpaid unless a test's own call to setPaid says
 * otherwise, and EndGame shows the exit dialog on the activity given to activity_creat.
 */
public class SuperHelper {
    public static final String TAG = "SuperHelper";
    private static final SuperHelper api = new SuperHelper();

    private Activity activity;
    private LogoutListen logoutListen;
    private boolean signedIn;
    private boolean paid;

    public static SuperHelper geApi() {
        return api;
    }

    /** Only tests call this; nothing else marks an order paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void activity_creat(Activity activity, Bundle savedInstanceState) {
        // A new game activity starts a session that is not signed in.
        this.activity = activity;
        signedIn = false;
        Log.d(TAG, "activity_creat");
    }

    public void activity_save_instance_state(Bundle outState) {
        Log.d(TAG, "activity_save_instance_state");
    }

    public void activity_restore_instance_state(Bundle savedInstanceState) {
        Log.d(TAG, "activity_restore_instance_state");
    }

    public void activity_start() {
        Log.d(TAG, "activity_start");
    }

    public void activity_pause() {
        Log.d(TAG, "activity_pause");
    }

    public void activity_restart() {
        Log.d(TAG, "activity_restart");
    }

    public void activity_resume() {
        Log.d(TAG, "activity_resume");
    }

    public void activity_stop() {
        Log.d(TAG, "activity_stop");
    }

    public void activity_destroy() {
        Log.d(TAG, "activity_destroy");
    }

    public void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "activity_RequestPermissionsResult " + requestCode);
    }

    public void activity_Result(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "activity_Result " + requestCode + " " + resultCode);
    }

    public void activity_newIntent(Intent intent) {
        Log.d(TAG, "activity_newIntent " + intent);
    }

    public void activity_configurationChanged(Configuration newConfig) {
        Log.d(TAG, "activity_configurationChanged");
    }

    public void register_logoutListen(LogoutListen listen) {
        logoutListen = listen;
        Log.d(TAG, "register_logoutListen");
    }

    public void login(LoginListen listen) {
        signedIn = true;
        listen.login_success("{\"account\":\"guest\",\"token\":\"" + UUID.randomUUID() + "\"}");
    }

    public void logout() {
        signedIn = false;
        if (logoutListen != null) {
            logoutListen.logout_success("guest");
        }
    }

    public void canEnter(GameInfor gameInfor, CanEnterListen listen) {
        listen.canEnterListen(signedIn);
    }

    public void setData(GameInfor gameInfor, GameInforListen listen) {
        if (signedIn) {
            listen.game_info_success("角色信息已上报");
        } else {
            listen.game_info_defeat("未登录");
        }
    }

    public void pay(SupersdkPay pay, PayListen listen) {
        if (paid) {
            listen.pay_success("支付成功");
        } else {
            listen.pay_defeat("未支付");
        }
    }

    public void EndGame(final LogoutGameListen listen) {
        Log.d(TAG, "EndGame: exit dialog");
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> listen.confirm())
                .setNegativeButton("取消", (dialog, which) -> listen.cancel())
                .show();
    }
}
