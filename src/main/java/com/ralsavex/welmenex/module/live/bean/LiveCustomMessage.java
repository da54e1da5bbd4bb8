/*
 * Groups the public text fields of one custom live message; every field is a String that starts as
 * null, including the praise and level values.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LiveCustomMessage {
    public String msg = null;
    public String cmd = null;
    public String userName = null;
    public String isPraiseFirst = null;// 是否有更新点赞
    public String userAvatar = null;
    public String fansLevel = null;// 粉丝等级
    public String chopHandsLevel = null;
    public String productImgUrl = null;
}
