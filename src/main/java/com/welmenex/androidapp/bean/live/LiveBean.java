package com.welmenex.androidapp.bean.live;

import java.io.Serializable;

public class LiveBean implements Serializable {
    private String beanList;
    private String icon;
    private String image;
    private String link;
    private String live;
    private String num;
    private String title;
    private boolean refresh;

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
