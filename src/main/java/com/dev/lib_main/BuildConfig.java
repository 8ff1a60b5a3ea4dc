package com.dev.lib_main;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dev.lib_main";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_DEBUG = false;
}
