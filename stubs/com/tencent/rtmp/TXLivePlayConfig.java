// Stand-in for Tencent LiteAV's TXLivePlayConfig: settings of a live-stream player.
package com.tencent.rtmp;

import java.util.Map;

public class TXLivePlayConfig {
    boolean autoAdjustCacheTime;
    Map<String, String> headers;

    public void setAutoAdjustCacheTime(boolean auto) {
        autoAdjustCacheTime = auto;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
