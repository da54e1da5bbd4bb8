// Missing part of the in-tree ixlelor copy, stand-in for the pay SDK's UserAgentProvider: the
// User-Agent of its requests (the system's HTTP agent, marked as the SDK's).
package com.ixlelor.net.core;

import com.ixlelor.core.FqlPaySDK;

public class UserAgentProvider {
    public static String getUserAgent() {
        return FqlPaySDK.buildUserAgent(System.getProperty("http.agent"));
    }
}
