package com.welmenex.androidapp.bean.live;

import java.io.Serializable;
import java.util.List;

public class LiveBean implements Serializable {
    public List<LiveBTabBean> beanList;
    public String icon;
    public String image;
    public String link;
    public String live;
    public String num;
    public String title;
    public boolean refresh;

    public List<LiveBTabBean> getBeanList() {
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
