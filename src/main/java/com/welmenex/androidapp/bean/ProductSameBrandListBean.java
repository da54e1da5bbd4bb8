/*
 * Adds to Base_Bean a list of ProductListBean models and two strings, vfm and sid, each with a
 * getter and setter.
 */
package com.welmenex.androidapp.bean;

import java.util.ArrayList;

public class ProductSameBrandListBean extends Base_Bean{

    ArrayList<ProductListBean> models;
    String vfm;
    String sid;

    /**
     * Returns the stored list itself, so changes made by a caller show up in this bean.
     */
    public ArrayList<ProductListBean> getModels() {
        return models;
    }

    public void setModels(ArrayList<ProductListBean> models) {
        this.models = models;
    }

    public String getVfm() {
        return vfm;
    }

    public void setVfm(String vfm) {
        this.vfm = vfm;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
