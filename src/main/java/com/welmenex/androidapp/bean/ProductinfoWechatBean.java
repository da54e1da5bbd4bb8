/*
 * Carries the data for a prompt tied to a product and a seller: text, title, link, header image
 * and several grouping strings. Plain getters and setters hold the values, and isEnableShow works
 * out whether there is enough content to show the prompt.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

public class ProductinfoWechatBean {

    private String bindType;
    private String group;
    private String headImg;
    /**
     * productId and salerId are primitive longs, so they read 0 when never set.
     */
    private long productId;
    private long salerId;
    private String scene;
    private String text;
    private String title;
    private String url;

    public String getBindType() {
        return bindType;
    }

    public String getGroup() {
        return group;
    }

    public String getHeadImg() {
        return headImg;
    }

    public long getProductId() {
        return productId;
    }

    public long getSalerId() {
        return salerId;
    }

    public String getScene() {
        return scene;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True only when both text and url are non-null and non-empty; for example text "Join" with a
     * null url gives false. Title and headImg are not checked.
     */
    public boolean isEnableShow() {
        return !TextUtils.isEmpty(text) && !TextUtils.isEmpty(url);
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSalerId(long salerId) {
        this.salerId = salerId;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
