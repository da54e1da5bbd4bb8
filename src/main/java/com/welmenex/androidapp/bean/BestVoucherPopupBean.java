/*
 * Data holder for a voucher popup: display flag, time range, scope, count, name, link, benefit
 * value, mark title, group id and voucher id, all as strings. The raw show flag has a setter but
 * no getter. It is read only through isShhow, which turns it into a boolean.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

public class BestVoucherPopupBean {
    private String isShowPop;
    private String timeRange;
    private String voucherScope;
    /**
     * The count is stored as a string, so no numeric parsing or range check happens here.
     */
    private String countNum;
    private String name;
    private String moreClickUrl;
    private String benefitValue;
    private String markTitle;
    private String voucherGroupId;
    private String voucherID;

    /**
     * True only when isShowPop is exactly "1". TextUtils.equals compares by value and tolerates
     * null, so "0", "true" or an unset flag all give false rather than throwing.
     */
    public boolean isShhow() {
        return TextUtils.equals("1", isShowPop);
    }

    public String getTimeRange() {
        return timeRange;
    }

    public String getVoucherScope() {
        return voucherScope;
    }

    public String getCountNum() {
        return countNum;
    }

    public String getName() {
        return name;
    }

    public String getMoreClickUrl() {
        return moreClickUrl;
    }

    public String getBenefitValue() {
        return benefitValue;
    }

    public String getMarkTitle() {
        return markTitle;
    }

    public String getVoucherGroupId() {
        return voucherGroupId;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public void setIsShowPop(String isShowPop) {
        this.isShowPop = isShowPop;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public void setVoucherScope(String voucherScope) {
        this.voucherScope = voucherScope;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMoreClickUrl(String moreClickUrl) {
        this.moreClickUrl = moreClickUrl;
    }

    public void setBenefitValue(String benefitValue) {
        this.benefitValue = benefitValue;
    }

    public void setMarkTitle(String markTitle) {
        this.markTitle = markTitle;
    }

    public void setVoucherGroupId(String voucherGroupId) {
        this.voucherGroupId = voucherGroupId;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

}
