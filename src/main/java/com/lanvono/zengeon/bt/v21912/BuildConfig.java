package com.lanvono.zengeon.bt.v21912;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  // Fields from default config.
  public static final String APPLICATION_ID = "com.lanvono.zengeon.bt.v21912";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 84;
  public static final String VERSION_NAME = "1.0.2";
}
