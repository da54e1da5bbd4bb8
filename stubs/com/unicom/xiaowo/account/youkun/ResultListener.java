// Stand-in for the China Unicom account SDK's ResultListener: the JSON result of a login or number check.
package com.unicom.xiaowo.account.youkun;

public interface ResultListener {
    void onResult(String result);
}
