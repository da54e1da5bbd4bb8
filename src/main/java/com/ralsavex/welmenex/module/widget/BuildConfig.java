package com.ralsavex.welmenex.module.widget;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralsavex.welmenex.module.widget";
  public static final String BUILD_TYPE = "release";
}
