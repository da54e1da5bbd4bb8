package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineUserLevelsBean implements Serializable {
    private String currentScore;
    private String giftsTxt;
    private int level;
    private String levelDesc;
    private String levelIcon;
    private String link;
    private String upgradeScore;

    public String getCurrentScore() {
        return currentScore;
    }

    public String getGiftsTxt() {
        return giftsTxt;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public String getLink() {
        return link;
    }

    public String getUpgradeScore() {
        return upgradeScore;
    }
}
