/*
 * A base RxJava subscriber for V1 results. onNext hands each result to onSucceed, and anything
 * thrown there is routed into onError. onError normalizes the error through
 * LiveApiExceptionTransformer and passes it to onFailure. Codes -106, 429 and 400 also show a
 * toast first, and 401 calls onFailure before triggering a forced re-login.
 */
package com.ralsavex.welmenex.module.live.net

import android.os.Looper
import com.ralsavex.welmenex.module.live.config.SdkManager
import com.ralsavex.welmenex.module.live.utils.ToastUtils
import rx.Subscriber

abstract class LiveHttpSubscriberV1<T> : Subscriber<LiveHttpResultV1<T>>() {

    // 需要对异常展示的message
    override fun onError(t: Throwable) {
        val e = LiveApiExceptionTransformer.parse(t)

        when (e.code) {
            LiveApiExceptionTransformer.CODE_CONNECT_UNSAFE,
            LiveApiExceptionTransformer.CODE_TOO_FREQUENTLY,
            LiveApiExceptionTransformer.CODE_PARAM_INVALID -> {
                toast(e.message)
                onFailure(e)
            }

            LiveApiExceptionTransformer.CODE_FORCE_LOGOUT -> {
                onFailure(e)
                SdkManager.instance.ability.forceReLogin()
            }

            else -> {
                onFailure(e)
            }
        }
    }

    override fun onNext(result: LiveHttpResultV1<T>) {
        try {
            onSucceed(result)
        } catch (throwable: Throwable) {
            // Because of this, a single result can reach onSucceed and then onFailure.
            onError(throwable)
        }
    }

    override fun onCompleted() {
    }

    private fun toast(msg: String?) {
        // The toast appears only on the main thread. Other threads skip it silently, while
        // onFailure is still called.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ToastUtils.showShortToast(msg)
        }
    }

    abstract fun onSucceed(result: LiveHttpResultV1<T>)

    abstract fun onFailure(e: LiveApiException)
}
