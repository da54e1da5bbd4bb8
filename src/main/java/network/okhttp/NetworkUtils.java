/*
 * A private constructor prevents instances, and no members are declared.
 */
package network.okhttp;

@SuppressWarnings("unused")
public final class NetworkUtils {

  private NetworkUtils() {
  }
}
