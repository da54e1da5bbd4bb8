// Stand-in for the ixlelor pay SDK's ConnectionConfigurator: the timeouts every request's connection
// gets.
package com.ixlelor.net;

import java.net.HttpURLConnection;

public class ConnectionConfigurator {
    private static final ConnectionConfigurator INSTANCE = new ConnectionConfigurator();
    private int connectTimeoutMs = 15_000;
    private int readTimeoutMs = 15_000;

    public static ConnectionConfigurator getInstance() {
        return INSTANCE;
    }

    public void configure(HttpURLConnection connection) {
        connection.setConnectTimeout(connectTimeoutMs);
        connection.setReadTimeout(readTimeoutMs);
    }
}
