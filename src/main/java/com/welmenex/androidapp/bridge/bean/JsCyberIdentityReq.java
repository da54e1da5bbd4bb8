package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsCyberIdentityReq implements Serializable {
    private String bizSeq;

    public String getBizSeq() {
        return bizSeq;
    }
}
