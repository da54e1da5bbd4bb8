package com.welmenex.androidapp.module.seller

import com.welmenex.androidapp.module.login.AuthCallback

/**
 * Runs the given callback once authorization succeeds.
 */
class AuthCallbackAdapter(val callback: () -> Unit) : AuthCallback() {
    /**
     * Only success runs the callback; other outcomes keep AuthCallback's own behavior.
     */
    override fun onSucceed() {
        callback.invoke()
    }
}
