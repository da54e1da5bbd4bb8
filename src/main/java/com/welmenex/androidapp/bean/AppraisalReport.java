/*
 * Data holder for an appraisal report, extending Base_Bean with report fields: audit number and
 * result text, images, date, condition level, explanation, basis and result lists, and product
 * info. Every accessor stores or returns the exact reference it is given. Lists passed in or read
 * out are therefore shared rather than copied, and any unset field reads as null.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class AppraisalReport extends Base_Bean {
    private List<String> appraisalPlace;
    private String auditNo;
    private String auditResTxt;
    /**
     * Unlike the other list fields, audit results are structured ProductFaqContentBean entries
     * rather than plain strings.
     */
    private List<ProductFaqContentBean> auditRes;
    private String backgroundImage;
    /**
     * The operation date is kept as a raw string; no parsing or format check happens here.
     */
    private String auditOpDate;
    private String auditOpImg;
    private List<String> auditOpTitle;
    /**
     * Brand, product name and serial number live in a separate AppraisalReportProinfo object,
     * which is null until set.
     */
    private AppraisalReportProinfo proInfo;
    /**
     * The condition level is a plain string, so any ranking or comparison is left to callers.
     */
    private String conditionLevel;
    private String auditImg;
    private String auditExplain;
    private List<String> auditBasis;
    /**
     * Result entries keep the order of the list supplied to the setter.
     */
    private List<String> appraisalResultList;

    public List<String> getAppraisalPlace() {
        return appraisalPlace;
    }

    public void setAppraisalPlace(List<String> appraisalPlace) {
        this.appraisalPlace = appraisalPlace;
    }

    public String getAuditNo() {
        return auditNo;
    }

    public void setAuditNo(String auditNo) {
        this.auditNo = auditNo;
    }

    public String getAuditResTxt() {
        return auditResTxt;
    }

    public void setAuditResTxt(String auditResTxt) {
        this.auditResTxt = auditResTxt;
    }

    public List<ProductFaqContentBean> getAuditRes() {
        return auditRes;
    }

    public void setAuditRes(List<ProductFaqContentBean> auditRes) {
        this.auditRes = auditRes;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getAuditOpDate() {
        return auditOpDate;
    }

    public void setAuditOpDate(String auditOpDate) {
        this.auditOpDate = auditOpDate;
    }

    public String getAuditOpImg() {
        return auditOpImg;
    }

    public void setAuditOpImg(String auditOpImg) {
        this.auditOpImg = auditOpImg;
    }

    public List<String> getAuditOpTitle() {
        return auditOpTitle;
    }

    public void setAuditOpTitle(List<String> auditOpTitle) {
        this.auditOpTitle = auditOpTitle;
    }

    public AppraisalReportProinfo getProInfo() {
        return proInfo;
    }

    public void setProInfo(AppraisalReportProinfo proInfo) {
        this.proInfo = proInfo;
    }

    public String getConditionLevel() {
        return conditionLevel;
    }

    public void setConditionLevel(String conditionLevel) {
        this.conditionLevel = conditionLevel;
    }

    public String getAuditImg() {
        return auditImg;
    }

    public void setAuditImg(String auditImg) {
        this.auditImg = auditImg;
    }

    public String getAuditExplain() {
        return auditExplain;
    }

    public void setAuditExplain(String auditExplain) {
        this.auditExplain = auditExplain;
    }

    public List<String> getAuditBasis() {
        return auditBasis;
    }

    public void setAuditBasis(List<String> auditBasis) {
        this.auditBasis = auditBasis;
    }

    public List<String> getAppraisalResultList() {
        return appraisalResultList;
    }

    public void setAppraisalResultList(List<String> appraisalResultList) {
        this.appraisalResultList = appraisalResultList;
    }
}
