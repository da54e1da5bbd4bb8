/*
 * Holds the text to show plus a has_pop flag. The flag reads false and the text null until set.
 */
package com.welmenex.androidapp.bean;

/**
 * desc   :弹窗展示文案
 */
public class LivePopCountdownBean {
    private String show_text;

    private boolean has_pop;

    public String getShow_text() {
        return show_text;
    }

    public void setShow_text(String show_text) {
        this.show_text = show_text;
    }

    public boolean isHas_pop() {
        return has_pop;
    }

    public void setHas_pop(boolean has_pop) {
        this.has_pop = has_pop;
    }
}
