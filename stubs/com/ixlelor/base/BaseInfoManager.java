// Stand-in for the ixlelor pay SDK's BaseInfoManager: the SDK user's data, set by the SDK's login;
// the SDK is never started here, so there is no user id.
package com.ixlelor.base;

public class BaseInfoManager {
    private static final BaseInfoManager INSTANCE = new BaseInfoManager();
    private String uid;

    public static BaseInfoManager getInstance() {
        return INSTANCE;
    }

    public String getUid() {
        return uid;
    }
}
