package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CyberIdentityLoginReq implements Serializable {
    public String biz_seq;
    public String setCert_pwd_data;
    public String setId_card_auth_data;

    public void setBiz_seq(String biz_seq) {
        this.biz_seq = biz_seq;
    }
}
