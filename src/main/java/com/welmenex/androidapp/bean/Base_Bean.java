package com.welmenex.androidapp.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Base of the list/detail beans: the item view type for list templates, and the code and message
 * of the response a view model copied into it (bean_code "0" is success).
 */
public class Base_Bean implements Serializable {
    private String bean_code;
    private String bean_msg;
    private int itemViewType;

    public boolean isOk() {
        return TextUtils.equals("0", bean_code);
    }

    public String getBean_code() {
        return bean_code;
    }

    public void setBean_code(String bean_code) {
        this.bean_code = bean_code;
    }

    public String getBean_msg() {
        return bean_msg;
    }

    public void setBean_msg(String bean_msg) {
        this.bean_msg = bean_msg;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
