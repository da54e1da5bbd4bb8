/*
 * Has only a private constructor, so it can never be instantiated.
 */
package annotation.lookup;

public final class AutoFoundUtils {

    private AutoFoundUtils() {
    }
}
