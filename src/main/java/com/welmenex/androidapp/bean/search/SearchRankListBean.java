/*
 * One ranking entry: a setting value plus tag_url and target_url strings, each a plain field with
 * a getter and setter. Serializable like SearchRankBean, which holds these entries in its
 * rank_list.
 */
package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class SearchRankListBean implements Serializable {
    private String setting_value;
    private String tag_url;
    private String target_url;

    public String getSetting_value() {
        return setting_value;
    }

    public String getTag_url() {
        return tag_url;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setSetting_value(String setting_value) {
        this.setting_value = setting_value;
    }

    public void setTag_url(String tag_url) {
        this.tag_url = tag_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }
}
