/*
 * Holds one auto flag, false until setAuto(true) is called.
 */
package com.welmenex.androidapp.bean;

public class JsSetPageSlideBean {
    private boolean auto;

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }
}
