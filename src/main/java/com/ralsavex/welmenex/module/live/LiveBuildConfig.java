/*
 * Build-time flags for the live library: a release build with debugging off.
 */
package com.ralsavex.welmenex.module.live;

public final class LiveBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ralsavex.welmenex.module.live";
  public static final String BUILD_TYPE = "release";
}
