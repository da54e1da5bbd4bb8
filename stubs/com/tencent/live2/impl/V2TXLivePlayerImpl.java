// Stand-in for Tencent LiteAV's V2TXLivePlayerImpl: a V2 live player over the TXLivePlayer
// stand-in (no stream is decoded; its view shows a plain surface).
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Maps every URL not starting with rtmp to FLV play, while the SDK's player also takes other
 * protocols such as HLS.
 */
public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    private final TXLivePlayer player;

    public V2TXLivePlayerImpl(Context context) {
        player = new TXLivePlayer(context);
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        player.setPlayerView(view);
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        player.setRenderMode(mode == V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill
                ? TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN : TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        return 0;
    }

    @Override
    public int startPlay(String url) {
        return player.startPlay(url, url != null && url.startsWith("rtmp") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    @Override
    public int stopPlay() {
        return player.stopPlay(true);
    }

    @Override
    public int isPlaying() {
        return player.isPlaying() ? 1 : 0;
    }
}
