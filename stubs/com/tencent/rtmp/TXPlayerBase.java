// Part of the Tencent LiteAV stand-in (not an SDK class): what the VOD and live players share.
// No stream is fetched or decoded on this machine: a player takes its URL, shows the plain surface
// of its view and reports its start on the main thread, as a device that plays nothing would.
package com.tencent.rtmp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

abstract class TXPlayerBase {
    final Handler main = new Handler(Looper.getMainLooper());
    TXCloudVideoView view;
    String url;
    boolean playing;
    boolean mute;
    int renderMode;
    int renderRotation;
    boolean hardwareDecode;

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Returns 0 when the play starts, -1 for an empty URL. */
    int start(String url, int... events) {
        if (TextUtils.isEmpty(url)) return -1;
        this.url = url;
        playing = true;
        main.removeCallbacksAndMessages(null);
        for (int event : events) main.post(() -> { if (playing) report(event); });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        main.removeCallbacksAndMessages(null);
        playing = false;
        if (clearLastFrame && view != null) view.removeVideoView();
        return 0;
    }

    abstract void report(int event);
}
