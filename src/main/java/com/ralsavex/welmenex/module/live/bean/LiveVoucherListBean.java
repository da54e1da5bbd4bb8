/*
 * One entry of LiveShelvesProductListBean's voucherList, holding a code, amounts and int status
 * and type values behind plain accessors.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LiveVoucherListBean {
    /**
     * The amounts are strings, so comparing the benefit against the condition needs parsing.
     * status and type read 0 when never set.
     */
    private String benefitValue; //优惠金额
    private String conditionValue; //使用满减条件
    private int status;         //优惠券状态
    private int type;           //优惠券类型
    private String voucherCode;//优惠券编码

    public String getBenefitValue() {
        return benefitValue;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setBenefitValue(String benefitValue) {
        this.benefitValue = benefitValue;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
