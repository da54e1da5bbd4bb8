// Stand-in for the China Unicom account SDK's SessionManager: the mobile-network session its requests
// hold. No request here opens one (see AuthClient), so there is nothing to release.
package com.unicom.xiaowo.account.youkun.util;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
