/*
 * Carries four strings, a shared image path, a source path, a source sub-path and a track id, each
 * with a plain getter and setter. Nothing is validated or defaulted, so any unset value is null,
 * and setters store null or empty strings unchanged.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class PicSearchRouterData implements Serializable {
    public String sharedImgPath;
    public String sourcePath;
    public String sourceSubPath;
    public String trackId;

    public String getSharedImgPath() {
        return sharedImgPath;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getSourceSubPath() {
        return sourceSubPath;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setSharedImgPath(String sharedImgPath) {
        this.sharedImgPath = sharedImgPath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setSourceSubPath(String sourceSubPath) {
        this.sourceSubPath = sourceSubPath;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
