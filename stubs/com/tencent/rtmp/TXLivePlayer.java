// Stand-in for Tencent LiteAV's TXLivePlayer (live streams). See TXPlayerBase.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

/**
 * Reports only PLAY_BEGIN, with an empty Bundle, where the SDK's event bundles carry a
 * description.
 */
public class TXLivePlayer extends TXPlayerBase {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private TXLivePlayConfig config;
    private int playType;
    private ITXLivePlayListener listener;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url, int playType) {
        this.playType = playType;
        return start(url, TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
    }

    @Override
    void report(int event) {
        if (listener != null) listener.onPlayEvent(event, new Bundle());
    }
}
