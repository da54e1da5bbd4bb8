package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineBaseInfoBean implements Serializable {
    private String background;
    private String bean_msg;
    private boolean recommend;
    private int signIconHeight;
    private String signIconUrl;
    private int signIconWidth;
    private com.welmenex.androidapp.bean.MineUserBean user;
    private com.welmenex.androidapp.bean.MineBaseInfoBean.UserLevels userLevels;
    private com.welmenex.androidapp.bean.MineUserLevelV2Bean userLevelsV2;
    public String image;
    private boolean ok;

    public String getBackground() {
        return background;
    }

    public String getBean_msg() {
        return bean_msg;
    }

    public boolean getRecommend() {
        return recommend;
    }

    public int getSignIconHeight() {
        return signIconHeight;
    }

    public String getSignIconUrl() {
        return signIconUrl;
    }

    public int getSignIconWidth() {
        return signIconWidth;
    }

    public com.welmenex.androidapp.bean.MineUserBean getUser() {
        return user;
    }

    public com.welmenex.androidapp.bean.MineBaseInfoBean.UserLevels getUserLevels() {
        return userLevels;
    }

    public com.welmenex.androidapp.bean.MineUserLevelV2Bean getUserLevelsV2() {
        return userLevelsV2;
    }

    public boolean isOk() {
        return ok;
    }

    public static class UserLevels implements Serializable {
        private String levelIcon;

        public String getLevelIcon() {
            return levelIcon;
        }
    }
}
