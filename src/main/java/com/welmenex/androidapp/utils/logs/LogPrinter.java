/*
 * Writes log calls to Logcat. Each level method maps to an android.util.Log priority (wtf maps to
 * ASSERT), turns its arguments into one message and hands it to print. print adds the caller
 * position and checks LogUtils.enabled and LogUtils.tag on every call. The format methods use
 * their tag parameter as the format string, and the object methods use LogTrace.objectToString.
 */
package com.welmenex.androidapp.utils.logs;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

/**
 * 输出到 Logcat 的日志实现: 每条日志前加上调用位置 (文件:行号) 方法名；LogUtils.enabled 为 false 时不输出
 */
public class LogPrinter implements LogDelegate {

    private static void print(int priority, StackTraceElement backTrack, String msg) {
        if (!LogUtils.enabled) {
            return;
        }
        // A null or empty LogUtils.tag falls back to "LogUtils". A frame gives a prefix such as
        // "(Foo.java:42) bar: ", and a null frame gives none.
        String tag = LogUtils.tag == null || LogUtils.tag.isEmpty() ? "LogUtils" : LogUtils.tag;
        String where = backTrack == null ? "" : "(" + backTrack.getFileName() + ":" + backTrack.getLineNumber() + ") "
                + backTrack.getMethodName() + ": ";
        Log.println(priority, tag, where + msg);
    }

    private static String format(String formatter, Object... args) {
        try {
            // Without arguments the text is returned as it is, so a lone % is not parsed. With
            // arguments, format("id=%d", 7) gives "id=7", while a bad pattern such as "100%"
            // throws a RuntimeException and the raw pattern is logged. Locale.US fixes the number
            // formatting.
            return args == null || args.length == 0 ? formatter : String.format(Locale.US, formatter, args);
        } catch (RuntimeException e) {
            return formatter;
        }
    }

    @Override
    public void errorFormat(StackTraceElement backTrack, String tag, Object... args) {
        print(Log.ERROR, backTrack, format(tag, args));
    }

    @Override
    public void wtfFormat(StackTraceElement backTrack, String tag, Object... args) {
        print(Log.ASSERT, backTrack, format(tag, args));
    }

    @Override
    public void warnFormat(StackTraceElement backTrack, String tag, Object... args) {
        print(Log.WARN, backTrack, format(tag, args));
    }

    @Override
    public void infoFormat(StackTraceElement backTrack, String tag, Object... args) {
        print(Log.INFO, backTrack, format(tag, args));
    }

    @Override
    public void debugFormat(StackTraceElement backTrack, String tag, Object... args) {
        print(Log.DEBUG, backTrack, format(tag, args));
    }

    @Override
    public void verboseFormat(StackTraceElement backTrack, String tag, Object... args) {
        print(Log.VERBOSE, backTrack, format(tag, args));
    }

    @Override
    public void errorObject(StackTraceElement backTrack, Object obj) {
        print(Log.ERROR, backTrack, LogTrace.objectToString(obj));
    }

    @Override
    public void wtfObject(StackTraceElement backTrack, Object obj) {
        print(Log.ASSERT, backTrack, LogTrace.objectToString(obj));
    }

    @Override
    public void warnObject(StackTraceElement backTrack, Object obj) {
        print(Log.WARN, backTrack, LogTrace.objectToString(obj));
    }

    @Override
    public void infoObject(StackTraceElement backTrack, Object obj) {
        print(Log.INFO, backTrack, LogTrace.objectToString(obj));
    }

    @Override
    public void debugObject(StackTraceElement backTrack, Object obj) {
        print(Log.DEBUG, backTrack, LogTrace.objectToString(obj));
    }

    @Override
    public void verboseObject(StackTraceElement backTrack, Object obj) {
        print(Log.VERBOSE, backTrack, LogTrace.objectToString(obj));
    }

    /** JSON 缩进后输出，无法解析时原样输出 */
    @Override
    public void json(StackTraceElement backTrack, String jsonString) {
        String text = jsonString;
        try {
            // A null string is not parsed and text stays null, which the concatenation in print
            // logs as "null". Any other text that does not start with { or [ is logged unchanged.
            String trimmed = jsonString == null ? "" : jsonString.trim();
            if (trimmed.startsWith("{")) {
                // toString(2) indents nested levels by two spaces. A JSONException from malformed
                // input leaves text as the original string.
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (Exception ignored) {
        }
        print(Log.DEBUG, backTrack, text);
    }
}
