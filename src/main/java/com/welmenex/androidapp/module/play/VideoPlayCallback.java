package com.welmenex.androidapp.module.play;

/**
 * The two moments a page shows or hides its video cover for: playback starting and playback
 * ending; the other player events are of no interest to it.
 */
public interface VideoPlayCallback extends VideoPlayListener {
    void onPlayStart();

    @Override
    default void onPlayBegin() {
        onPlayStart();
    }

    @Override
    default void onFirstFrame() {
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
