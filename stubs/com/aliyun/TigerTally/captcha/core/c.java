// Stand-in for TigerTally captcha's result callback (obfuscated name c).
package com.aliyun.TigerTally.captcha.core;

public interface c {
    void error(b e);

    void failed(String code);

    void success(String token, String sign, String sessionId);
}
