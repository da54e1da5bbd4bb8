/*
 * Holds a text, an optional hint and a mutable selected flag; selected starts false and changes
 * only through setSelected or a direct field write.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class LiveJubaoItemBean implements Serializable {
    public String text;
    public String hint;
    public boolean selected;

    /**
     * Delegates with a null hint.
     */
    public LiveJubaoItemBean(String text) {
        this(text, null);
    }

    public LiveJubaoItemBean(String text, String hint) {
        this.text = text;
        this.hint = hint;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
