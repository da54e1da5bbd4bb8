package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsDialogHeightData implements Serializable {
    private int height;
    private String shareType;
    private int width;

    public int getHeight() {
        return height;
    }

    public String getShareType() {
        return shareType;
    }

    public int getWidth() {
        return width;
    }
}
