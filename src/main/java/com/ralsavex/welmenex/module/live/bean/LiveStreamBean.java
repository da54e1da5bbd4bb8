/*
 * One stream choice in LiveRoomBean.playUrls: a play URL, its definition label and an int
 * isdefault value.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LiveStreamBean {
    private String definitionText;
    /**
     * isdefault is an int, not a boolean, and starts at 0; nothing here gives its values meaning.
     */
    private int isdefault;
    private String playUrl;

    public String getDefinitionText() {
        return definitionText;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setDefinitionText(String definitionText) {
        this.definitionText = definitionText;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
