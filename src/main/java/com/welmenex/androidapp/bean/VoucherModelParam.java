package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class VoucherModelParam implements Serializable {
    private String code;
    private String scene;

    public String getCode() {
        return code;
    }

    public String getScene() {
        return scene;
    }
}
