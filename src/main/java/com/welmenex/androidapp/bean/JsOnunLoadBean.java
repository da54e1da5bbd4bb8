/*
 * Holds a callback function name and a URL string; the URL field is capitalized, but its accessors
 * are getUrl and setUrl.
 */
package com.welmenex.androidapp.bean;

public class JsOnunLoadBean {

    /**
     * 调用方法名
     */
    String call_back_func;
    String Url;

    public String getCall_back_func() {
        return call_back_func;
    }

    public void setCall_back_func(String call_back_func) {
        this.call_back_func = call_back_func;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
