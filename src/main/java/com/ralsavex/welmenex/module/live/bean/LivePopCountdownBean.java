/*
 * Pairs a has_pop flag with the text to show; has_pop starts false and show_text stays null until
 * set.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LivePopCountdownBean {

    private boolean has_pop;
    private String show_text;

    public String getShow_text() {
        return show_text;
    }

    public boolean isHas_pop() {
        return has_pop;
    }

    public void setHas_pop(boolean has_pop) {
        this.has_pop = has_pop;
    }

    public void setShow_text(String show_text) {
        this.show_text = show_text;
    }
}
