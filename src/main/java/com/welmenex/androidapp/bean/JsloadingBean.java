package com.welmenex.androidapp.bean;

/**
 * h5 控制 app加载 loading的控制
 */

public class JsloadingBean {
    /**
     * Defaults to 0 when H5 leaves it out.
     */
    public int exec = 0;
}
