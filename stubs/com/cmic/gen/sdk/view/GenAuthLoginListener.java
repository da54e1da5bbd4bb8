// Stand-in for the CMCC auth SDK's GenAuthLoginListener (a callback of its sign-in page).
package com.cmic.gen.sdk.view;

public interface GenAuthLoginListener {
    void onAuthLoginListener(android.content.Context context, AuthLoginCallBack callBack);
}
