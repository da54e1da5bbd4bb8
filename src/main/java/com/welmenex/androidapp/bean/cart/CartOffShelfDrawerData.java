package com.welmenex.androidapp.bean.cart;

import java.io.Serializable;

public class CartOffShelfDrawerData implements Serializable {
    public String expanded;

    public String getExpanded() {
        return expanded;
    }
}
