package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class BestVoucher implements Serializable {
    public boolean showFloat;
    public String voucherScope;

    public boolean getShowFloat() {
        return showFloat;
    }

    public String getVoucherScope() {
        return voucherScope;
    }
}
