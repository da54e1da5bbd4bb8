package com.welmenex.androidapp.bean.cart;

import java.io.Serializable;

public class CartExpiredGoodsData implements Serializable {
    public String info_lines;
    public String product_id;
    public String reduce_price_tip;
    public String sid;
    public String tag_list_v1;

    public String getInfo_lines() {
        return info_lines;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getReduce_price_tip() {
        return reduce_price_tip;
    }

    public String getSid() {
        return sid;
    }

    public String getTag_list_v1() {
        return tag_list_v1;
    }
}
