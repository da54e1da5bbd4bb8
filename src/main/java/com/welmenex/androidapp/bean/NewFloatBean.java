/*
 * Holds eight string fields for a floating prompt: amount, button URL, countdown, description,
 * explain URL, label, remark and user group. Each field has a plain getter and setter.
 */
package com.welmenex.androidapp.bean;

public class NewFloatBean {
    private String amount;
    private String btnUrl;
    /**
     * countDown is stored as a String here, unlike the int countDown in NewTaskTipBean, so any
     * numeric use must parse it first.
     */
    private String countDown;
    private String desc;
    /**
     * explainUrl and btnUrl are stored as given, with no URL check.
     */
    private String explainUrl;
    private String label;
    private String remark;
    private String userGroup;

    public String getAmount() {
        return amount;
    }

    public String getBtnUrl() {
        return btnUrl;
    }

    public String getCountDown() {
        return countDown;
    }

    public String getDesc() {
        return desc;
    }

    public String getExplainUrl() {
        return explainUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBtnUrl(String btnUrl) {
        this.btnUrl = btnUrl;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExplainUrl(String explainUrl) {
        this.explainUrl = explainUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }
}
