/*
 * Makes the static calls Unity would make on each activity class, by reflection, and reads results
 * from the log: Unity messages as JSON under UnityPlayer's tag, SDK calls under SuperHelper's and
 * GMHelper's tags, and dialogs through ShadowAlertDialog. In these messages Msg names the job (1
 * server choice, 2 store top-up, 3 login, 4 logout, 5 role upload, 6 recharge) and Code 0 means
 * success.
 */
package com.lanvono.supersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.supersdk.presenter.SuperHelper;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Each job of the Unity bridge, through MainActivity and its twin XMainActivity alike. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SuperSdkBridgeTest {
    /**
     * Role JSON in the relaxed form org.json accepts, with single quotes and bare keys; the upload
     * test renames Vip to make one key missing.
     */
    private static final String ROLE = "{RoleType:'战士',ServerName:'一区',ServerId:'1',RoleId:'r1',"
            + "RoleName:'阿飞',RoleLevel:'10',Describe:'d',PowerValue:'100',Money:'5',Experience:'7',"
            + "Vip:'1',PartyName:'p',RoleTime:12345}";
    private static final String ORDER = "{Count:1,GameOrderId:'o1',GoodId:'g1',GoodName:'元宝',Money:6.0,"
            + "PayTime:12345,Remark:'r',RoleId:'r1',RoleName:'阿飞',RoleLevel:10,ServerId:'1',ServerName:'一区'}";

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> activities() {
        // Every test runs once per activity class, named after it.
        return Arrays.asList(new Object[] {MainActivity.class}, new Object[] {XMainActivity.class});
    }

    private final Class<? extends Activity> activityClass;
    private ActivityController<? extends Activity> controller;

    public SuperSdkBridgeTest(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(activityClass).setup();
    }

    /** Calls a static entry point as Unity does. */
    private void call(String method, String... arg) throws Exception {
        if (arg.length == 0) {
            // Entry points are static, so invoke takes null; idling the main looper then runs what
            // the call posted, such as a dialog or a Unity message.
            activityClass.getMethod(method).invoke(null);
        } else {
            activityClass.getMethod(method, String.class).invoke(null, arg[0]);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> unityMessages() {
        return ShadowLog.getLogsForTag(UnityPlayer.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private JSONObject lastMessage() throws Exception {
        List<String> messages = unityMessages();
        String last = messages.get(messages.size() - 1);
        assertTrue(last, last.startsWith("[SuperSdk].OnAndroidMessage "));
        // The JSON starts after the first space, which ends "[SuperSdk].OnAndroidMessage".
        return new JSONObject(last.substring(last.indexOf(' ') + 1));
    }

    private void assertMessage(int msg, int code) throws Exception {
        JSONObject message = lastMessage();
        assertEquals(message.toString(), msg, message.getInt("Msg"));
        assertEquals(message.toString(), code, message.getInt("Code"));
    }

    private void click(int button) {
        // Idles after the click so the button's follow-up, such as a Unity message, is logged
        // before the assertions.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchReachesTheSdkAndForwardsTheLifecycle() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        // Runs the rest of the lifecycle so every callback's forwarding to SuperHelper can be
        // checked in order.
        controller.newIntent(new Intent("again")).pause().stop().destroy();
        List<String> calls = ShadowLog.getLogsForTag(SuperHelper.TAG).stream()
                .map(item -> item.msg.split(" ")[0]).collect(Collectors.toList());
        assertEquals(Arrays.asList("activity_creat", "register_logoutListen", "activity_start", "activity_resume",
                "activity_newIntent", "activity_pause", "activity_stop", "activity_destroy"), calls);
        assertEquals("init " + activityClass.getName(), ShadowLog.getLogsForTag("GMHelper").get(0).msg);
    }

    @Test
    public void loginSendsTheAccount() throws Exception {
        call("Login");
        assertMessage(3, 0);
        assertTrue(lastMessage().getString("Content").contains("guest"));
    }

    @Test
    public void logoutFiresTheRegisteredListener() throws Exception {
        call("Login");
        // Logout must reach the listener registered at launch, which reports Msg 4.
        call("Logout");
        assertMessage(4, 0);
    }

    @Test
    public void canChooseServerOnlyWhenSignedIn() throws Exception {
        String server = "{\"ServerName\":\"一区\",\"ServerId\":\"1\"}";
        // Refused with code 1 before Login, accepted with 0 after it, and refused again with 1 for
        // text that isn't JSON.
        call("CanChooseServer", server);
        assertMessage(1, 1);
        call("Login");
        call("CanChooseServer", server);
        assertMessage(1, 0);
        call("CanChooseServer", "not json");
        assertMessage(1, 1);
    }

    @Test
    public void uploadUserInfoNeedsEveryKeyAndASignIn() throws Exception {
        // Code 2 before Login, 0 once signed in with every key, and 3 with the JSON error as
        // Content when a key is renamed.
        call("UploadUserInfo", ROLE);
        assertMessage(5, 2);
        call("Login");
        call("UploadUserInfo", ROLE);
        assertMessage(5, 0);
        call("UploadUserInfo", ROLE.replace("Vip:", "VipLevel:"));
        assertMessage(5, 3);
        assertEquals("Json解析错误", lastMessage().getString("Content"));
    }

    @Test
    public void rechargeIsUnpaidUnlessTheSdkSaysPaid() throws Exception {
        call("Recharge", ORDER);
        assertMessage(6, 2);
        call("Recharge", ORDER.replace("GoodId:", "Good:"));
        assertMessage(6, 3);
        // Reset in finally so later tests start unpaid even if an assertion fails.
        SuperHelper.geApi().setPaid(true);
        try {
            // A paid order succeeds with no Login, so for Recharge code 2 tracks payment, not
            // sign-in.
            call("Recharge", ORDER);
            assertMessage(6, 0);
        } finally {
            SuperHelper.geApi().setPaid(false);
        }
    }

    @Test
    public void exitGameAndBackShowTheExitDialogAndCancelKeepsPlaying() throws Exception {
        call("ExitGame");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(AlertDialog.BUTTON_NEGATIVE);
        // The negative button must leave the activity running.
        assertFalse(controller.get().isFinishing());

        // Cleared so the next lookup can only find a dialog that the Back key opened.
        ShadowAlertDialog.reset();
        // onKeyDown must consume Back, returning true, and open the exit dialog.
        assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void storesOpenAndTopUpGoesToTheShop() throws Exception {
        for (String store : new String[] {"OpenGMStore", "OpenSuperDiscount"}) {
            // A fresh log per store lets lastMessage see only this store's top-up.
            ShadowLog.clear();
            call(store);
            click(AlertDialog.BUTTON_POSITIVE);
            assertMessage(2, 0);
        }
        ShadowLog.clear();
        call("OpenResourceStore");
        // The resource store opens as ResourcesStore, and its top-up sends Unity nothing.
        assertEquals("openGMStore ResourcesStore", ShadowLog.getLogsForTag("GMHelper").get(0).msg);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(unityMessages().isEmpty());
    }

    @Test
    public void restartGameRelaunchesAndKillsTheProcess() throws Exception {
        call("RestartGame");
        // RestartGame must finish the activity before returning; the loop below polls for up to
        // about five seconds.
        assertTrue(controller.get().isFinishing());
        // The relaunch runs on its own thread, which kills the process last.
        for (int i = 0; i < 500 && !ShadowProcess.wasKilled(android.os.Process.myPid()); i++) {
            Thread.sleep(10);
        }
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // Once the activity is destroyed, RestartGame must only log its refusal under "SuperSDK";
        // clearing killed processes keeps the earlier kill from counting.
        controller.destroy();
        ShadowProcess.clearKilledProcesses();
        call("RestartGame");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SuperSDK");
        assertEquals("调用时机不对", logs.get(logs.size() - 1).msg);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
