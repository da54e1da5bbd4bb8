/*
 * Holds one row of a voucher list: server fields such as ids, code, value strings, time range and
 * restriction flags, plus view-side state (select, position, listType, viewStatus). Two int flags,
 * be_to_expire and blackcard_only, are exposed both raw and as booleans that are true only when
 * the value is exactly 1, so 0, 2 or -1 all read false. Amounts and conditions stay strings and
 * are never parsed here. Until set, fields hold null, 0 or false.
 */
package com.ralsavex.welmenex.module.live.bean;

public class VoucherListBean {
    /**
     * View selection state only; changing it touches no other field, including status or
     * viewStatus.
     */
    private boolean select;
    private String name;
    private String voucher_id;              //代金券对象id
    private String voucher_code;
    private String voucher_scope;              // 定向用户的id(如果分享出去的代金券)
    private String time_range;              //时间限制
    private int be_to_expire;              //临期代金券?
    private String benefit_value;              //面值
    private String condition_value;              //满多少元可用
    private String condition_value_not_enough;
    private String target_url;              //跳转1
    private int show_type;                  //1:代金券可用列表   2:代金券即将过期列表
    /**
     * Defaults to 0, which cannot be told apart from an explicitly stored 0.
     */
    private int position;
    private String act_img;              //角标
    private String blackcard_href;              //加入黑卡
    private int blackcard_only;              //只能用于黑卡
    private int status;              //指定商品,,限制,0:1
    private String scope_items;              //可用于该类目,限制
    private int listType;                  //-1:头布局   1:代金券列表(包括可用和不可用)
    /**
     * Defaults to 0, which is neither of the two values listed beside the field, so an unset row
     * matches neither check.
     */
    private int viewStatus;                  //仅复制用，-1：不可用 ，1：可用

    public String getAct_img() {
        return act_img;
    }

    public int getBe_to_expire() {
        return be_to_expire;
    }

    /**
     * Only the exact value 1 counts. For example be_to_expire 2 makes this return false while
     * getBe_to_expire still returns 2.
     */
    public boolean isBeToExpire() {
        return be_to_expire == 1;
    }

    public String getBenefit_value() {
        return benefit_value;
    }

    public String getBlackcard_href() {
        return blackcard_href;
    }

    public int getBlackcard_only() {
        return blackcard_only;
    }

    /**
     * True only for blackcard_only == 1; an unset field (0) reads as not restricted.
     */
    public boolean isBlackCardOnly() {
        return blackcard_only == 1;
    }

    /**
     * Returned as the raw string; any numeric comparison with an order amount must parse it first,
     * and a null or non-numeric value passes through unchanged.
     */
    public String getCondition_value() {
        return condition_value;
    }

    public String getCondition_value_not_enough() {
        return condition_value_not_enough;
    }

    public int getListType() {
        return listType;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getScope_items() {
        return scope_items;
    }

    public int getShow_type() {
        return show_type;
    }

    public int getStatus() {
        return status;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getTime_range() {
        return time_range;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public String getVoucher_code() {
        return voucher_code;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public String getVoucher_scope() {
        return voucher_scope;
    }

    /**
     * Returns only the stored flag; nothing in the bean resets it, so it keeps its value until
     * setSelect is called again.
     */
    public boolean isSelect() {
        return select;
    }

    public void setAct_img(String act_img) {
        this.act_img = act_img;
    }

    public void setBe_to_expire(int be_to_expire) {
        this.be_to_expire = be_to_expire;
    }

    public void setBenefit_value(String benefit_value) {
        this.benefit_value = benefit_value;
    }

    public void setBlackcard_href(String blackcard_href) {
        this.blackcard_href = blackcard_href;
    }

    public void setBlackcard_only(int blackcard_only) {
        this.blackcard_only = blackcard_only;
    }

    public void setCondition_value(String condition_value) {
        this.condition_value = condition_value;
    }

    public void setCondition_value_not_enough(String condition_value_not_enough) {
        this.condition_value_not_enough = condition_value_not_enough;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScope_items(String scope_items) {
        this.scope_items = scope_items;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public void setTime_range(String time_range) {
        this.time_range = time_range;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    public void setVoucher_code(String voucher_code) {
        this.voucher_code = voucher_code;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    public void setVoucher_scope(String voucher_scope) {
        this.voucher_scope = voucher_scope;
    }
}
