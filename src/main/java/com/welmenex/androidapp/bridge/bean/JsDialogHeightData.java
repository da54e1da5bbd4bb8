package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsDialogHeightData implements Serializable {
    public int height;
    public String shareType;
    public int width;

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
