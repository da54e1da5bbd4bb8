/*
 * Holds a follow flag as text rather than a boolean, so reading it as true or false means
 * comparing strings.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LiveFollowBean {
    private String isFollowed;

    public String getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(String isFollowed) {
        this.isFollowed = isFollowed;
    }
}
