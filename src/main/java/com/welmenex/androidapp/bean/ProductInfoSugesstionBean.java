/*
 * Holds a suggestion response: a list of product entries plus sid, vfm, url and wechat values, on
 * top of what Base_Bean provides.
 */
package com.welmenex.androidapp.bean;

import java.util.ArrayList;

public class ProductInfoSugesstionBean extends Base_Bean {

    /**
     * Has no initializer, so it stays null until set, and callers iterating it must handle null.
     */
    private ArrayList<ProductListBean> models;
    private String                     sid;
    private String                     url;
    private String                     vfm;
    private WechatBean                 wechat;

    public ArrayList<ProductListBean> getModels() {
        return models;
    }

    public void setModels(ArrayList<ProductListBean> models) {
        this.models = models;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVfm() {
        return vfm;
    }

    public void setVfm(String vfm) {
        this.vfm = vfm;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    public void setWechat(WechatBean wechat) {
        this.wechat = wechat;
    }
}
