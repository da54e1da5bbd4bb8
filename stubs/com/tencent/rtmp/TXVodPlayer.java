// Stand-in for Tencent LiteAV's TXVodPlayer (video on demand). See TXPlayerBase: it reports
// PREPARED and PLAY_BEGIN to its listener and keeps its play state, position and settings.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class TXVodPlayer extends TXPlayerBase {
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private boolean loop;
    private boolean autoPlay = true;
    private float startTime;
    private float position;
    private int bitrateIndex = -1;

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setStartTime(float seconds) {
        startTime = seconds;
    }

    public int startPlay(String url) {
        position = startTime;
        int r = autoPlay
                ? start(url, TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, TXLiveConstants.PLAY_EVT_PLAY_BEGIN)
                : start(url, TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
        if (!autoPlay) playing = false;
        return r;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null) playing = true;
    }

    public void seek(int seconds) {
        position = seconds;
    }

    public void seek(float seconds) {
        position = seconds;
    }

    /** Seconds; 0 while no stream has told its length. */
    public float getDuration() {
        return 0;
    }

    public float getCurrentPlaybackTime() {
        return position;
    }

    /** The streams of a multi-bitrate video; none is known without a stream. */
    public ArrayList<TXBitrateItem> getSupportedBitrates() {
        return new ArrayList<>();
    }

    public void setBitrateIndex(int index) {
        bitrateIndex = index;
    }

    @Override
    void report(int event) {
        if (listener != null) listener.onPlayEvent(this, event, new Bundle());
    }
}
