/*
 * Hook receiving a log event's page, action, optional category and data, returning a Boolean.
 */
package com.ralsavex.module.lego.logic.interfaces

import android.content.Context

interface ILegoLogInterceptor {

    fun intercept(
        context: Context,
        pageType: String,
        actionType: String,
        cate: String?,
        dataMap: Map<String, String>
    ): Boolean
}
