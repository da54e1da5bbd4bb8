// Stand-in for Taobao AppLink's shop parameter (obfuscated name e_2).
package com.taobao.applink.param;

public class e_2 extends b {
    private final String shopId;

    public e_2(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public String appUri() {
        return withParams("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=" + shopId);
    }

    @Override
    public String h5Url() {
        return withParams("https://shop.m.taobao.com/shop/shop_index.htm?shop_id=" + shopId);
    }
}
