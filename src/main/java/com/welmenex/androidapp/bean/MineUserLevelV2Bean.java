package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineUserLevelV2Bean implements Serializable {
    private String appNameImg;
    private String bgImg;
    private String buttonImg;
    private String buttonLink;
    private String giftList;
    private String receiveColor;
    private String toReceiveColor;
    private String upgradeTip;
    public String image;

    public String getAppNameImg() {
        return appNameImg;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getButtonImg() {
        return buttonImg;
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public String getGiftList() {
        return giftList;
    }

    public String getReceiveColor() {
        return receiveColor;
    }

    public String getToReceiveColor() {
        return toReceiveColor;
    }

    public String getUpgradeTip() {
        return upgradeTip;
    }
}
