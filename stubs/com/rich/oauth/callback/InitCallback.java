// Stand-in for RichAuth's InitCallback (a callback of the one-key phone sign-in SDK).
package com.rich.oauth.callback;

public interface InitCallback {
    void onInitSuccess();
    void onInitFailure(String msg);
}
