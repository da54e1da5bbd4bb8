package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class UserSigBean implements Serializable {
    public String chopHandsLevel;
    public String fansLevel;
    public String nickName;
    public String sig;
    public String userId;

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
