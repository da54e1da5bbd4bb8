// Stand-in for the ixlelor pay SDK's JsResultSender: hands the scan's images to the SDK's web page
// that asked for them. The SDK is never started here, so there is no such page and nothing is sent.
package com.ixlelor.web.js;

public class JsResultSender {
    public static void send(String frontImage, String backImage) {
    }
}
