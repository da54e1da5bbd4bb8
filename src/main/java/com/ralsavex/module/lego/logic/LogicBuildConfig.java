/*
 * Compile-time constants for this library build: debugging off, release build type, and package
 * name.
 */
package com.ralsavex.module.lego.logic;

/**
 * 构建配置常量
 */
public final class LogicBuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.ralsavex.module.lego.logic";
}
