package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.List;

public class LiveUserExplainBean implements Serializable {
    /** The goods viewers asked the anchor to explain. */
    public List<LiveUserExplainGoodsBean> explainGoodsPop;

    public List<LiveUserExplainGoodsBean> getExplainGoodsPop() {
        return explainGoodsPop;
    }
}
