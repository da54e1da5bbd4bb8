/*
 * Response type that adds two string fields, vfm and sid, to whatever HttpResult already carries;
 * both stay null until set.
 */
package com.welmenex.androidapp.bean.search;

import com.welmenex.retrofit.callback.HttpResult;

public class SearchVfmSidBean extends HttpResult {

    private String vfm;
    private String sid;

    public String getVfm() {
        return vfm;
    }

    public void setVfm(String vfm) {
        this.vfm = vfm;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
