// Stand-in for Tencent IM v4's TIMCallBack: the end of an IM call that gives no value.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
