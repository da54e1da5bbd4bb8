package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineUserLevelV2GiftBean implements Serializable {
    private String giftImg;
    private String link;
    private String subTitle;
    private String title;
    private boolean realGift;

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
