/*
 * Plain record of a room user, used for LiveRoomBean's user and userLists: name, head image,
 * profile text, expert marker and fan count. All five are strings that stay null until set.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LiveUserBean {
    private String expert;
    /**
     * fans_num is text, so it must be parsed before numeric use. Its underscore carries into
     * getFans_num and setFans_num.
     */
    private String fans_num;
    private String headImg;
    private String profile;
    private String username;

    public String getExpert() {
        return expert;
    }

    public String getFans_num() {
        return fans_num;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getProfile() {
        return profile;
    }

    public String getUsername() {
        return username;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
