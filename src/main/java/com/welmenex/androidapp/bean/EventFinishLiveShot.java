/*
 * Immutable event holding a position, a sync id, and the video's time, mute and playing state, all
 * set once in the constructor.
 */
package com.welmenex.androidapp.bean;

import androidx.annotation.NonNull;

public final class EventFinishLiveShot {
    public final int position;
    public final String syncId;
    public final float videoTime;
    public final boolean videoMuted;
    public final boolean videoPlaying;

    public EventFinishLiveShot(int position, String syncId, float videoTime, boolean videoMuted, boolean videoPlaying) {
        this.position = position;
        this.syncId = syncId;
        this.videoTime = videoTime;
        this.videoMuted = videoMuted;
        this.videoPlaying = videoPlaying;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field by name for logging, quoting syncId in single quotes so an empty or
        // null id stays visible.
        return "EventFinishLiveShot{" +
                "position=" + position +
                ", syncId='" + syncId + '\'' +
                ", videoTime=" + videoTime +
                ", videoMuted=" + videoMuted +
                ", videoPlaying=" + videoPlaying +
                '}';
    }
}
