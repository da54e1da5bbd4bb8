// Stand-in for the zaltavel anti-fraud SDK's ApiConfig: its server.
package com.zaltavel.component.antifraud.core;

public class ApiConfig {
    public static final String BASE_URL = "https://sdk.zaltavel.example";
}
