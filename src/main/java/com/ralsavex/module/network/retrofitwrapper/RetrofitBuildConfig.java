/*
 * Compile-time constants for this Retrofit wrapper library: debugging off, release build type, and
 * its package name.
 */
package com.ralsavex.module.network.retrofitwrapper;

/**
 * 构建配置常量
 */
public final class RetrofitBuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.ralsavex.module.network.retrofitwrapper";
}
