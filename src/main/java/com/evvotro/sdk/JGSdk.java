/*
 * Static helpers for a host activity: they open a web page in WebViewActivity, hand an APK file to
 * the system installer, and restart the app. Init must run first, because OpenBrowser, InstallAPK
 * and RestartApplication all use the activity it stores; MainActivity calls it from onCreate. The
 * stored activity and package name are static and shared by all calls, and the package name also
 * forms the FileProvider authority.
 */
package com.evvotro.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;

public class JGSdk {
    /**
     * 获得对象实例
     * @return {@link JGSdk} instance
     */
    public static JGSdk getInstance(){
        if(instance==null){
            instance=new JGSdk();
        }
        return instance;
    }
    /**
     * 构造函数
     */
    private JGSdk(){
        mMainThreadHandler= new Handler(Looper.getMainLooper());
    }

    /**
     * 初始化软件运行环境
     * @param context 请填写本Activity
     */
    public static void Init(Activity context){
        // Keeps a static reference to the activity. The launching methods dereference it, so
        // calling them before Init throws a NullPointerException.
        mContext=context;
        try {
            mPackagename= context.getPackageName();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static String GetAppName(){
        // Returns the package name captured by Init, not a display label, and null before Init.
        return mPackagename;
    }

    /**
     * 打开网页
     * @param url 地址
     */
    public static String OpenBrowser(String url){
        Intent intent = new Intent(mContext,WebViewActivity.class);
        Bundle bundle = new Bundle();
        // This key must match the one WebViewActivity reads in onCreate.
        bundle.putString("openUrl", url);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        // Returns as soon as the launch is queued, so the message does not confirm that the page
        // loaded.
        return "打开浏览器成功" +url;
    }

    public static void InstallAPK(String filename){
       Log.d("installAPK("+filename+")");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        File apk = new File(filename);
        Uri data;
        Log.d("----------------------------------------------");
        Log.d(mContext.getFilesDir().getPath());
        Log.d(mContext.getCacheDir().getPath());
        // Both are null while external storage is unavailable.
        Log.d(String.valueOf(mContext.getExternalFilesDir(null)));
        Log.d(String.valueOf(mContext.getExternalCacheDir()));
        Log.d("----------------------------------------------");
    // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.d("Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Log.d(mPackagename + ".fileprovider");
            data = FileProvider.getUriForFile(mContext, mPackagename + ".fileprovider", apk);
        } else {
            Log.d("Build.VERSION.SDK_INT < Build.VERSION_CODES.N");
            data = Uri.fromFile(apk);
        }
        // This MIME type routes the intent to the package installer.
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    /**
     * 重新启动应用程序
     */
    public static void RestartApplication(){
        Log.d("restartApplication");
        // Starts the launch intent with CLEAR_TOP before killing the process, so the new start is
        // already queued when the process dies. Meanwhile the caller finishes the current
        // activity.
        Thread thread = new Thread(){
            @Override
            public void run() {
                Intent intent = mContext.getBaseContext().getPackageManager().getLaunchIntentForPackage(mContext.getBaseContext().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        };
        thread.start();
        mContext.finish();
    }

    /******************私有变量**************************/
    private static JGSdk instance;//单例实例
    private static Activity mContext;//主程序
    private static Handler mMainThreadHandler;//主线程Handler
    private static String mPackagename;
    private static Application mApplication;

}
