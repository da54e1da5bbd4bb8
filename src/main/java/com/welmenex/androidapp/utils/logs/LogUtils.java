/*
 * Static front end for logging. Each method looks up a stack trace element through LogTrace and
 * hands it, together with the message, to one shared LogPrinter. The long names map one to one
 * onto printer methods, while the short forms are aliases, and several of them reach the same
 * printer method. Tagged short forms build a single "tag: msg" string before delegating.
 */
package com.welmenex.androidapp.utils.logs;

@Deprecated
public final class LogUtils {

    /**
     * Created once at class load and shared by every static call in this class.
     */
    private static LogPrinter printer = new LogPrinter();

    /**
     * 是否开启
     */
    public static boolean enabled = true;

    public static String tag = "";

    public static void infoObject(Object msg) {
        // Each entry point fetches the stack trace element itself right before delegating; none of
        // them route through another method of this class.
        printer.infoObject(LogTrace.getStackTraceElement(), msg);
    }

    public static void errorFormat(String formatter, Object... objects) {
        printer.errorFormat(LogTrace.getStackTraceElement(), formatter, objects);
    }

    public static void verboseObject(Object msg) {
        printer.verboseObject(LogTrace.getStackTraceElement(), msg);
    }

    public static void infoFormat(String formatter, Object... objects) {
        printer.infoFormat(LogTrace.getStackTraceElement(), formatter, objects);
    }

    public static void errorObject(Object msg) {
        printer.errorObject(LogTrace.getStackTraceElement(), msg);
    }

    public static void wtfFormat(String formatter, Object... objects) {
        printer.wtfFormat(LogTrace.getStackTraceElement(), formatter, objects);
    }

    public static void json(String msg) {
        printer.json(LogTrace.getStackTraceElement(), msg);
    }

    public static void debugObject(Object msg) {
        printer.debugObject(LogTrace.getStackTraceElement(), msg);
    }

    public static void debugFormat(String formatter, Object... objects) {
        printer.debugFormat(LogTrace.getStackTraceElement(), formatter, objects);
    }

    public static void warnObject(Object msg) {
        printer.warnObject(LogTrace.getStackTraceElement(), msg);
    }

    public static void verboseFormat(String formatter, Object... objects) {
        printer.verboseFormat(LogTrace.getStackTraceElement(), formatter, objects);
    }

    public static void wtfObject(Object msg) {
        printer.wtfObject(LogTrace.getStackTraceElement(), msg);
    }

    public static void warnFormat(String formatter, Object... objects) {
        printer.warnFormat(LogTrace.getStackTraceElement(), formatter, objects);
    }

    // ---- 以下为调用方使用的简写形式；带 tag 时输出 "tag: msg" ----

    public static void v(Object msg) {
        // Short form of verboseObject with the same output path.
        printer.verboseObject(LogTrace.getStackTraceElement(), msg);
    }

    /**
     * log is an alias for the info level.
     */
    public static void log(Object msg) {
        printer.infoObject(LogTrace.getStackTraceElement(), msg);
    }

    /**
     * d and debug are interchangeable aliases for debugObject.
     */
    public static void d(Object msg) {
        printer.debugObject(LogTrace.getStackTraceElement(), msg);
    }

    public static void debug(Object msg) {
        printer.debugObject(LogTrace.getStackTraceElement(), msg);
    }

    /**
     * e, logException, printException and logError all reach errorObject in the same way and
     * differ only in name.
     */
    public static void e(Object msg) {
        printer.errorObject(LogTrace.getStackTraceElement(), msg);
    }

    public static void logException(Object msg) {
        printer.errorObject(LogTrace.getStackTraceElement(), msg);
    }

    public static void printException(Object msg) {
        printer.errorObject(LogTrace.getStackTraceElement(), msg);
    }

    public static void logError(Object msg) {
        printer.errorObject(LogTrace.getStackTraceElement(), msg);
    }

    /**
     * The tagged forms concatenate before delegating, so the printer receives a String: v("Net",
     * 42) sends "Net: 42" to verboseObject, and a null msg becomes "Net: null".
     */
    public static void v(String tag, Object msg) {
        printer.verboseObject(LogTrace.getStackTraceElement(), tag + ": " + msg);
    }

    /**
     * Tagged log maps to info, just as the untagged log does.
     */
    public static void log(String tag, Object msg) {
        printer.infoObject(LogTrace.getStackTraceElement(), tag + ": " + msg);
    }

    public static void d(String tag, Object msg) {
        printer.debugObject(LogTrace.getStackTraceElement(), tag + ": " + msg);
    }

    public static void debug(String tag, Object msg) {
        printer.debugObject(LogTrace.getStackTraceElement(), tag + ": " + msg);
    }

    public static void e(String tag, Object msg) {
        printer.errorObject(LogTrace.getStackTraceElement(), tag + ": " + msg);
    }

    /**
     * logDebug has no untagged counterpart and, like d and debug, goes to debugObject.
     */
    public static void logDebug(String tag, Object msg) {
        printer.debugObject(LogTrace.getStackTraceElement(), tag + ": " + msg);
    }
}
