/*
 * Serializable code and scene strings with no methods, so callers set the public fields directly.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerVoucherListParamBean implements Serializable {
    public String code;
    public String scene;
}
