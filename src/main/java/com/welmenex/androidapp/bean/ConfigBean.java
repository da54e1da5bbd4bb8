/*
 * Holds configuration strings such as appid, direct URL and experiment group, a TabIconListBean, a
 * list of guide strings and a nested Seller_conf with one seller URL, all as public fields with
 * getters.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ConfigBean implements Serializable {
    public String appid;
    public String direct_url;
    public String experimentGroup;
    public String guideDesc;
    public String head_backgroud_img;
    public com.welmenex.androidapp.bean.TabIconListBean icon;
    public java.util.List<String> loginpage_newuser_guide;
    public com.welmenex.androidapp.bean.ConfigBean.Seller_conf seller_conf;
    public String seller_guider_exp_group;
    public String is_show_auto_login;

    public String getAppid() {
        return appid;
    }

    public String getDirect_url() {
        return direct_url;
    }

    public String getExperimentGroup() {
        return experimentGroup;
    }

    public String getGuideDesc() {
        return guideDesc;
    }

    public String getHead_backgroud_img() {
        return head_backgroud_img;
    }

    public com.welmenex.androidapp.bean.TabIconListBean getIcon() {
        return icon;
    }

    public java.util.List<String> getLoginpage_newuser_guide() {
        return loginpage_newuser_guide;
    }

    public com.welmenex.androidapp.bean.ConfigBean.Seller_conf getSeller_conf() {
        return seller_conf;
    }

    public String getSeller_guider_exp_group() {
        return seller_guider_exp_group;
    }

    /**
     * Named like the field and without a get prefix, which Java allows. It returns a String, not a
     * boolean, so callers compare its text.
     */
    public String is_show_auto_login() {
        return is_show_auto_login;
    }

    /**
     * Wraps only seller_url; seller_conf may be null, so check it before calling getSeller_url.
     */
    public static class Seller_conf implements Serializable {
        public String seller_url;

        public String getSeller_url() {
            return seller_url;
        }
    }
}
