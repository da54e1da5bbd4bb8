/*
 * Holds five display strings for a buyer's express status: a link, a photo URL, a status text, a
 * trace text and an update time. Each has a plain getter and setter.
 */
package com.welmenex.androidapp.bean;

public class MineBuyerExpressStatusBean {
    private String link;
    private String photo_url;
    private String status_cn;
    private String strace_str;
    /**
     * update_time is kept as a raw String; nothing here parses or checks its format.
     */
    private String update_time;

    public String getLink() {
        return link;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getStatus_cn() {
        return status_cn;
    }

    public String getStrace_str() {
        return strace_str;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setStatus_cn(String status_cn) {
        this.status_cn = status_cn;
    }

    public void setStrace_str(String strace_str) {
        this.strace_str = strace_str;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
