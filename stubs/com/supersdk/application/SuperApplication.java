package com.supersdk.application;

import android.app.Application;

/**
 * Stand-in for the sign-in and billing SDK's Application: a plain Application.
 */
public class SuperApplication extends Application {
}
