// Stand-in for TigerTally's native bridge (obfuscated name B): genericNt7 makes a trace id,
// genericNt6 takes a passed captcha's token, signature and session for the next signed request.
package com.aliyun.TigerTally.t;

import java.util.UUID;

public class B {
    private static volatile String[] lastCaptcha;

    public static String genericNt7(int type) {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void genericNt6(String token, String sign, String sessionId) {
        lastCaptcha = new String[]{token, sign, sessionId};
    }
}
