// Stand-in for the CMCC auth SDK's AuthLoginCallBack (a callback of its sign-in page).
package com.cmic.gen.sdk.view;

public interface AuthLoginCallBack {
    void onAuthLoginCallBack(boolean agreed);
}
