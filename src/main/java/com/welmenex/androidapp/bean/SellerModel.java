/*
 * Gathers several seller-related parts into one object: a banner, a weekly hot list, question and
 * product-count lists, two process strings, a voucher list, an allow_pop object and a process
 * image. Every field stays null until its setter runs. The getters hand back the stored objects
 * themselves, so callers share and can change them.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class SellerModel {

    private SellerBannerModel banner ;
    private SellerHotListBean hot_this_week ;
    private List<SellerQuestionBean> problem ;
    private List<SellerProNumBean> seller_pro ;
    /**
     * process and process1 are independent strings; nothing in this class ties one to the other or
     * keeps them in step.
     */
    private String process;
    private String process1;

    private SellerVoucherListBean voucher_list;

    private SellerTAllowPopBean allow_pop;

    private String process_detail_img; //卖家申请流程

    public SellerBannerModel getBanner() {
        return banner;
    }

    public void setBanner(SellerBannerModel banner) {
        this.banner = banner;
    }

    public SellerHotListBean getHot_this_week() {
        return hot_this_week;
    }

    public void setHot_this_week(SellerHotListBean hot_this_week) {
        this.hot_this_week = hot_this_week;
    }

    public String getProcess() {
        return process;
    }

    public String getProcess1() {
        return process1;
    }

    public void setProcess1(String process1) {
        this.process1 = process1;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    /**
     * Null until setProblem is called, so callers must check before iterating.
     */
    public List<SellerQuestionBean> getProblem() {
        return problem;
    }

    public void setProblem(List<SellerQuestionBean> problem) {
        this.problem = problem;
    }

    public List<SellerProNumBean> getSeller_pro() {
        return seller_pro;
    }

    public void setSeller_pro(List<SellerProNumBean> seller_pro) {
        this.seller_pro = seller_pro;
    }

    public SellerVoucherListBean getVoucher_list() {
        return voucher_list;
    }

    public void setVoucher_list(SellerVoucherListBean voucher_list) {
        this.voucher_list = voucher_list;
    }

    public SellerTAllowPopBean getAllow_pop() {
        return allow_pop;
    }

    public void setAllow_pop(SellerTAllowPopBean allow_pop) {
        this.allow_pop = allow_pop;
    }

    public String getProcess_detail_img() {
        return process_detail_img;
    }

    public void setProcess_detail_img(String process_detail_img) {
        this.process_detail_img = process_detail_img;
    }
}
