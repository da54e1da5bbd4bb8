/*
 * Holds static logging switches and message formatting for the library. setOpen sets both flags,
 * and LegoManager.init supplies them from the config's logEnable and dataPoolLogEnable. Each log
 * method checks its own flag before building a "tag: info" message.
 */
package com.dortefen.lego.log;

import java.util.Arrays;

@Deprecated
public class Logger {
    /**
     * LOGGER_ENABLED starts off and LOG_ENABLED starts on, until setOpen replaces both.
     */
    public static boolean LOGGER_ENABLED = false;
    public static boolean LOG_ENABLED = true;
    public static String DEFAULT_TAG = "Lego";

    public interface LogPrinter {
        void log(String tag, String info);

        void logThrowable(String tag, String info, Throwable throwable);
    }

    public static LogPrinter printer;

    /**
     * A null tag becomes empty, and the result is always "tag: info".
     */
    private static String formatMessage(String tag, String info, Object... args) {
        if (tag == null) {
            tag = "";
        }
        // With null info or null args the text is joined rather than formatted: null info with
        // args [1] gives "null : [1]".
        if (info == null || args == null) {
            info = info + " : " + Arrays.toString(args);
        } else {
            // Every % is doubled before formatting, so "50% done" stays literal and placeholders
            // such as %s are printed as written rather than filled from args.
            info = info.replaceAll("%", "%%");
            info = String.format(info, args);
        }
        return String.format("%s: %s", tag, info);
    }

    public static void logDebug(String tag, String info, Object... args) {
        if (LOGGER_ENABLED) {
            String message = formatMessage(tag, info, args);
        }
    }

    public static void logDebugThrowable(Throwable throwable, String tag, String info, Object... args) {
        if (LOGGER_ENABLED) {
            String message = formatMessage(tag, info, args);
        }
    }

    public static void logDefault(String tag, String info, Object... args) {
        // Only logDefault checks LOG_ENABLED; the other methods check LOGGER_ENABLED.
        if (LOG_ENABLED) {
            String message = formatMessage(tag, info, args);
        }
    }

    public static void logInfo(String tag, String info, Object... args) {
        if (LOGGER_ENABLED) {
            String message = formatMessage(tag, info, args);
        }
    }

    public static void logErrorThrowable(Throwable throwable, String tag, String info, Object... args) {
        if (LOGGER_ENABLED) {
            String message = formatMessage(tag, info, args);
        }
    }

    public static void logWarn(String tag, String info, Object... args) {
        if (LOGGER_ENABLED) {
            String message = formatMessage(tag, info, args);
        }
    }

    /**
     * 根据传入的类来建立统一的log名称.
     *
     * @param cls 传入的类
     * @return 当前应用统一的log名称
     */
    public static String buildTag(Class cls) {
        // A fixed prefix plus the simple class name, so ActionLog gives "58_ActionLog".
        return "58_" + cls.getSimpleName();
    }

    /**
     * Both flags are replaced together, so one cannot be changed without restating the other.
     */
    public static void setOpen(boolean loggerEnable, boolean logEnable) {
        LOGGER_ENABLED = loggerEnable;
        LOG_ENABLED = logEnable;
    }

    public static void setLogPrinter(LogPrinter loggerInterface) {
        printer = loggerInterface;
    }

    public static void setTag(String tag) {
        DEFAULT_TAG = tag;
    }
}
