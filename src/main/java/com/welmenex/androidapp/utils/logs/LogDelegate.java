/*
 * Declares logging entry points for six severities. Each severity has a format form taking a tag
 * and varargs and an object form, and there is also a JSON form. Every method receives the
 * StackTraceElement describing where the log call was made.
 */
package com.welmenex.androidapp.utils.logs;

/**
 * Log Delegate.
 */
public interface LogDelegate {

    void errorFormat(StackTraceElement backTrack, String tag, Object... args);

    void wtfFormat(StackTraceElement backTrack, String tag, Object... args);

    void warnFormat(StackTraceElement backTrack, String tag, Object... args);

    void infoFormat(StackTraceElement backTrack, String tag, Object... args);

    void debugFormat(StackTraceElement backTrack, String tag, Object... args);

    void verboseFormat(StackTraceElement backTrack, String tag, Object... args);

    void errorObject(StackTraceElement backTrack, Object obj);

    void wtfObject(StackTraceElement backTrack, Object obj);

    void warnObject(StackTraceElement backTrack, Object obj);

    void infoObject(StackTraceElement backTrack, Object obj);

    void debugObject(StackTraceElement backTrack, Object obj);

    void verboseObject(StackTraceElement backTrack, Object obj);

    /**
     * Takes the JSON as a raw string rather than as a parsed object.
     */
    void json(StackTraceElement backTrack, String jsonString);
}
