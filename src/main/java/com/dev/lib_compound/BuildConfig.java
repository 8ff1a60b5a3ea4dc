package com.dev.lib_compound;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean IS_DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dev.lib_compound";
  public static final String BUILD_TYPE = "release";
}
