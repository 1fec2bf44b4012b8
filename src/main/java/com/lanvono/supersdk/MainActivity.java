/*
 * Bridges a Unity game to the SuperHelper and GMHelper SDKs. The activity forwards its lifecycle,
 * permission, result, intent and configuration events to SuperHelper. It keeps itself in a static
 * field so the static entry points, such as Login, Recharge and the store openers, can reach it.
 * Those entry points parse JSON arguments into SDK beans and start the SDK call. Each callback is
 * then reported back to Unity as a PostMessage serialized with fastjson, carrying an operation
 * code from the Msg_ constants and a status where 0 means success.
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

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends MyUnityPlayerActivity {
	private SuperHelper m_superHelper;
	/**
	 * Set in onCreate and cleared in onDestroy; static calls made outside that window see null.
	 */
	private static MainActivity m_context;

	/**
	 * In Login, UploadUserInfo and Recharge, the generic defeat callback reports 1, the specific
	 * defeat callback reports 2 and a JSON parse error reports 3.
	 */
	private static int Success = 0;
	/**
	 * Operation codes placed in PostMessage.Msg to identify which call a result answers.
	 */
	private static int Msg_CanChooseServerResult = 1;
	private static int Msg_Go2Shop = 2;
	private static int Msg_LoginResult = 3;
	private static int Msg_PostLogout = 4;
	private static int Msg_UploadUserInfoResult = 5;
	private static int Msg_RechargeResult = 6;

	public static MainActivity getInstance() {
		return m_context;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_context = this;

		m_superHelper = SuperHelper.geApi();

		m_superHelper.activity_creat(this, savedInstanceState);
		GMHelper.init(this);
		// Only a successful logout reaches Unity, as Msg_PostLogout with status 0; both failure
		// callbacks only log.
		m_superHelper.register_logoutListen(new LogoutListen() {
			
			@Override
			public void defeat(String message) {
				Log.e("监听到推送注销失败\n" + message);
			}
			
			@Override
			public void logout_success(String message) {
				Log.e("监听到注销成功回调\n" + message);
				SendMessage(Msg_PostLogout, Success, message);
			}
			
			@Override
			public void logout_defeat(String message) {
				Log.d("监听到推送注销失败\n" + message);
			}
		});

		if (m_superHelper != null)
			Log.d("初始化成功");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// From here through onRequestPermissionsResult, super runs first and then the SDK hook;
		// the three overrides after that call the SDK first.
		super.onSaveInstanceState(outState);
		m_superHelper.activity_save_instance_state(outState);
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

		// Cleared after the SDK teardown, so later static calls can tell that no activity is live.
		m_context = null;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		m_superHelper.activity_RequestPermissionsResult(requestCode,
				permissions, grantResults);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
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
		// Back is consumed and routed to ExitGame; other keys keep the base handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ExitGame();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// sdk封装```````````````````````````````````````````````````` //
	public static void Login() {
		// Every outcome is reported as Msg_LoginResult with the SDK message as content: 0 on
		// login_success, 1 on defeat and 2 on login_defeat.
		SuperHelper.geApi().login(new LoginListen() {
			@Override
			public void defeat(String message) {
				Log.e("登录失败\n" + message);
				SendMessage(Msg_LoginResult, 1, message);

			}

			@Override
			public void login_defeat(String message) {
				Log.e("登录失败\n" + message);
				SendMessage(Msg_LoginResult, 2, message);
			}

			@Override
			public void login_success(String message) {
				SendMessage(Msg_LoginResult, Success, message);
			}
		});
	}
	
	public static void Logout() {
		// The result reaches Unity through the logout listener registered in onCreate.
		SuperHelper.geApi().logout();
	}

	public static void CanChooseServer(String ServerInfo) {
		GameInfor gameinfor = new GameInfor();
		JSONObject obj = null;
		try {
			// Both keys are required, since getString throws JSONException when a key is missing.
			obj = new JSONObject(ServerInfo);
			gameinfor.setService_name(obj.getString("ServerName"));
			gameinfor.setService_id(obj.getString("ServerId"));
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse failure reports status 1 with no content, the same status a refused entry
			// gets below.
			SendMessage(Msg_CanChooseServerResult, 1);
			return;
		}
		SuperHelper.geApi().canEnter(gameinfor, new CanEnterListen() {
			@Override
			public void canEnterListen(boolean isCanEnter) {
				Log.d("CanChooseServer: " + isCanEnter);
				SendMessage(Msg_CanChooseServerResult, isCanEnter ? Success : 1);
			}
		});
	}

	public static void UploadUserInfo(String RoleInfo) {
		GameInfor gameinfor = new GameInfor();
		JSONObject obj = null;
		try {
			// Every key below is required; RoleTime is read as a long and stored as its decimal
			// string, e.g. 12345 becomes "12345".
			obj = new JSONObject(RoleInfo);
			gameinfor.setRole_type(obj.getString("RoleType"));
			gameinfor.setService_name(obj.getString("ServerName"));
			gameinfor.setService_id(obj.getString("ServerId"));
			gameinfor.setRole_id(obj.getString("RoleId"));
			gameinfor.setRole_name(obj.getString("RoleName"));
			gameinfor.setRole_level(obj.getString("RoleLevel"));
			gameinfor.setDescribe(obj.getString("Describe"));
			gameinfor.setPower_value(obj.getString("PowerValue"));
			gameinfor.setMoney(obj.getString("Money"));
			gameinfor.setExperience(obj.getString("Experience"));
			gameinfor.setVip(obj.getString("Vip"));
			gameinfor.setPartyName(obj.getString("PartyName"));
			gameinfor.setRole_time(obj.getLong("RoleTime") + "");
		} catch (JSONException e) {
			e.printStackTrace();
			// Status 3 with a fixed parse-error text, and the SDK is never called.
			SendMessage(Msg_UploadUserInfoResult, 3, "Json解析错误");
			return;
		}
		SuperHelper.geApi().setData(gameinfor, new GameInforListen() {
			@Override
			public void defeat(String message) {
				Log.e("上报角色失败\n" + message);
				SendMessage(Msg_UploadUserInfoResult, 1, message);
			}
			
			@Override
			public void game_info_success(String message) {
				Log.e("上报角色成功\n" + message);
				SendMessage(Msg_UploadUserInfoResult, Success, message);
			}
			
			@Override
			public void game_info_defeat(String message) {
				Log.e("上报角色失败\n" + message);
				SendMessage(Msg_UploadUserInfoResult, 2, message);
			}
		});
	}

	public static void Recharge(String PayInfo) {
		SupersdkPay pay = new SupersdkPay();
		JSONObject obj = null;
		try{
			// Count and RoleLevel are read as ints, Money as a double narrowed to float, and
			// PayTime as a long; RoleLevel 30, for example, is stored as "30".
			obj = new JSONObject(PayInfo);
			pay.setCount(obj.getInt("Count"));
			pay.setGame_order_sn(obj.getString("GameOrderId"));
			pay.setGood_id(obj.getString("GoodId"));
			pay.setGood_name(obj.getString("GoodName"));
			pay.setMoney((float)obj.getDouble("Money"));
			pay.setPay_time(obj.getLong("PayTime")+"");
			pay.setRemark(obj.getString("Remark"));
			pay.setRole_id(obj.getString("RoleId"));
			pay.setRole_name(obj.getString("RoleName"));
			pay.setRole_level(obj.getInt("RoleLevel")+"");
			pay.setService_id(obj.getString("ServerId"));
			pay.setService_name(obj.getString("ServerName"));
		} catch(JSONException e) {
			e.printStackTrace();
			SendMessage(Msg_RechargeResult,3, "Json解析错误");
			return;
		}
		// Reported as Msg_RechargeResult: 0 on pay_success, 1 on defeat and 2 on pay_defeat.
		SuperHelper.geApi().pay(pay,new PayListen() {
			@Override
			public void defeat(String message) {
				Log.e("支付上报失败"+message);
				SendMessage(Msg_RechargeResult, 1, message);
			}
			
			@Override
			public void pay_success(String message) {
				Log.e("支付上报成功"+message);
				SendMessage(Msg_RechargeResult, Success, message);
			}
			
			@Override
			public void pay_defeat(String message) {
				Log.e("支付上报失败"+message);
				SendMessage(Msg_RechargeResult, 2, message);
			}
		});
	}

	// 逻辑代码``````````````````````````````````````````````````\\

	public static void ExitGame() {
		// confirm finishes the activity if one is live and then ends the whole process with
		// System.exit(0); cancel leaves the game running.
		SuperHelper.geApi().EndGame(new LogoutGameListen() {
			@Override
			public void confirm() {
				// 我是游戏退出方法
				System.out.println("我是游戏退出方法");
				if (MainActivity.m_context != null)
					MainActivity.m_context.finish();
				System.exit(0);
			}

			@Override
			public void cancel() {
				// 我是游戏取消方法
				System.out.println("我是游戏取消方法");
			}
		});
	}

	public static void OpenGMStore() {
		// A top-up click is forwarded to Unity as a bare Msg_Go2Shop with status 0 and no content.
		GMHelper.geApi().openGMStore(FunctionType.GMStore, m_context , new IGmTopupListen() {
			@Override
			public void onTopupClick() {
				SendMessage(Msg_Go2Shop);
			}
		});
	}

	public static void OpenResourceStore() {
		// No listener is passed, so this store never sends Msg_Go2Shop.
		GMHelper.geApi().openGMStore( FunctionType.ResourcesStore,m_context,null);
	}

	public static void OpenSuperDiscount() {
		GMHelper.geApi().openGMStore(FunctionType.SuperDiscount,m_context,new IGmTopupListen() {
			
			@Override
			public void onTopupClick() {
				SendMessage(Msg_Go2Shop);
			}
		});
	}

	public static void RestartGame(){
		Log.d("RestartGame");
		// Does nothing outside the onCreate to onDestroy window.
		if(m_context  == null){
			Log.d("调用时机不对");
			return;
		}
		// Starts the package's launch intent and then kills the process, so the relaunched
		// activity comes up in a fresh process. The thread keeps its own reference, as onDestroy
		// clears m_context.
		final MainActivity activity = m_context;
		Thread thread = new Thread(){
			@Override
			public void run() {
				Intent intent = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		};
		thread.start();
		// finish runs right away on the calling thread, while the started thread performs the
		// relaunch and the kill.
		m_context.finish();
	}

	/**
	 * Example: SendMessage(Msg_LoginResult, Success, "ok") yields JSON with Msg 3, Code 0 and
	 * Content "ok".
	 */
	private static void SendMessage(int code, int value, String content) {
		PostMessage pm = new PostMessage();
		pm.Msg = code;
		pm.Code = value;
		pm.Content = content;
		SendMessage(pm);
	}

	/**
	 * Content stays null in this form.
	 */
	private static void SendMessage(int code, int value) {
		PostMessage pm = new PostMessage();
		pm.Msg = code;
		pm.Code = value;
		SendMessage(pm);
	}

	/**
	 * Code keeps its default 0, so a bare event carries the success status.
	 */
	private static void SendMessage(int code) {
		PostMessage pm = new PostMessage();
		pm.Msg = code;
		SendMessage(pm);
	}

	private static void SendMessage(PostMessage pm) {
		Log.d("SendMessage===>>" + JSON.toJSONString(pm));
		// UnitySendMessage calls the OnAndroidMessage method on the Unity GameObject named
		// [SuperSdk], passing the JSON string.
		UnityPlayer.UnitySendMessage("[SuperSdk]", "OnAndroidMessage", JSON.toJSONString(pm));
	}

	/**
	 * fastjson serializes these public fields; Code defaults to 0, the Success value.
	 */
	static class PostMessage {
		public int Msg;
		public String Content;
		public int Code = 0;
	}

}
