/*
 * Serializable holder of a single url string with no methods.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class WebSecureReq implements Serializable {
    public String url;
}
