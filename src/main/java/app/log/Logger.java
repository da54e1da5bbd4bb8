/*
 * Static logging entry points at verbose, debug, info and error levels, each with a plain and a
 * Throwable variant; every method body here is empty, so each call returns without output.
 */
package app.log;

public class Logger {

    private static final String TAG = "util-core";

    public static void verbose(String message) {
    }

    public static void verboseWithThrowable(String message, Throwable throwable) {
    }

    public static void debug(String message) {
    }

    public static void debugWithThrowable(String message, Throwable throwable) {
    }

    public static void info(String message) {
    }

    public static void infoWithThrowable(String message, Throwable throwable) {
    }

    public static void error(String message) {
    }

    public static void errorWithThrowable(String message, Throwable throwable) {
    }

}
