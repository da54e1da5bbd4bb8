/*
 * Holds two lists, action entries and banner entries, behind plain getters and setters that store
 * and return the caller's list references unchanged.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class SellerBannerModel {


    private List<SellerActionData> action_data;
    private List<SellerBannerBean> banner;

    public List<SellerActionData> getAction_data() {
        return action_data;
    }

    public List<SellerBannerBean> getBanner() {
        return banner;
    }

    public void setAction_data(List<SellerActionData> action_data) {
        this.action_data = action_data;
    }

    public void setBanner(List<SellerBannerBean> banner) {
        this.banner = banner;
    }
}
