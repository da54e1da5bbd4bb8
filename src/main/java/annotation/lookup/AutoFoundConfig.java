/*
 * Build constants: a package name, debug switched off, and release build type.
 */
package annotation.lookup;

public final class AutoFoundConfig {
  public static final String PACKAGE_NAME = "com.ralsavex.lib.autofound";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
