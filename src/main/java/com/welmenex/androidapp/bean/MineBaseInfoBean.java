/*
 * Groups a background, a message, an icon url with integer width and height, nested MineUserBean
 * and MineUserLevelV2Bean objects and an ok flag. Every field is public with a plain getter; the
 * nested objects stay null until set, and the int and boolean fields default to zero and false.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineBaseInfoBean implements Serializable {
    public String background;
    public String bean_msg;
    public int signIconHeight;
    public String signIconUrl;
    public int signIconWidth;
    public com.welmenex.androidapp.bean.MineUserBean user;
    public com.welmenex.androidapp.bean.MineUserLevelV2Bean userLevelsV2;
    public boolean ok;

    public String getBackground() {
        return background;
    }

    public String getBean_msg() {
        return bean_msg;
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

    public com.welmenex.androidapp.bean.MineUserLevelV2Bean getUserLevelsV2() {
        return userLevelsV2;
    }

    public boolean isOk() {
        return ok;
    }
}
