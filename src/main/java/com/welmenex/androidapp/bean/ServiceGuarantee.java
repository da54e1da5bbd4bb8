package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ServiceGuarantee implements Serializable {
    public String imageUrl;
    public String targetUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
