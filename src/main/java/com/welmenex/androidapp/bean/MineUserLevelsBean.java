package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineUserLevelsBean implements Serializable {
    public String currentScore;
    public String giftsTxt;
    public int level;
    public String levelDesc;
    public String levelIcon;
    public String link;
    public String upgradeScore;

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
