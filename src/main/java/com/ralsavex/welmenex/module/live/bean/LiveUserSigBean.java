/*
 * Holds the IM login returned for the viewer: a user id, nickname, signature and two level values.
 * Its fields line up with the userID, userSig, chopHandsLevel and fansLevel arguments of the
 * LiveSelfAccountInfo constructor.
 */
package com.ralsavex.welmenex.module.live.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The viewer's IM login: user id, signature and levels.
 */
public class LiveUserSigBean {
    private String userId;
    private String nickName;
    /**
     * fastjson reads and writes this field under the JSON key "userSig", so renaming the Java
     * field or its accessors leaves the key unchanged.
     */
    @JSONField(name = "userSig")
    private String sig;
    private String chopHandsLevel;
    private String fansLevel;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getSig() { return sig; }
    public void setSig(String sig) { this.sig = sig; }
    public String getChopHandsLevel() { return chopHandsLevel; }
    public void setChopHandsLevel(String chopHandsLevel) { this.chopHandsLevel = chopHandsLevel; }
    public String getFansLevel() { return fansLevel; }
    public void setFansLevel(String fansLevel) { this.fansLevel = fansLevel; }
}
