/*
 * Connects a Unity game to a platform SDK: the activity passes each lifecycle, permission,
 * activity-result, new-intent and configuration callback on to SuperHelper, and public static
 * methods parse JSON strings into SDK beans to start login, logout, server checks, role upload,
 * payment, exit and GM store calls. Each SDK answer becomes a PostMessage holding a message id, a
 * result code and optional content, which is serialized with fastjson and sent to the Unity object
 * "[SuperSdk]" through OnAndroidMessage. The static m_context holds the running activity from
 * onCreate until onDestroy. ExitGame's confirm step, the store methods and RestartGame all read
 * it, so they need a created activity.
 */
package com.lanvono.supersdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.qipa.gmsupersdk.base.GMHelper;
import com.qipa.gmsupersdk.base.IGmTopupListen;
import com.qipa.gmsupersdk.constant.FunctionType;
import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.CanEnterListen;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;
import com.supersdk.presenter.SuperHelper;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the Unity player activity, so the SDK hooks run alongside Unity's own lifecycle
 * handling, with super called in every override.
 */
public class XMainActivity extends UnityPlayerActivity {
    //平台接口
    private SuperHelper m_superHelper;
    /**
     * Non-null only between onCreate and onDestroy; the static entry points use it to reach the
     * live activity.
     */
    private static XMainActivity m_context;
    /**
     * Message ids go into PostMessage.Msg and tell the receiver which request a message answers.
     */
    private static int Msg_CanChooseServerResult = 1;//可否选择服务器返回消息
    private static int Msg_Go2Shop = 2;//调用充值
    private static int Msg_LoginResult = 3;//登录返回消息
    private static int Msg_PostLogout = 4;//注销返回消息
    private static int Msg_UploadUserInfoResult = 5;//上传角色信息返回消息
    private static int Msg_RechargeResult = 6;//调用充值返回消息
    /**
     * Result code for success; the listeners also send 1 for a generic failure or refusal, 2 for a
     * specific SDK failure and 3 for a JSON parse error.
     */
    private static int Success = 0;

    public static XMainActivity getInstance() {
        return m_context;
    }

    /**
     * fastjson turns the public fields into the JSON keys Msg, Code and Content; Code starts at 0,
     * so a message built without a code reports success.
     */
    static class PostMessage {
        public int Msg;
        public int Code = 0;
        public String Content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any SDK call so the static methods can find this activity from this point on.
        m_context = this;
        m_superHelper = SuperHelper.geApi();
        m_superHelper.activity_creat(this, savedInstanceState);
        GMHelper.init(this);
        //注销监听
        m_superHelper.register_logoutListen(new LogoutListen() {
            @Override
            public void logout_success(String s) {
                Log.e("监听到注销成功回调\n" + s);
                SendMessage(Msg_PostLogout, Success, s);
            }

            @Override
            public void logout_defeat(String s) {
                Log.d("监听到推送注销失败\n" + s);
            }

            @Override
            public void defeat(String s) {
                Log.e("监听到推送注销失败\n" + s);
            }
        });
        if (m_superHelper != null) {
            Log.d("初始化成功");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        m_superHelper.activity_save_instance_state(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        m_superHelper.activity_restore_instance_state(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        m_superHelper.activity_start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        m_superHelper.activity_pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        m_superHelper.activity_restart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        m_superHelper.activity_resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        m_superHelper.activity_stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        m_superHelper.activity_destroy();
        m_context = null;
    }

    /*权限回调*/
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        m_superHelper.activity_RequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK sees the result before the Unity activity's own handling runs.
        m_superHelper.activity_Result(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        m_superHelper.activity_newIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        m_superHelper.activity_configurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and starts the SDK exit dialog flow instead of the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //退出游戏
            ExitGame();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*调用登录*/
    public static void Login() {
        // Reports Msg_LoginResult with code 0 and the SDK bean on success, 2 for login_defeat and
        // 1 for the general defeat callback.
        SuperHelper.geApi().login(new LoginListen() {
            @Override
            public void login_success(String bean) {
                SendMessage(Msg_LoginResult, Success, bean);
            }

            @Override
            public void login_defeat(String bean) {
                Log.e("登录失败\n" + bean);
                SendMessage(Msg_LoginResult, 2, bean);
            }

            @Override
            public void defeat(String s) {
                Log.e("登录失败\n" + s);
                SendMessage(Msg_LoginResult, 1, s);
            }
        });
    }

    /*调用注销*/
    public static void Logout() {
        // No listener is passed here; the outcome comes back through the logout listener
        // registered in onCreate.
        SuperHelper.geApi().logout();
    }

    /*服务器选择回调*/
    public static void CanChooseServer(String canUseId) {
        GameInfor gameInfor = new GameInfor();
        try {
            JSONObject json = new JSONObject(canUseId);
            gameInfor.setService_name(json.getString("ServerName"));
            gameInfor.setService_id(json.getString("ServerId"));
        } catch (JSONException e) {
            e.printStackTrace();
            SendMessage(Msg_CanChooseServerResult, 1);
            return;
        }
        SuperHelper.geApi().canEnter(gameInfor, new CanEnterListen() {
            @Override
            public void canEnterListen(boolean b) {
                Log.d("CanChooseServer: " + b);
                // For example, canEnter reporting true sends Msg 1 with code 0, and false sends
                // Msg 1 with code 1.
                SendMessage(Msg_CanChooseServerResult, b ? Success : 1);
            }
        });
    }

    /*上传个人信息*/
    public static void UploadUserInfo(String userData) {
        // All thirteen keys must be present with usable types; any JSONException stops the call
        // and sends code 3 before the SDK is contacted.
        GameInfor gameInfor = new GameInfor();
        try {
            JSONObject json = new JSONObject(userData);
            gameInfor.setRole_type(json.getString("RoleType"));//角色类型
            gameInfor.setService_name(json.getString("ServerName"));//服务器名
            gameInfor.setService_id(json.getString("ServerId"));//区服id
            gameInfor.setRole_id(json.getString("RoleId"));//角色id
            gameInfor.setRole_name(json.getString("RoleName"));//角色名
            gameInfor.setRole_level(json.getString("RoleLevel"));//角色等级
            gameInfor.setDescribe(json.getString("Describe"));//描述
            gameInfor.setPower_value(json.getString("PowerValue"));//战力值
            gameInfor.setMoney(json.getString("Money"));//货币
            gameInfor.setExperience(json.getString("Experience"));//经验值
            gameInfor.setVip(json.getString("Vip"));//Vip等级
            gameInfor.setPartyName(json.getString("PartyName"));//公会名称
            // RoleTime is read as a long and turned into text, so 12345 becomes "12345"; a
            // non-numeric value fails the parse.
            gameInfor.setRole_time(json.getLong("RoleTime") + "");//角色创建时间戳
        } catch (JSONException e) {
            e.printStackTrace();
            SendMessage(Msg_UploadUserInfoResult, 3, "Json解析错误");
            return;
        }
        SuperHelper.geApi().setData(gameInfor, new GameInforListen() {
            @Override
            public void game_info_success(String bean) {
                Log.e("上报角色成功\n" + bean);
                SendMessage(Msg_UploadUserInfoResult, Success, bean);
            }

            @Override
            public void game_info_defeat(String s) {
                Log.e("上报角色失败\n" + s);
                SendMessage(Msg_UploadUserInfoResult, 2, s);
            }

            @Override
            public void defeat(String bean) {
                Log.e("上报角色失败\n" + bean);
                SendMessage(Msg_UploadUserInfoResult, 1, bean);
            }
        });
    }

    /*调用支付*/
    public static void Recharge(String cashOrder) {
        // Builds the payment bean from twelve required keys; a parse failure sends
        // Msg_RechargeResult with code 3 and skips the SDK call.
        SupersdkPay supersdkPay = new SupersdkPay();
        try {
            JSONObject json = new JSONObject(cashOrder);
            supersdkPay.setCount(json.getInt("Count"));//购买商品数量
            supersdkPay.setGame_order_sn(json.getString("GameOrderId"));//订单号(游戏唯一标识)
            supersdkPay.setGood_id(json.getString("GoodId"));//道具id
            supersdkPay.setGood_name(json.getString("GoodName"));//道具名称
            // Money is read as a double and narrowed to float, so totals with many significant
            // digits can lose precision.
            supersdkPay.setMoney((float) json.getDouble("Money"));//购买商品总价
            supersdkPay.setPay_time(json.getLong("PayTime") + "");//下单时间
            supersdkPay.setRemark(json.getString("Remark"));//订单备注
            supersdkPay.setRole_id(json.getString("RoleId"));//角色id
            supersdkPay.setRole_name(json.getString("RoleName"));//角色名
            // RoleLevel must be an integer in the JSON and is then sent as text, for example 30
            // becomes "30".
            supersdkPay.setRole_level(json.getInt("RoleLevel") + "");//角色等级
            supersdkPay.setService_id(json.getString("ServerId"));//区服id
            supersdkPay.setService_name(json.getString("ServerName"));//区服名称
        } catch (JSONException e) {
            e.printStackTrace();
            SendMessage(Msg_RechargeResult, 3, "Json解析错误");
            return;
        }
        SuperHelper.geApi().pay(supersdkPay, new PayListen() {
            @Override
            public void pay_success(String bean) {
                Log.e("支付上报成功" + bean);
                SendMessage(Msg_RechargeResult, Success, bean);
            }

            @Override
            public void pay_defeat(String bean) {
                Log.e("支付上报失败" + bean);
                SendMessage(Msg_RechargeResult, 2, bean);
            }

            @Override
            public void defeat(String bean) {
                Log.e("支付上报失败" + bean);
                SendMessage(Msg_RechargeResult, 1, bean);
            }
        });
    }

    /*调用退出*/
    public static void ExitGame() {
        // Confirming finishes the activity if one exists and then ends the process with
        // System.exit(0); cancelling leaves the game running. Neither choice sends a message to
        // the receiver.
        SuperHelper.geApi().EndGame(new LogoutGameListen() {
            @Override
            public void confirm() {
                System.out.println("我是游戏退出方法");
                if (m_context != null)
                    m_context.finish();
                System.exit(0);
            }

            @Override
            public void cancel() {
                System.out.println("我是游戏取消方法");
            }
        });
    }

    /*打开GM礼包商城*/
    public static void OpenGMStore() {
        // A top-up click inside the store sends Msg_Go2Shop with the default code 0 and no
        // content.
        GMHelper.geApi().openGMStore(FunctionType.GMStore, m_context, new IGmTopupListen() {
            @Override
            public void onTopupClick() {
                //充值点击回调
                SendMessage(Msg_Go2Shop);
            }
        });
    }

    public static void OpenResourceStore() {
        // A null listener is passed, so this store never produces a Msg_Go2Shop message.
        GMHelper.geApi().openGMStore(FunctionType.ResourcesStore, m_context, null);
    }
    public static void OpenSuperDiscount() {
        GMHelper.geApi().openGMStore(FunctionType.SuperDiscount, m_context, new IGmTopupListen() {
            @Override
            public void onTopupClick() {
                //充值点击回调
                SendMessage(Msg_Go2Shop);
            }
        });
    }

    /*重启程序*/
    public static void RestartGame() {
        Log.d("RestartGame");
        // Before onCreate or after onDestroy there is no activity to relaunch from, so the call
        // only logs and returns.
        if (m_context == null) {
            Log.d("调用时机不对");
            return;
        }
        // The relaunch runs on a new thread, and finish is called on the calling thread. The
        // launch intent must be started before killProcess, because killing the process first
        // would stop the relaunch. The thread uses its own reference, as onDestroy clears m_context.
        final XMainActivity activity = m_context;
        new Thread() {
            @Override
            public void run() {
                // The package's own launch intent is used; FLAG_ACTIVITY_CLEAR_TOP clears
                // activities above the launch activity in its task.
                Intent intent = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // 重启
                activity.startActivity(intent);
                // 杀进程
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }.start();
        // The current activity finishes on the calling thread while the new thread starts the
        // relaunch and kills the process.
        m_context.finish();
    }

    /*发送事件*/
    private static void SendMessage(int Msg, int Code, String Content) {
        PostMessage postMessage = new PostMessage();
        postMessage.Msg = Msg;
        postMessage.Code = Code;
        postMessage.Content = Content;
        SendMessage(postMessage);
    }

    /**
     * Content stays null, so by fastjson's default it is left out of the JSON.
     */
    private static void SendMessage(int Msg, int Code) {
        PostMessage postMessage = new PostMessage();
        postMessage.Msg = Msg;
        postMessage.Code = Code;
        SendMessage(postMessage);
    }

    /**
     * Code stays at 0 and Content stays null, so only the message id matters to the receiver.
     */
    private static void SendMessage(int Msg) {
        PostMessage postMessage = new PostMessage();
        postMessage.Msg = Msg;
        SendMessage(postMessage);
    }

    /**
     * The message is serialized once for the log and again for delivery. The receiving GameObject
     * must be named "[SuperSdk]" and must have an OnAndroidMessage method that takes the JSON
     * string, for example one with Msg 3, Code 0 and the login bean as Content.
     */
    private static void SendMessage(PostMessage postMessage) {
        Log.d("SendMessage===>>" + JSON.toJSONString(postMessage));
        UnityPlayer.UnitySendMessage("[SuperSdk]", "OnAndroidMessage", JSON.toJSONString(postMessage));
    }
}
