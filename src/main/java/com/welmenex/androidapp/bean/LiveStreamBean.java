/*
 * Describes one playable stream option: an address, a definition label and an int flag named
 * isdefault, each stored and returned unchanged.
 */
package com.welmenex.androidapp.bean;

public class LiveStreamBean {
    /**
     * Stored as an int, so any value is accepted; nothing here limits it to two states.
     */
    private int isdefault;
    private String definitionText;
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
