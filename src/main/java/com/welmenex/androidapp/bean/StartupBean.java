/*
 * Serializable holder of two public string fields and no methods.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class StartupBean implements Serializable {
    public String encodeOaidCert;
    public String productGlobalTagAB;
}
