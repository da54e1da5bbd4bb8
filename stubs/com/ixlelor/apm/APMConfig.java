// Stand-in for the ixlelor pay SDK's APM configuration: what each collector does, with the defaults
// GetAPMConfigBean falls back to; every collector is off until a server configuration turns it on.
package com.ixlelor.apm;

import android.util.Log;

public class APMConfig {
    public static class ThresholdConfig {
        public boolean enable;
        public int threshold = 5000;
    }

    public static class SampleConfig {
        public boolean enable;
        public int sample = 10;
    }

    public static class SwitchConfig {
        public boolean enable;
    }

    public static class NetworkReportConfig {
        public int strategyType = 1;
        public int accumulation = 60;
        public int interval = 120;
    }

    public static class H5PageConfig {
        public boolean enable;
        public String jsName;
        public String monitorJsUrl;
        public int sample = 10;
    }

    public static class LogConfig {
        public boolean enable;
        public int level = Log.INFO;
    }

    public static class BodySizeConfig {
        public boolean enable;
        public long maxSize = 150 * 1024;
    }

    public ThresholdConfig anrConfig = new ThresholdConfig();
    public ThresholdConfig blockConfig = new ThresholdConfig();
    public SwitchConfig crashConfig = new SwitchConfig();
    public SampleConfig networkConfig = new SampleConfig();
    public NetworkReportConfig networkReportConfig = new NetworkReportConfig();
    public SwitchConfig errorConfig = new SwitchConfig();
    public SampleConfig pageDwellConfig = new SampleConfig();
    public SwitchConfig pageViewConfig = new SwitchConfig();
    public SwitchConfig wxPageLoadConfig = new SwitchConfig();
    public H5PageConfig h5PageConfig = new H5PageConfig();
    public LogConfig logConfig = new LogConfig();
    public BodySizeConfig bodySizeConfig = new BodySizeConfig();
}
