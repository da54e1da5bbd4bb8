package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SecKillBean implements Serializable {
    public String diff;
    public String list_href;
    public String list_text;
    public String pay_price;
    public String show_type_txt;
    public String time_sec;
    public String time_text;

    public String getDiff() {
        return diff;
    }

    public String getList_href() {
        return list_href;
    }

    public String getList_text() {
        return list_text;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getShow_type_txt() {
        return show_type_txt;
    }

    public String getTime_sec() {
        return time_sec;
    }

    public String getTime_text() {
        return time_text;
    }
}
