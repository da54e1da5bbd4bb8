/*
 * Holds a set of photo-request settings (a count, a token, several text fields and an index) plus
 * a nested Data holder that carries a list of TakePictrueItemBean entries. Each field is reached
 * only through its plain getter and setter, with no validation or derived values, so callers fill
 * and read it like a record.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if the nested Data and every TakePictrueItemBean
 * in its list are themselves serializable.
 */
public class TakePictrueJsonBean implements Serializable {
    private String call_back_func;

    /**
     * Defaults to 0 when never set; nothing here enforces a positive or upper bound.
     */
    private int photoMaxCount;

    private String token;

    private String disorder;

    private String tipText;

    private String photoType;

    private String type;

    /**
     * Kept as a String; any numeric use needs parsing by the caller.
     */
    private String selectIndex;

    /**
     * Stays null until setData is called, so getData can return null.
     */
    private Data data;

    public String getCall_back_func() {
        return this.call_back_func;
    }

    public int getPhotoMaxCount() {
        return this.photoMaxCount;
    }

    public String getToken() {
        return this.token;
    }

    public String getDisorder() {
        return this.disorder;
    }

    public String getTipText() {
        return this.tipText;
    }

    public String getPhotoType() {
        return this.photoType;
    }

    public String getType() {
        return this.type;
    }

    public String getSelectIndex() {
        return this.selectIndex;
    }

    public Data getData() {
        return this.data;
    }

    public void setCall_back_func(String call_back_func) {
        this.call_back_func = call_back_func;
    }

    public void setPhotoMaxCount(int photoMaxCount) {
        this.photoMaxCount = photoMaxCount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDisorder(String disorder) {
        this.disorder = disorder;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSelectIndex(String selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * The setter keeps the caller's list reference without copying, so later changes to that
         * list show through here.
         */
        private List<TakePictrueItemBean> photos;

        public List<TakePictrueItemBean> getPhotos() {
            return photos;
        }

        public void setPhotos(List<TakePictrueItemBean> photos) {
            this.photos = photos;
        }
    }
}
