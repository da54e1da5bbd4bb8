/*
 * Holds one voucher's fields, the product list it applies to, and view-state values such as a
 * position and a selected flag. Besides plain getters and setters it offers isBlackCardOnly and
 * isBeToExpire, which turn the int codes blackcard_only and be_to_expire into booleans by
 * comparing them with 1. Setters store values as given, so int fields read 0 and references read
 * null until set.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class VoucherListBean {

    private String voucher_id;
    private String voucher_code;
    private String condition_value;
    private String benefit_value;
    /**
     * status and viewStatus are separate ints with no link between them in this class; neither is
     * range-checked.
     */
    private int status;
    private int viewStatus;
    private String time_range;
    private String name;
    private int blackcard_only;
    private String blackcard_href;
    private int be_to_expire;  //即将过期 1
    private int position;
    /**
     * Primitive boolean starting false. setSelect only stores this voucher's flag and does not
     * touch any other voucher's flag.
     */
    private boolean select;
    /**
     * The setter keeps the caller's list reference, so later changes to that list are seen through
     * getProduct_list.
     */
    private List<CartVoucherProductListBean> product_list;
    private String scope_items;
    private String target_url;

    public String getAct_img() {
        return act_img;
    }

    public void setAct_img(String act_img) {
        this.act_img = act_img;
    }

    private String act_img;
    private String voucher_scope;
    /**
     * show_type and listType are plain ints with no checked range; they read 0 when never set.
     */
    private int show_type;

    public String getCondition_value_not_enough() {
        return condition_value_not_enough;
    }

    public void setCondition_value_not_enough(String condition_value_not_enough) {
        this.condition_value_not_enough = condition_value_not_enough;
    }

    private String condition_value_not_enough;
    private int listType;

    public List<CartVoucherProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<CartVoucherProductListBean> product_list) {
        this.product_list = product_list;
    }

    public String getScope_items() {
        return scope_items;
    }

    public void setScope_items(String scope_items) {
        this.scope_items = scope_items;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getVoucher_scope() {
        return voucher_scope;
    }

    public void setVoucher_scope(String voucher_scope) {
        this.voucher_scope = voucher_scope;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    public String getVoucher_code() {
        return voucher_code;
    }

    public void setVoucher_code(String voucher_code) {
        this.voucher_code = voucher_code;
    }

    public String getCondition_value() {
        return condition_value;
    }

    public void setCondition_value(String condition_value) {
        this.condition_value = condition_value;
    }

    public String getBenefit_value() {
        return benefit_value;
    }

    public void setBenefit_value(String benefit_value) {
        this.benefit_value = benefit_value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    public String getTime_range() {
        return time_range;
    }

    public void setTime_range(String time_range) {
        this.time_range = time_range;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only the exact value 1 counts: with the default 0, or any other code such as 2, this returns
     * false.
     */
    public boolean isBlackCardOnly() {  //是否限定星神卡
        return blackcard_only == 1;
    }

    public int getBlackcard_only() {
        return blackcard_only;
    }

    public void setBlackcard_only(int blackcard_only) {
        this.blackcard_only = blackcard_only;
    }

    public String getBlackcard_href() {
        return blackcard_href;
    }

    public void setBlackcard_href(String blackcard_href) {
        this.blackcard_href = blackcard_href;
    }

    public int getBe_to_expire() {
        return be_to_expire;
    }


    /**
     * Same rule as isBlackCardOnly: a be_to_expire of 1 gives true, and 0 or any other number
     * gives false. getBe_to_expire still exposes the raw int.
     */
    public boolean isBeToExpire() {  //是否限即将过期
        return be_to_expire == 1;
    }

    public void setBe_to_expire(int be_to_expire) {
        this.be_to_expire = be_to_expire;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Stored as given, with no bounds check against any list.
     */
    public void setPosition(int position) {
        this.position = position;
    }

}
