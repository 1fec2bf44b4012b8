/*
 * Calls JGSdk's static methods the way Unity would after MainActivity is up, and checks each
 * effect through Robolectric: the returned string, the intent started next, the WebView's recorded
 * calls, or the killed process. WebViewActivity is also built directly to test its page and
 * buttons.
 */
package com.evvotro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;

/** Each of JGSdk's calls, made as Unity makes them once com.evvotro.sdk.MainActivity has run Init. */
@RunWith(RobolectricTestRunner.class)
public class JGSdkTest {
    private static final String URL = "https://example.com/";
    private ActivityController<MainActivity> controller;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private Intent nextStarted() {
        // Each call removes the oldest unread started intent, so starts are seen in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Finds views by their text and clicks the first; the label must exist or get(0) throws.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void initHoldsTheActivity() {
        // Expected is the package name, the same id the file provider authority below is built on.
        assertEquals("com.lanvono.zengeon.bt.v21912", JGSdk.GetAppName());
    }

    @Test
    public void openBrowserStartsTheWebView() {
        // Returns a status string ending in the URL, and passes the URL to WebViewActivity in the
        // "openUrl" extra.
        assertEquals("打开浏览器成功" + URL, JGSdk.OpenBrowser(URL));
        Intent started = nextStarted();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(URL, started.getStringExtra("openUrl"));
    }

    @Test
    public void webViewShowsThePageAndItsButtonsWork() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("openUrl", URL);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The WebView is the second child of the activity's root layout; reordering that layout
        // breaks this line.
        WebView webView = (WebView) layout.getChildAt(1);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(URL, shadow.getLastLoadedUrl());
        // A link followed through shouldOverrideUrlLoading must load in the same WebView.
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, URL + "next");
        assertEquals(URL + "next", shadow.getLastLoadedUrl());

        // Robolectric's WebView keeps no history of its own: the two pages are put in it here.
        shadow.pushEntryToHistory(URL);
        shadow.pushEntryToHistory(URL + "next");
        // The three buttons must each trigger exactly one of reload, goBack and goForward without
        // finishing the activity.
        click(activity, "刷新");
        click(activity, "后退");
        click(activity, "前进");
        assertEquals(1, shadow.getReloadInvocations());
        assertEquals(1, shadow.getGoForwardInvocations());
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        click(activity, "关闭");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installApkHandsTheInstallerAContentUri() {
        // The file is never created; only the built intent is checked.
        File apk = new File(controller.get().getExternalFilesDir(null), "game.apk");
        JGSdk.InstallAPK(apk.getPath());
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("application/vnd.android.package-archive", started.getType());
        // A content URI from the file provider whose authority is the package name plus
        // ".fileprovider".
        assertEquals("content://com.lanvono.zengeon.bt.v21912.fileprovider/external_files/game.apk",
                started.getData().toString());
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void restartApplicationRelaunchesAndKillsTheProcess() throws Exception {
        // RestartApplication must finish the activity before returning.
        JGSdk.RestartApplication();
        assertTrue(controller.get().isFinishing());
        // The relaunch runs on its own thread, which kills the process last.
        for (int i = 0; i < 500 && !ShadowProcess.wasKilled(android.os.Process.myPid()); i++) {
            // Up to 500 polls of 10 ms, about five seconds.
            Thread.sleep(10);
        }
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // The relaunch targets com.lanvono.supersdk.MainActivity, not this package's MainActivity.
        assertEquals("com.lanvono.supersdk.MainActivity", nextStarted().getComponent().getClassName());
    }
}
