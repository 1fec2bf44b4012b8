/*
 * Application class that takes all its behaviour from SuperApplication and adds none of its own.
 */
package com.lanvono.supersdk;

import com.supersdk.application.SuperApplication;

public class GameApplication extends SuperApplication {
}
