package com.pribenex.tank;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pribenex.tank";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.5";
  public static final String BASE_URL = System.getProperty("tank.base.url", "https://server.example");
  public static final boolean DEBUG_ENV = true;
  public static final boolean IS_OPEN_LOG = false;
}
