/*
 * Describes one gift with an image url, a link, a title, a subtitle and a realGift flag; all are
 * public with plain getters, and realGift defaults to false.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineUserLevelV2GiftBean implements Serializable {
    public String giftImg;
    public String link;
    public String subTitle;
    public String title;
    public boolean realGift;

    public String getGiftImg() {
        return giftImg;
    }

    public String getLink() {
        return link;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRealGift() {
        return realGift;
    }
}
