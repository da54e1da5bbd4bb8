/*
 * Holds a token and an app key as public fields without accessors.
 */
package com.welmenex.androidapp.bean;

/**
 * 语音识别token结构体
 */
public class VoiceTokenResult {

    public String token;
    public String appKey;
}
