// Stand-in for Tencent LiteAV's V2TXLivePlayer: the V2 live-stream player interface.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    int setRenderView(TXCloudVideoView view);

    int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    int startPlay(String url);

    int stopPlay();

    int isPlaying();
}
