package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ShelvesProductListBean implements Serializable {
    public String count;
    public java.util.List<ShelvesProductBean> list;

    public String getCount() {
        return count;
    }

    public java.util.List<ShelvesProductBean> getList() {
        return list;
    }
}
