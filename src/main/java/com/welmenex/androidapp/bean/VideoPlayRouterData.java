/*
 * Serializable video and cover URLs where both have setters but only the video URL has a getter,
 * so the cover is read from its field.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class VideoPlayRouterData implements Serializable {
    public String videoUrl;
    public String coverUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
