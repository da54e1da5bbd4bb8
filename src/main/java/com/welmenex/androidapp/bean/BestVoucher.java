package com.welmenex.androidapp.bean;
import android.text.TextUtils;

import java.io.Serializable;
public class BestVoucher implements Serializable {
    public boolean showFloat;
    public String voucherScope;
    public String voucherID;
    public String voucherType;
    public String voucherGroupId;
    public boolean getShowFloat() {
        return showFloat;
    }
    public String getVoucherScope() {
        return voucherScope;
    }
    public String getVoucherID() {
        return voucherID;
    }
    public String getVoucherType() {
        return voucherType;
    }
    public String getVoucherGroupId() {
        return voucherGroupId;
    }
    /**
     * A best voucher is there when the server named one.
     */
    public boolean hasCounpon() {
        return !TextUtils.isEmpty(voucherID);
    }
}
