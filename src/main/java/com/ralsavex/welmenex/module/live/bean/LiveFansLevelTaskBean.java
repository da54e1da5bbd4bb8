package com.ralsavex.welmenex.module.live.bean;

import java.io.Serializable;

/**
 * One task of the fans-level dialog (shown by LiveFansLevelAdapter).
 */
public class LiveFansLevelTaskBean implements Serializable {
    private String title;
    private String btnText;
    /** 1 = buy (opens the shelves), 2 = send a chat message, 3 = like; other tasks open jumpUrl. */
    private int type;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
