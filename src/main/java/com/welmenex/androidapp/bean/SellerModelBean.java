/*
 * Gathers the data for one seller page into a single object made of nested beans, lists and URL
 * strings, most reached through a getter/setter pair and three read and written directly as public
 * fields. Getters return the stored references themselves, so a caller that changes a returned
 * list changes this bean's state. No field is initialized here, so each stays null, or 0 for ints,
 * until set, and callers must check before use.
 */
package com.welmenex.androidapp.bean;

import java.util.ArrayList;
import java.util.List;

public class SellerModelBean extends Base_Bean {
    private SellerTAllowPopBean allow_pop;
    /**
     * A nested model holding separate action and banner lists, not a single banner.
     */
    private SellerBannerModel banner;
    /**
     * The ArrayList-typed fields here and below accept only ArrayList in their setters, while
     * problem and seller_pro accept any List.
     */
    private ArrayList<SellerButtonBean> buttons;
    private ArrayList<SellerBExpBannersBean> exp_banners;
    private ArrayList<SellerBExpButtonsTips> exp_buttons_tips;
    /**
     * A single object, unlike the neighbouring exp_buttons_tips list.
     */
    private SellerBExpButtonsTracks exp_buttons_tracks;
    private SellerHotListBean hot_this_week;
    private MsgPop msg_pop;
    private List<SellerQuestionBean> problem;
    /**
     * process and process1 are independent strings; neither setter touches the other.
     */
    private String process;
    private String process1;
    private String process_detail_img;
    private String recycle_process_detail_img;
    private ArrayList<MineServicesItemsBean> resell;
    private ResellInfoBean resell_info;
    private ArrayList<SellerBCommend> seller_commend;
    private List<SellerProNumBean> seller_pro;
    /**
     * Carries voucher entries together with their popup settings; see SellerVoucherListBean.
     */
    private SellerVoucherListBean voucher_list;
    /**
     * Public with no accessors, unlike the private fields above; it is assigned and read directly
     * and is null until assigned.
     */
    public FashionRecycle fashion_recycle;
    /**
     * Also public without accessors; plain strings that are null until assigned.
     */
    public String introduce_url;
    public String book_url;

    public SellerTAllowPopBean getAllow_pop() {
        return allow_pop;
    }

    public SellerBannerModel getBanner() {
        return banner;
    }

    public ArrayList<SellerButtonBean> getButtons() {
        return buttons;
    }

    public ArrayList<SellerBExpBannersBean> getExp_banners() {
        return exp_banners;
    }

    public ArrayList<SellerBExpButtonsTips> getExp_buttons_tips() {
        return exp_buttons_tips;
    }

    public SellerBExpButtonsTracks getExp_buttons_tracks() {
        return exp_buttons_tracks;
    }

    public SellerHotListBean getHot_this_week() {
        return hot_this_week;
    }

    public MsgPop getMsg_pop() {
        return msg_pop;
    }

    /**
     * Returns the stored list itself, not a copy, and may be null.
     */
    public List<SellerQuestionBean> getProblem() {
        return problem;
    }

    public String getProcess() {
        return process;
    }

    public String getProcess1() {
        return process1;
    }

    public String getProcess_detail_img() {
        return process_detail_img;
    }

    public String getRecycle_process_detail_img() {
        return recycle_process_detail_img;
    }

    /**
     * resell holds MineServicesItemsBean entries, while resell_info is a separate single object.
     */
    public ArrayList<MineServicesItemsBean> getResell() {
        return resell;
    }

    public ResellInfoBean getResell_info() {
        return resell_info;
    }

    public ArrayList<SellerBCommend> getSeller_commend() {
        return seller_commend;
    }

    public List<SellerProNumBean> getSeller_pro() {
        return seller_pro;
    }

    public SellerVoucherListBean getVoucher_list() {
        return voucher_list;
    }

    /**
     * Setters replace the reference without null checks, so passing null clears the field.
     */
    public void setAllow_pop(SellerTAllowPopBean allow_pop) {
        this.allow_pop = allow_pop;
    }

    public void setBanner(SellerBannerModel banner) {
        this.banner = banner;
    }

    public void setButtons(ArrayList<SellerButtonBean> buttons) {
        this.buttons = buttons;
    }

    public void setExp_banners(ArrayList<SellerBExpBannersBean> exp_banners) {
        this.exp_banners = exp_banners;
    }

    public void setExp_buttons_tips(ArrayList<SellerBExpButtonsTips> exp_buttons_tips) {
        this.exp_buttons_tips = exp_buttons_tips;
    }

    public void setExp_buttons_tracks(SellerBExpButtonsTracks exp_buttons_tracks) {
        this.exp_buttons_tracks = exp_buttons_tracks;
    }

    public void setHot_this_week(SellerHotListBean hot_this_week) {
        this.hot_this_week = hot_this_week;
    }

    public void setMsg_pop(MsgPop msg_pop) {
        this.msg_pop = msg_pop;
    }

    public void setProblem(List<SellerQuestionBean> problem) {
        this.problem = problem;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setProcess1(String process1) {
        this.process1 = process1;
    }

    public void setProcess_detail_img(String process_detail_img) {
        this.process_detail_img = process_detail_img;
    }

    public void setRecycle_process_detail_img(String recycle_process_detail_img) {
        this.recycle_process_detail_img = recycle_process_detail_img;
    }

    public void setResell(ArrayList<MineServicesItemsBean> resell) {
        this.resell = resell;
    }

    public void setResell_info(ResellInfoBean resell_info) {
        this.resell_info = resell_info;
    }

    public void setSeller_commend(ArrayList<SellerBCommend> seller_commend) {
        this.seller_commend = seller_commend;
    }

    public void setSeller_pro(List<SellerProNumBean> seller_pro) {
        this.seller_pro = seller_pro;
    }

    public void setVoucher_list(SellerVoucherListBean voucher_list) {
        this.voucher_list = voucher_list;
    }


    /**
     * Static nested class, so it can be created without an outer SellerModelBean; it holds an
     * image URL and two int values that stay 0 when never set.
     */
    public static class MsgPop {
        private int h;
        private String img_url;
        private int w;

        public int getH() {
            return h;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getW() {
            return w;
        }

        public void setH(int h) {
            this.h = h;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setW(int w) {
            this.w = w;
        }
    }

    /**
     * Public name and link strings with no accessors or behaviour; both are null until assigned.
     */
    public static class FashionRecycle {
        public String name;
        public String link;
    }
}
