package network.okhttp;

/**
 * @description 编译过程中生成的类，用于区分是 debug 还是 release 版本
 * To access from library code: NetworkBuildConfig.DEBUG
 */
public final class NetworkBuildConfig {
  // Field from default config.
  public static final boolean DEBUG = false;
  /**
   * These are compile-time constants, so callers inline their values.
   */
  public static final String PACKAGE_NAME = "com.ralsavex.module.network.okhttpwrapper";
  public static final String BUILD_TYPE = "release";
}
