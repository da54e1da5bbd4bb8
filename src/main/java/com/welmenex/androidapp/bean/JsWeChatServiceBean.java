/*
 * Carries a single public url string, with no accessors or validation.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsWeChatServiceBean implements Serializable {
    public String url;
}
