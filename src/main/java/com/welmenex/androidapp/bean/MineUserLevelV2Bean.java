/*
 * Holds image urls, a button link, the strings receiveColor and toReceiveColor, an upgrade tip and
 * a list of MineUserLevelV2GiftBean entries. Each field is public with a plain getter; getGiftList
 * returns the stored list itself, so changes to it show in this object, and it may be null.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineUserLevelV2Bean implements Serializable {
    public String appNameImg;
    public String bgImg;
    public String buttonImg;
    public String buttonLink;
    public java.util.List<MineUserLevelV2GiftBean> giftList;
    public String receiveColor;
    public String toReceiveColor;
    public String upgradeTip;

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

    public java.util.List<MineUserLevelV2GiftBean> getGiftList() {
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
