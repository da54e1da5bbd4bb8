/*
 * Data holder for a bar entry with main text, right-side text, a type, a url and a target url, all
 * stored as strings. The fields are declared in two groups but behave the same, and every getter
 * returns the stored value, null until set.
 */
package com.welmenex.androidapp.bean;

public class DiscountNewBarData {
    private String txt;
    private String right_txt;

    public String getRight_txt() {
        return right_txt;
    }

    public void setRight_txt(String right_txt) {
        this.right_txt = right_txt;
    }

    private String type;
    private String url;
    private String target_url;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }
}
