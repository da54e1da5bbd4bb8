/*
 * Holds process-wide settings as public mutable fields on one lazily created instance. Callers
 * obtain it through getInstance and read or change the fields directly, so a change is seen by
 * every later reader.
 */
package com.welmenex.androidapp.timeshift;

/**
 * 全局默认配置（懒加载单例）
 */
public class TimeshiftConfig {

    private static TimeshiftConfig instance;

    public boolean enabled = true;
    /**
     * The default region starts at the origin and is 810 by 540.
     */
    public Region region = new Region(0, 0, 810, 540);
    public boolean liveMode = true;
    public int retryCount = 0;
    public int maxRetries = 5;
    public String serverHost = "liteavapp.timeshift.qcloud.com";

    private TimeshiftConfig() {}

    public static TimeshiftConfig getInstance() {
        if (instance == null) {
            instance = new TimeshiftConfig();
        }
        return instance;
    }

    public static final class Region {
        public int left;
        public int top;
        public int width;
        public int height;

        public Region(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        /**
         * Leaves all four fields at zero.
         */
        public Region() {}
    }
}
