/*
 * Holds one discount bar's texts, links, type and track id, plus two lists: fq_data of
 * VoucherFqDataBean and newBarData of DiscountNewBarData.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class DiscountBar implements Serializable {
    public java.util.List<VoucherFqDataBean> fq_data;
    public java.util.List<DiscountNewBarData> newBarData;
    public String right_txt;
    public String target_url;
    public String track_id;
    public String txt;
    public String type;
    public String url;

    public java.util.List<VoucherFqDataBean> getFq_data() {
        return fq_data;
    }

    public java.util.List<DiscountNewBarData> getNewBarData() {
        return newBarData;
    }

    public String getRight_txt() {
        return right_txt;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getTrack_id() {
        return track_id;
    }

    public String getTxt() {
        return txt;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Only target_url and type have setters; every other field can only be changed through its
     * public field.
     */
    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public void setType(String type) {
        this.type = type;
    }
}
