/*
 * Wraps a share request together with the trigger type and header background color that accompany
 * it; all three fields start null.
 */
package com.welmenex.androidapp.bean;

/**
 * js的分享对象.
 */
public class JsShareInfosBean {
    private String type;//：触发类型，枚举值包括：leftBtn（顶部左侧按钮）/rightBtn（顶部右侧按钮）/share（分享按钮）
    private String head_bg_color;//分享头部背景色，枚举值（默认：landing页面programmed，其余页面Ffffffff）
    /**
     * Nested share request, returned by reference from getInfos with no copy.
     */
    private JsShareBean infos;

    public String getType() {
        return type;
    }

    public String getHead_bg_color() {
        return head_bg_color;
    }

    public JsShareBean getInfos() {
        return infos;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHead_bg_color(String head_bg_color) {
        this.head_bg_color = head_bg_color;
    }

    public void setInfos(JsShareBean infos) {
        this.infos = infos;
    }
}
