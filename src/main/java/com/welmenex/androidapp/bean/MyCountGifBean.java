/*
 * Carries an image URL and a target URL as two plain strings with getters and setters; neither
 * value is checked or parsed.
 */
package com.welmenex.androidapp.bean;

public class MyCountGifBean {

    private String img_url;
    private String target_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }
}
