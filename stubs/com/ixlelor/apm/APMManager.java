// Stand-in for the ixlelor pay SDK's APMManager: the SDK is never started here, so no server
// configuration is fetched and the APM runs on the defaults (every collector off).
package com.ixlelor.apm;

public class APMManager {
    private static final APMConfig CONFIG = new APMConfig();

    public static APMConfig getConfig() {
        return CONFIG;
    }
}
