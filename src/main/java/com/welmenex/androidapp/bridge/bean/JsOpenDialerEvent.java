package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

/**
 * Page request for the dialer, carrying only the tel string.
 */
public class JsOpenDialerEvent implements Serializable {
    public String tel;
}
