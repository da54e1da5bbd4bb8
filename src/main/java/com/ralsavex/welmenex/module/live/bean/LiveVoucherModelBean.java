package com.ralsavex.welmenex.module.live.bean;

import java.util.List;

/**
 * The room's vouchers: those still available, those already received, and the code the
 * "receive" button sends.
 */
public class LiveVoucherModelBean {
    private List<VoucherListBean> available;
    private List<VoucherListBean> my;
    private LiveVoucherModelParam param;

    public List<VoucherListBean> getAvailable() { return available; }
    public void setAvailable(List<VoucherListBean> available) { this.available = available; }
    public List<VoucherListBean> getMy() { return my; }
    public void setMy(List<VoucherListBean> my) { this.my = my; }
    public LiveVoucherModelParam getParam() { return param; }
    public void setParam(LiveVoucherModelParam param) { this.param = param; }
}
