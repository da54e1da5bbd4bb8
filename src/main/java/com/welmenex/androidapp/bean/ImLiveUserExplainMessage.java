package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.List;

public class ImLiveUserExplainMessage implements Serializable {
    public String chopHandsLevel;
    public String fansLevel;
    public String available;
    public String data;
    public List<LiveUserExplainGoodsBean> explainGoodsPop;
    public String message;
    public String my;
    public String param;
    public String isPraiseFirst;
    public boolean success;
    public String msg;
    public String userName;

    public String getAvailable() {
        return available;
    }

    public String getData() {
        return data;
    }

    public List<LiveUserExplainGoodsBean> getExplainGoodsPop() {
        return explainGoodsPop;
    }

    public String getMessage() {
        return message;
    }

    public String getMy() {
        return my;
    }

    public String getParam() {
        return param;
    }

    public boolean isSuccess() {
        return success;
    }
}
