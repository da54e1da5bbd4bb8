/*
 * Holds a user's display fields as public strings; the class is final but its fields are mutable.
 */
package com.welmenex.androidapp.bean.im;

public final class UserInfo {

    public String headPic;
    public String nickName;
    public String productId;
    public String chopHandsLevel;
    public String fansLevel;
}
