package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

/**
 * Carries only the themeVersion string from a page request.
 */
public class JsRefreshHomeData implements Serializable {
    public String themeVersion;
}
