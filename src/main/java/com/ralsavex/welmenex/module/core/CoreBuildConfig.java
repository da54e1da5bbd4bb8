/*
 * Build-time flags for the core library: a release build with debugging off.
 */
package com.ralsavex.welmenex.module.core;

public final class CoreBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ralsavex.welmenex.module.core";
  public static final String BUILD_TYPE = "release";
}
