// Stand-in for TigerTally captcha's error kinds (obfuscated name b): g = code, h = message.
package com.aliyun.TigerTally.captcha.core;

public enum b {
    TTErrorNetwork(1, "network unavailable"),
    TTErrorDismiss(2, "dismissed"),
    TTErrorJsBack(3, "bad result from the captcha page"),
    TTErrorCaptcha(4, "captcha error");

    public final int g;
    public String h;

    b(int code, String message) {
        this.g = code;
        this.h = message;
    }
}
