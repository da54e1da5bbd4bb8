/*
 * Final data holder of five public string fields with no accessors or logic.
 */
package com.ralsavex.welmenex.module.live.bean;

public final class LiveUserInfo {
    public String chopHandsLevel;
    public String fansLevel;
    public String headPic;
    public String nickName;
    public String productId;
}
