package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SelfAccountInfo implements Serializable {
    public String chopHandsLevel;
    public String fansLevel;
    public String sdkAppID;
    public String userAvatar;
    public String userID;
    public String userName;
    public String userSig;
}
