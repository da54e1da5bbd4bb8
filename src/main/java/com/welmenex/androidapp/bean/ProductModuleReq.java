/*
 * Request holding a product id, type, scene and utm_term as public final fields, each set once in
 * the constructor.
 */
package com.welmenex.androidapp.bean;

public class ProductModuleReq {

    public final long   pid;
    public final String type;
    public final String scene;
    public final String utm_term;

    public ProductModuleReq(long pid, String type, String scene, String utmTerm) {
        this.pid = pid;
        this.type = type;
        this.scene = scene;
        utm_term = utmTerm;
    }
}
