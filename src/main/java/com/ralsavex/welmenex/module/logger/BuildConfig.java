package com.ralsavex.welmenex.module.logger;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralsavex.welmenex.module.logger";
  public static final String BUILD_TYPE = "release";
}
