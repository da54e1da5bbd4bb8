package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

/**
 * Reports whether a permission was granted, false by default.
 */
public class JsReqPermissionData implements Serializable {
    public boolean granted;
}
