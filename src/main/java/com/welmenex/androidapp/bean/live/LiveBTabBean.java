package com.welmenex.androidapp.bean.live;

import java.io.Serializable;

public class LiveBTabBean implements Serializable {
    public String beanList;
    public String icon;
    public String image;
    public String link;
    public String live;
    public String num;
    public int selected;
    public LiveBTabStyleBean style;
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

    public int getSelected() {
        return selected;
    }

    public LiveBTabStyleBean getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
