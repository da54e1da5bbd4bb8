package com.welmenex.androidapp.module.play;

/**
 * Events of a PureVideoPlayView, in the order the player reports them; positions are in
 * milliseconds.
 */
public interface VideoPlayListener {
    void onFirstFrame();

    void onPlayBegin();

    void onProgress(int currentPosition, int duration);

    void onLoading();

    void onPrepared();

    void onPlayEnd();

    void onNetDisconnect();

    void onMuteChanged(boolean mute);
}
