/*
 * Callback contract that delivers either a failure or a result of type T.
 */
package com.ralsavex.welmenex.module.live.utils

interface IApiResult<T> {
    fun onException(e: Throwable)
    fun onComplete(t: T)
}
