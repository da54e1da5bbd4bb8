/*
 * Holds an operation message as public fields; every field is a String, including the level and
 * flag values.
 */
package com.welmenex.androidapp.bean;

/**
 * 操作消息结构
 */
public class CustomMessage {

    public String msg;
    public String userName;
    public String cmd;
    public String chopHandsLevel;
    public String userAvatar;
    public String isPraiseFirst;
    public String fansLevel;
    public String productImgUrl;
}
