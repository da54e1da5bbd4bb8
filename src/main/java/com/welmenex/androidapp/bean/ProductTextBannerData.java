/*
 * Wraps a list of text banner beans under the field name bean. The field has no initializer, so it
 * stays null until set.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class ProductTextBannerData extends Base_Bean {

    List<ProductTextBannerBean> bean;

    public List<ProductTextBannerBean> getBean() {
        return bean;
    }

    public void setBean(List<ProductTextBannerBean> bean) {
        this.bean = bean;
    }
}
