package com.welmenex.androidapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welmenex.androidapp";
  public static final String BUILD_TYPE = "release";
  public static final String ABI_FILTER = "abi64";
  public static final int VERSION_CODE = 50905;
  public static final String VERSION_NAME = "5.9.5";
  public static final boolean FEATURE_FLAG = true;
  public static final String BUILD_SOURCE = "";
  public static final String BUILD_TIME = "2026-08-14 14:35:27";
  public static final String CHANNEL = "";
  public static final String EXTRA_TAG = "";
  public static final boolean IS_PRIVATE = false;
}
