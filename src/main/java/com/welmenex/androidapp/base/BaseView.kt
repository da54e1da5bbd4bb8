/*
 * View contract: receives its presenter T and starts or ends loading.
 */
package com.welmenex.androidapp.base

interface BaseView<T> {
    fun setPresenter(presenter:T)

    fun loading()

    fun loadingEnd()
}
