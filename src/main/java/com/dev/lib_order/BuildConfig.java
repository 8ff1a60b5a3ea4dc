package com.dev.lib_order;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.dev.lib_order";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_DEBUG = false;
}
