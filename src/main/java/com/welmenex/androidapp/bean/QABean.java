/*
 * Holds a list of QAItemBean entries together with a page background URL, page title, qaId and
 * question title. Every field is a plain stored value with no defaults or checks, so unset fields
 * read as null.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class QABean {

    /**
     * getList returns this list itself, so changes a caller makes to it show up in the bean.
     */
    private List<QAItemBean> list;
    private String pageBgUrl;
    private String pageTitle;
    private String qaId;
    private String questionTitle;

    public List<QAItemBean> getList() {
        return list;
    }

    public String getPageBgUrl() {
        return pageBgUrl;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getQaId() {
        return qaId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setList(List<QAItemBean> list) {
        this.list = list;
    }

    public void setPageBgUrl(String pageBgUrl) {
        this.pageBgUrl = pageBgUrl;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }
}
