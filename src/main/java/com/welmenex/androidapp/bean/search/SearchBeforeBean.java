/*
 * Serializable path string and specialword flag, both exposed through getters that return them
 * unchanged.
 */
package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class SearchBeforeBean implements Serializable {
    public String path;
    public boolean specialword;

    public String getPath() {
        return path;
    }

    public boolean isSpecialword() {
        return specialword;
    }
}
