/*
 * Holds an image URL and a callback string, both plain strings, as the request to save that image
 * to the photo album.
 */
package com.welmenex.androidapp.bean;

public class SaveImageToPhotosAlbumBean {

    private String url;
    private String call_back_func;

    public String getCall_back_func() {
        return call_back_func;
    }

    public String getUrl() {
        return url;
    }

    public void setCall_back_func(String call_back_func) {
        this.call_back_func = call_back_func;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
