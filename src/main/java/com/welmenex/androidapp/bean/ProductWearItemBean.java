/*
 * Holds one wear entry: an image, a source image, a video url, a target link and an int type. Type
 * is the only value with a setter and reads 0 until set.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductWearItemBean implements Serializable {
    public String imageUrl;
    public String sourceImageUrl;
    public String targetUrl;
    public int type;
    public String videoUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSourceImageUrl() {
        return sourceImageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
