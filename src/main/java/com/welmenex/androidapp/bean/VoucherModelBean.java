/*
 * Holds a voucher model built on Base_Bean: VoucherListBean lists under my, available and
 * max_value, a DiscountBar list, a newborn entry, a parameter object, a click target URL and a
 * click flag. Each method only stores or returns a field, with no copying or filtering between the
 * lists. A voucher therefore appears in more than one list only if the caller puts it there.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class VoucherModelBean extends Base_Bean {

    private VoucherModelParam param;
    private String clickToGotoUrl;
    /**
     * Primitive boolean, so isCanClick returns false until setCanClick(true) is called.
     */
    private boolean canClick;

    public List<DiscountBar> getDiscountBar() {
        return discountBar;
    }

    public void setDiscountBar(List<DiscountBar> discountBar) {
        this.discountBar = discountBar;
    }

    private List<DiscountBar>  discountBar;
    private List<VoucherListBean> my;
    private List<VoucherListBean> available;

    public List<VoucherListBean> getMax_value() {
        return max_value;
    }

    public void setMax_value(List<VoucherListBean> max_value) {
        this.max_value = max_value;
    }

    private List<VoucherListBean> max_value;

    public DiscountbarNewBorn getNewborn() {
        return newborn;
    }

    public void setNewborn(DiscountbarNewBorn newborn) {
        this.newborn = newborn;
    }

    private DiscountbarNewBorn newborn;

    public VoucherModelParam getParam() {
        return param;
    }

    public void setParam(VoucherModelParam param) {
        this.param = param;
    }



    public List<VoucherListBean> getMy() {
        return my;
    }

    public void setMy(List<VoucherListBean> my) {
        this.my = my;
    }

    public List<VoucherListBean> getAvailable() {
        return available;
    }

    public void setAvailable(List<VoucherListBean> available) {
        this.available = available;
    }

    public String getClickToGotoUrl() {
        return clickToGotoUrl;
    }

    public void setClickToGotoUrl(String clickToGotoUrl) {
        this.clickToGotoUrl = clickToGotoUrl;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
