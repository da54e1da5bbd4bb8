package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerIndexInfo implements Serializable {
    public Boolean isNewUser;

    public Boolean isNewUser() {
        return isNewUser;
    }
}
