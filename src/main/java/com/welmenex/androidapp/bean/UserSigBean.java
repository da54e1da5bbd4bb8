package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class UserSigBean implements Serializable {
    private String chopHandsLevel;
    private String fansLevel;
    private String nickName;
    private String sig;
    private String userId;

    public String getChopHandsLevel() {
        return chopHandsLevel;
    }

    public String getFansLevel() {
        return fansLevel;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSig() {
        return sig;
    }

    public String getUserId() {
        return userId;
    }
}
