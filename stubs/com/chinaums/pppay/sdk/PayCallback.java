// Stand-in for ChinaUMS pay SDK's PayCallback: a payment's result code and its JSON text.
package com.chinaums.pppay.sdk;

public interface PayCallback {
    void onResult(String resultCode, String resultInfo);
}
