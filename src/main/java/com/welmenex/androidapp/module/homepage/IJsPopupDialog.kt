/*
 * Marks a dialog as a JS-requested popup, so the manager can find it and forward click actions.
 */
package com.welmenex.androidapp.module.homepage

import android.content.DialogInterface
import androidx.annotation.MainThread
import com.welmenex.androidapp.bean.JsPopupWindowBean
import rx.functions.Action1

interface IJsPopupDialog : DialogInterface {

    @MainThread
    fun show(
        bean: JsPopupWindowBean?, callback: Action1<String>?
    )
}
