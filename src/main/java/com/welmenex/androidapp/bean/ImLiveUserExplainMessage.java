/*
 * Wraps one list of LiveUserExplainGoodsBean, which its getter returns as the same list reference.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.List;

public class ImLiveUserExplainMessage implements Serializable {
    public List<LiveUserExplainGoodsBean> explainGoodsPop;

    public List<LiveUserExplainGoodsBean> getExplainGoodsPop() {
        return explainGoodsPop;
    }
}
