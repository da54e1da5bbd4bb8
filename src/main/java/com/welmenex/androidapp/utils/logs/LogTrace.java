/*
 * Helpers for log output: finding the caller's stack frame, and turning any object, arrays
 * included, into log text.
 */
package com.welmenex.androidapp.utils.logs;

/**
 * 日志的调用位置与对象文本
 */
public final class LogTrace {

    private LogTrace() {
    }

    /**
     * 调用日志方法的代码位置: 调用栈中第一个不属于日志类(LogTrace/LogUtils)的帧
     */
    public static StackTraceElement getStackTraceElement() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // Frame 0 is this method itself, so skipping the LogTrace and LogUtils frames lands on the
        // first frame outside the logging classes. If every frame belongs to them, the outermost
        // one is used.
        for (StackTraceElement element : trace) {
            String name = element.getClassName();
            if (!name.equals(LogTrace.class.getName()) && !name.equals(LogUtils.class.getName())) {
                return element;
            }
        }
        return trace[trace.length - 1];
    }

    /**
     * 对象的日志文本: 数组按元素展开，其他取 toString，null 为 "null"
     */
    public static String objectToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        if (obj.getClass().isArray()) {
            return ArrayFormatter.toArrayString(obj);
        }
        return obj.toString();
    }
}
