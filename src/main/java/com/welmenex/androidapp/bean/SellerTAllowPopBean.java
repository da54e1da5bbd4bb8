/*
 * Holds six independent strings, is_show, more_url and the plum and pop image/URL pairs, each with
 * a plain getter and setter and null until set.
 */
package com.welmenex.androidapp.bean;

public class SellerTAllowPopBean {
    /**
     * is_show is kept as a String, not a boolean, so callers compare its text rather than testing
     * it directly.
     */
    private String is_show;
    private String more_url;
    private String plum_img;
    private String plum_url;
    private String pop_img;
    private String pop_url;

    public String getIs_show() {
        return is_show;
    }

    public String getMore_url() {
        return more_url;
    }

    public String getPlum_img() {
        return plum_img;
    }

    public String getPlum_url() {
        return plum_url;
    }

    public String getPop_img() {
        return pop_img;
    }

    public String getPop_url() {
        return pop_url;
    }

    /**
     * No validation: any text, including null, is stored as given.
     */
    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setMore_url(String more_url) {
        this.more_url = more_url;
    }

    public void setPlum_img(String plum_img) {
        this.plum_img = plum_img;
    }

    public void setPlum_url(String plum_url) {
        this.plum_url = plum_url;
    }

    public void setPop_img(String pop_img) {
        this.pop_img = pop_img;
    }

    public void setPop_url(String pop_url) {
        this.pop_url = pop_url;
    }
}
