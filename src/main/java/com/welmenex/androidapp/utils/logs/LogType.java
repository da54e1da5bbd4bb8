package com.welmenex.androidapp.utils.logs;

/**
 * A enum for log type.
 */
public enum LogType {

    /**
     * Ordered from least to most severe: Verbose, Debug, Info, Warn, Error, Wtf.
     */
    Verbose,

    Debug,

    Info,

    Warn,

    Error,

    Wtf
}
