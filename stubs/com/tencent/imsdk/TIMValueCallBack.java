// Stand-in for Tencent IM v4's TIMValueCallBack: the result of an IM call, or its error.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
