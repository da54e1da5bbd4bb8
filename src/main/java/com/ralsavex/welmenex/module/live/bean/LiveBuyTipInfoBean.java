package com.ralsavex.welmenex.module.live.bean;

/**
 * The "how to buy" tip picture of a live room and its size.
 */
public class LiveBuyTipInfoBean {
    private String imageUrl;
    private String width;
    private String height;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
