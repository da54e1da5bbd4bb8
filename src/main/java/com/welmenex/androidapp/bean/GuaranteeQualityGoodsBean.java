/*
 * Holds a content string and a list of GuaranteeTitlesBean entries, returned by reference and null
 * until set.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class GuaranteeQualityGoodsBean {

    private String content;
    private List<GuaranteeTitlesBean> titles;

    public String getContent() {
        return content;
    }

    public List<GuaranteeTitlesBean> getTitles() {
        return titles;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitles(List<GuaranteeTitlesBean> titles) {
        this.titles = titles;
    }
}
