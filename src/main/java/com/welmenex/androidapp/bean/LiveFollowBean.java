/*
 * Holds followed state as a String, not a boolean, so callers compare text.
 */
package com.welmenex.androidapp.bean;

public class LiveFollowBean {
    private String isFollowed;

    public String getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(String isFollowed) {
        this.isFollowed = isFollowed;
    }
}
