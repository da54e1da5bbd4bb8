/*
 * Holds a list of wear item images, a num value kept as a String, and a target URL, with plain
 * getters and setters.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class ProductWearInfoBean extends Base_Bean {

    private List<ProductWearItemBean> images;
    /**
     * Kept as a String, so it may be empty or non-numeric; parse it with care.
     */
    private String                    num;
    private String                    targetUrl;

    public List<ProductWearItemBean> getImages() {
        return images;
    }

    public String getNum() {
        return num;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setImages(List<ProductWearItemBean> images) {
        this.images = images;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
