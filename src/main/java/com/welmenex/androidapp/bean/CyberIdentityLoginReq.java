/*
 * Holds three request strings, biz_seq, cert_pwd_data and id_card_auth_data, filled through
 * setters; no getters exist, so they are read from the public fields.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CyberIdentityLoginReq implements Serializable {
    public String biz_seq;
    public String cert_pwd_data;
    public String id_card_auth_data;

    public void setBiz_seq(String biz_seq) {
        this.biz_seq = biz_seq;
    }

    public void setCert_pwd_data(String cert_pwd_data) {
        this.cert_pwd_data = cert_pwd_data;
    }

    public void setId_card_auth_data(String id_card_auth_data) {
        this.id_card_auth_data = id_card_auth_data;
    }
}
