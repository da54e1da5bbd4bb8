package com.welmenex.androidapp.module.play;

/**
 * A VideoPlayListener for callers that only need to know when the picture starts (first frame)
 * and when playback ends; the other events are ignored.
 */
public interface VideoPlayCallback extends VideoPlayListener {
    void onPlayStart();

    @Override
    default void onFirstFrame() {
        onPlayStart();
    }

    @Override
    default void onPlayBegin() {
    }

    @Override
    default void onProgress(int currentPosition, int duration) {
    }

    @Override
    default void onLoading() {
    }

    @Override
    default void onPrepared() {
    }

    @Override
    default void onNetDisconnect() {
    }

    @Override
    default void onMuteChanged(boolean mute) {
    }
}
