/*
 * Request holding one product id, fixed at construction and never changed.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LivePopDownModuleReq {

    public final String product_id;//商品id

    public LivePopDownModuleReq(String product_id) {
        this.product_id = product_id;
    }
}
