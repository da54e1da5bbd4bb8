package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.List;

public class LiveUserExplainBean implements Serializable {
    public String env;
    public String height;
    public String imageUrl;
    public String isdefault;
    public String playUrl;
    public String width;
    public String im;
    public String image;

    public String getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getWidth() {
        return width;
    }

    /** The goods viewers asked the anchor to explain. */
    public List<LiveUserExplainGoodsBean> explainGoodsPop;

    public List<LiveUserExplainGoodsBean> getExplainGoodsPop() {
        return explainGoodsPop;
    }
}
