package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ISExpoundingBean implements Serializable {
    public String show_text;
    public String status;
    public boolean has_pop;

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
