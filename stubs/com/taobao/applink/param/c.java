// Stand-in for Taobao AppLink's item-detail parameter (obfuscated name c).
package com.taobao.applink.param;

public class c extends b {
    private final String itemId;

    public c(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String appUri() {
        return withParams("taobao://item.taobao.com/item.htm?id=" + itemId);
    }

    @Override
    public String h5Url() {
        return withParams("https://item.taobao.com/item.htm?id=" + itemId);
    }
}
