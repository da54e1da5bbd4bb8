package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ISExpoundingBean implements Serializable {
    private String show_text;
    private String status;
    private boolean has_pop;

    public String getShow_text() {
        return show_text;
    }

    public String getStatus() {
        return status;
    }

    public boolean isHas_pop() {
        return has_pop;
    }
}
