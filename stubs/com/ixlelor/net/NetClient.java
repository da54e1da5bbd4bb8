// Stand-in for the ixlelor pay SDK's NetClient. Requests go to the SDK's server, which the SDK
// knows once started; it is never started here (FqlPaySDK.getInstance() is null), so there is no
// server: each request fails through its callback on the main thread, with the SDK's code for a
// request without an address (1007, as NetSceneBase).
package com.ixlelor.net;

import com.ixlelor.core.FqlPaySDK;

public class NetClient {
    public static <T> void send(JsonRequest<T> request) {
        FqlPaySDK.getMainHandler().post(() -> request.callback.onFailure(new NetworkException(1007, "FqlPaySDK not started")));
    }
}
