/*
 * Records a shelf filter state: a price status number, selected category and brand lists, a chosen
 * product and a flag for clearing that selection. Accessors store and return values unchanged, by
 * reference for the lists and the product.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but serializing succeeds only if the lists and the ShelvesProductBean it holds are
 * serializable too.
 */
public class ShelvesStatusBean implements Serializable {
    private int priceStatus;
    private List<SelectHeaderBean> cateGoryList;
    private List<SelectHeaderBean> brandList;
    //是否清除选中商品
    private boolean cleared;

    private ShelvesProductBean productBean;

    public ShelvesProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ShelvesProductBean productBean) {
        this.productBean = productBean;
    }

    public int getPriceStatus() {
        return priceStatus;
    }

    public List<SelectHeaderBean> getCateGoryList() {
        return cateGoryList;
    }

    public List<SelectHeaderBean> getBrandList() {
        return brandList;
    }

    public void setPriceStatus(int priceStatus) {
        this.priceStatus = priceStatus;
    }

    public void setCateGoryList(List<SelectHeaderBean> cateGoryList) {
        this.cateGoryList = cateGoryList;
    }

    public void setBrandList(List<SelectHeaderBean> brandList) {
        this.brandList = brandList;
    }

    public boolean isCleared() {
        return cleared;
    }

    public void setCleared(boolean cleared) {
        this.cleared = cleared;
    }
}
