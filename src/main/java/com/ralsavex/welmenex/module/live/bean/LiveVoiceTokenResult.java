/*
 * Holds an appKey and token pair as public fields, both null until assigned.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LiveVoiceTokenResult {
    public String appKey;
    public String token;
}
