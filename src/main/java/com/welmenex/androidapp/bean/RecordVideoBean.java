package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class RecordVideoBean implements Serializable {
    public String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
