package com.lw.torrevik;

/**
 * Build constants of the app module (written like the modules' generated BuildConfig).
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.lw.torrevik";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "yingyongbao";
}
