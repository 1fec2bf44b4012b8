/*
 * Unity player activity that passes itself to JGSdk.Init in onCreate, giving the SDK's static
 * calls their activity.
 */
package com.evvotro.sdk;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //软件初始化
        JGSdk.Init(this);

    }
}
