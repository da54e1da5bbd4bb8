/*
 * Holds voucher data: a voucher id and name, benefit and condition values, an end time, a
 * nondiscount_only number and a reason id. All the numbers are ints, and every accessor stores or
 * returns a field unchanged.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LiveReceiveVoucherRst {

    /**
     * An int with no stated unit; an absent value reads as 0, the same as an explicit 0.
     */
    private int end_time;
    private int nondiscount_only;
    private int condition_value;
    private int benefit_value;
    private String voucher_name;
    private String vou_id;
    /**
     * Defaults to 0, so a missing reason cannot be told apart from reason 0.
     */
    private int reason_id;

    public int getBenefit_value() {
        return benefit_value;
    }

    public int getCondition_value() {
        return condition_value;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getNondiscount_only() {
        return nondiscount_only;
    }

    public int getReason_id() {
        return reason_id;
    }

    public String getVou_id() {
        return vou_id;
    }

    public String getVoucher_name() {
        return voucher_name;
    }

    public void setBenefit_value(int benefit_value) {
        this.benefit_value = benefit_value;
    }

    public void setCondition_value(int condition_value) {
        this.condition_value = condition_value;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setNondiscount_only(int nondiscount_only) {
        this.nondiscount_only = nondiscount_only;
    }

    public void setReason_id(int reason_id) {
        this.reason_id = reason_id;
    }

    public void setVou_id(String vou_id) {
        this.vou_id = vou_id;
    }

    public void setVoucher_name(String voucher_name) {
        this.voucher_name = voucher_name;
    }
}
