/*
 * Serializable holder of four tracking strings: a source path, a source sub-path with its title,
 * and a track id, each read and written through plain getters and setters.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JSTakePictureSAInfo implements Serializable {
    private String sourcePath;
    /**
     * Paired by name with sourceSubPath but set independently, so nothing keeps the two
     * consistent.
     */
    private String sourceSubPathTitle;
    private String sourceSubPath;
    private String track_id;

    public String getSourcePath() {
        return sourcePath;
    }

    public String getSourceSubPath() {
        return sourceSubPath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setSourceSubPath(String sourceSubPath) {
        this.sourceSubPath = sourceSubPath;
    }

    public String getSourceSubPathTitle() {
        return sourceSubPathTitle;
    }

    public void setSourceSubPathTitle(String sourceSubPathTitle) {
        this.sourceSubPathTitle = sourceSubPathTitle;
    }

    public String getTrack_id() {
        return track_id;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }
}
