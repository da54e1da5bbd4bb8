// Stand-in for Tencent LiteAV's ITXLivePlayListener: a live-stream player's event and status callbacks.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
