package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

/**
 * Page event with a type string and its data, also a plain string.
 */
public class JsPublishEventData implements Serializable {
    public String data;
    public String type;
}
