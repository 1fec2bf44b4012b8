package com.lanvono.supersdk;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The project's own base of MainActivity: the Unity player activity, with nothing added.
 */
public class MyUnityPlayerActivity extends UnityPlayerActivity {
}
