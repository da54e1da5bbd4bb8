/*
 * Logs out without confirmation, then lets CenterFragment act on the payload; when no user is
 * logged in, neither step runs.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.module.homepage.CenterFragment
import com.welmenex.androidapp.utils.UserSession

class JsLogoutDirectlyProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        if (UserSession.isLoggedIn()) {
            UserSession.logout()
            CenterFragment.handleJsSwitch(jsBean.payload)
        }
    }
}
