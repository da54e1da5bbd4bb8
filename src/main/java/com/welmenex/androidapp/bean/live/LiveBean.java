package com.welmenex.androidapp.bean.live;

import java.io.Serializable;

public class LiveBean implements Serializable {
    public String beanList;
    public String icon;
    public String image;
    public String link;
    public String live;
    public String num;
    public String title;
    public boolean refresh;

    public String getBeanList() {
        return beanList;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getLive() {
        return live;
    }

    public String getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
