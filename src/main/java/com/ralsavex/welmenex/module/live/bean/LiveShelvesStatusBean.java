/*
 * Serializable holder of brand and category lists, a cleared flag, an int price status and one
 * product bean, with plain accessors. cleared starts false and priceStatus starts at 0 until set.
 */
package com.ralsavex.welmenex.module.live.bean;

import java.io.Serializable;
import java.util.List;

public class LiveShelvesStatusBean implements Serializable {
    /**
     * Java serialization of this bean succeeds only if the runtime list objects and their elements
     * are Serializable, because the declared List type does not guarantee it.
     */
    private List<LiveSelectHeaderBean> brandList;
    private List<LiveSelectHeaderBean> cateGoryList;
    private boolean cleared;
    private int priceStatus;
    private LiveShelvesProductBean productBean;

    public List<LiveSelectHeaderBean> getBrandList() {
        return brandList;
    }

    public List<LiveSelectHeaderBean> getCateGoryList() {
        return cateGoryList;
    }

    public int getPriceStatus() {
        return priceStatus;
    }

    public LiveShelvesProductBean getProductBean() {
        return productBean;
    }

    public boolean isCleared() {
        return cleared;
    }

    public void setBrandList(List<LiveSelectHeaderBean> brandList) {
        this.brandList = brandList;
    }

    public void setCateGoryList(List<LiveSelectHeaderBean> cateGoryList) {
        this.cateGoryList = cateGoryList;
    }

    public void setCleared(boolean cleared) {
        this.cleared = cleared;
    }

    public void setPriceStatus(int priceStatus) {
        this.priceStatus = priceStatus;
    }

    public void setProductBean(LiveShelvesProductBean productBean) {
        this.productBean = productBean;
    }
}
