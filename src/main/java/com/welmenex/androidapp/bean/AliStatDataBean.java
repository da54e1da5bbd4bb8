package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class AliStatDataBean implements Serializable {
    private String data;
    private String sourcePath;
    private String sourceSubPath;
    private String track_id;
    private String type;

    public String getData() {
        return data;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setSourceSubPath(String sourceSubPath) {
        this.sourceSubPath = sourceSubPath;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
