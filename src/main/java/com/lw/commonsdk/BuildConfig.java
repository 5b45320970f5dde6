package com.lw.commonsdk;

/**
 * Build constants of the commonsdk module (written like the modules' generated BuildConfig).
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.lw.commonsdk";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "yingyongbao";
}
