package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsUploadPhotoBean implements Serializable {
    private String key;

    public String getKey() {
        return key;
    }
}
