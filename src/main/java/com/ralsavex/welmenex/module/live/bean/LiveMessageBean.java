/*
 * Describes one live-room message: a cmd and cmdType, text content and a badge, structured
 * contentData, an optional shelf product, a shouldShow number and a list of explain-goods pop
 * entries. Nested data lives in LiveMessageContentData and LiveShelvesProductBean, while the pop
 * entries use a bean from another package. The accessors only store and return references.
 */
package com.ralsavex.welmenex.module.live.bean;

import com.welmenex.androidapp.bean.LiveUserExplainGoodsBean;
import java.util.List;

public class LiveMessageBean {

    private String badge;
    private String cmd;
    private String cmdType;
    private String content;
    private LiveMessageContentData contentData;
    private LiveShelvesProductBean product;
    /**
     * An int, so an unset value reads as 0.
     */
    private int shouldShow;
    /**
     * getExplainGoodsPop returns this same list, not a copy, and it is null until set.
     */
    private List<LiveUserExplainGoodsBean> explainGoodsPop;

    public String getBadge() {
        return badge;
    }

    public String getCmd() {
        return cmd;
    }

    public String getCmdType() {
        return cmdType;
    }

    public String getContent() {
        return content;
    }

    public LiveMessageContentData getContentData() {
        return contentData;
    }

    public List<LiveUserExplainGoodsBean> getExplainGoodsPop() {
        return explainGoodsPop;
    }

    public LiveShelvesProductBean getProduct() {
        return product;
    }

    public int getShouldShow() {
        return shouldShow;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCmdType(String cmdType) {
        this.cmdType = cmdType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentData(LiveMessageContentData contentData) {
        this.contentData = contentData;
    }

    public void setExplainGoodsPop(List<LiveUserExplainGoodsBean> explainGoodsPop) {
        this.explainGoodsPop = explainGoodsPop;
    }

    public void setProduct(LiveShelvesProductBean product) {
        this.product = product;
    }

    public void setShouldShow(int shouldShow) {
        this.shouldShow = shouldShow;
    }
}
