package com.mivavik.club;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.mivavik.club";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.2.0.4";

  public static final int VERSION_CODE = 61;
}
