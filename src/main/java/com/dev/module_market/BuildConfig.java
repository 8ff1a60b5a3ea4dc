package com.dev.module_market;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dev.module_market";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_DEBUG = false;
}
