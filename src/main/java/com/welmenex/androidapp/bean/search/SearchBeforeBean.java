package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class SearchBeforeBean implements Serializable {
    private String path;
    private boolean specialword;

    public String getPath() {
        return path;
    }

    public boolean isSpecialword() {
        return specialword;
    }
}
