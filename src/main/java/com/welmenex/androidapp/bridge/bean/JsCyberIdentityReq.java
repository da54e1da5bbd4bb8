package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

/**
 * Serializable request carrying only the bizSeq string from page script.
 */
public class JsCyberIdentityReq implements Serializable {
    public String bizSeq;
}
