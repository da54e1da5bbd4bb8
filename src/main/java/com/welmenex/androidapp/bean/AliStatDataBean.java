package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class AliStatDataBean implements Serializable {
    public String data;
    public String sourcePath;
    public String sourceSubPath;
    public String track_id;
    public String type;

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
