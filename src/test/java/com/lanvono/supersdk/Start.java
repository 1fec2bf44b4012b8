/*
 * Lets a command line start the app under Robolectric and make one bridge call, then prints all it
 * can observe. The activity defaults to the launch intent's, the call is found by reflection and
 * given one string or none, and the output lists the return value, every log line, each started
 * intent and whether the process was killed.
 */
package com.lanvono.supersdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The app's start under Robolectric, as Android starts it: GameApplication, then the activity of
 * the package's launch intent (or the one named by -Dactivity). Then it plays Unity's part: the
 * static call named by -Dcall=Class.method (a class without a package is the activity's), with
 * -Darg as its string ({persistentDataPath} in it stands for the app's external files folder, as
 * in Unity), the main looper, and the log.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String activity = System.getProperty("activity", intent.getComponent().getClassName());
        // Retargeting keeps the launch intent's action and categories when -Dactivity names
        // another activity.
        intent.setClassName(app, activity);
        Robolectric.buildActivity(Class.forName(activity).asSubclass(Activity.class), intent).setup();

        String call = System.getProperty("call");
        if (call != null) {
            // For -Dcall=JGSdk.GetAppName with activity com.evvotro.sdk.MainActivity, this gives
            // class com.evvotro.sdk.JGSdk and method GetAppName.
            String cls = call.substring(0, call.lastIndexOf('.'));
            String pkg = activity.substring(0, activity.lastIndexOf('.') + 1);
            Class<?> target = Class.forName(cls.contains(".") ? cls : pkg + cls);
            String name = call.substring(call.lastIndexOf('.') + 1);
            String arg = System.getProperty("arg");
            // The method must be public and static and take one String with -Darg, or nothing
            // without it.
            Object result = arg == null ? target.getMethod(name).invoke(null) : target.getMethod(name, String.class)
                    .invoke(null, arg.replace("{persistentDataPath}", app.getExternalFilesDir(null).getPath()));
            if (result != null) {
                System.out.println("returned: " + result);
            }
        }
        Thread.sleep(200); // for a thread that the call started, such as a restart's
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        // Drains the started intents oldest first, each printed as a URI.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + started.toUri(0));
        }
        if (ShadowProcess.wasKilled(Process.myPid())) {
            System.out.println("process killed");
        }
    }
}
