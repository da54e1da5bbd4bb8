/*
 * Request body holding one product id, fixed at construction because the field is final.
 */
package com.welmenex.androidapp.bean;

public class LivePopDownModuleReq {
    public LivePopDownModuleReq(String product_id) {
        this.product_id = product_id;
    }

    public final String product_id;
}
