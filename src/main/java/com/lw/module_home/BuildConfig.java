package com.lw.module_home;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.lw.module_home";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "yingyongbao";
  public static final boolean IS_BUILD_MODULE = false;
  public static final boolean LOG_DEBUG = true;
  public static final boolean USE_CANARY = true;
}
