package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class LogoutBean implements Serializable {
    public String data;
    public boolean success;
    public String sourcePath;

    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }
}
