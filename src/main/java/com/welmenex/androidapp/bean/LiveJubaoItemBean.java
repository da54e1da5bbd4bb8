package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class LiveJubaoItemBean implements Serializable {
    public String text;
    public String hint;
    public boolean selected;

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
