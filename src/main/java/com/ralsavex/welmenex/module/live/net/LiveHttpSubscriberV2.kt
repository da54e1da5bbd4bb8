/*
 * Adapts an RxJava subscriber for LiveHttpResultV2 responses into two callbacks, onSucceed and
 * onFailure. Every error, including one thrown inside onSucceed, is parsed by
 * LiveApiExceptionTransformer and reaches onFailure exactly once; some codes also show a toast or
 * expire the login.
 */
package com.ralsavex.welmenex.module.live.net

import android.os.Looper
import com.ralsavex.welmenex.module.live.user.UserLogicMgr
import com.ralsavex.welmenex.module.live.utils.ToastUtils
import rx.Subscriber

/**
 * 直播业务上简单的网络订阅者（使用新版返回类型）
 */
abstract class LiveHttpSubscriberV2<T> : Subscriber<LiveHttpResultV2<T>>() {

    private fun toast(s: String?) {
        // The toast only appears when called on the main thread; on any other thread it is skipped
        // without notice.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showShortToast(s)
        }
    }

    /***
     * 成功的结果回调
     */
    abstract fun onSucceed(result: LiveHttpResultV2<T>)

    /***
     * 失败的结果回调
     */
    abstract fun onFailure(e: LiveApiException)

    override fun onCompleted() {

    }

    override fun onError(t: Throwable) {
        // 异常
        val e = LiveApiExceptionTransformer.parse(t)
        when (e.code) {
            LiveApiExceptionTransformer.CODE_CONNECT_UNSAFE,
            LiveApiExceptionTransformer.CODE_TOO_FREQUENTLY,
            LiveApiExceptionTransformer.CODE_PARAM_INVALID -> {
                toast(e.message)
                onFailure(e)
            }
            // onFailure runs before the login-expiry handling, so callers see the failure first.
            LiveApiExceptionTransformer.CODE_FORCE_LOGOUT -> {
                onFailure(e)
                UserLogicMgr.instance().onLoginExpired()
            }
            else -> {
                onFailure(e)
            }
        }
    }

    override fun onNext(result: LiveHttpResultV2<T>) {
        // A throw from onSucceed is sent through onError, so subclasses receive it as onFailure
        // instead of it escaping the stream.
        try {
            onSucceed(result)
        } catch (e: Throwable) {
            onError(e)
        }
    }

}
