/*
 * Serializable option in a search state list: a display name, the value it stands for, an all flag
 * and a checked flag. Only checked has a setter.
 */
package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class SearchStateItemBean implements Serializable {
    public String name;
    public String value;
    public boolean all;
    public boolean checked;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isAll() {
        return all;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
