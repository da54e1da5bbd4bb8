/*
 * Handles a JS request to bind a phone number through LoginManager. A user who is not logged in is
 * sent to the default login flow, and the request stops there. Otherwise the payload's gopage is
 * passed as encrypt params to a BIND_SELLER_PHONE login. When that flow calls the placeholder's
 * reset, the bind success URL is opened.
 */
package com.welmenex.androidapp.bridge.processor

import android.text.TextUtils
import com.welmenex.androidapp.bean.BindPhoneBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.module.login.LoginPlaceholder
import com.welmenex.androidapp.module.login.LoginManager
import com.welmenex.androidapp.module.login.LoginRouterData
import com.welmenex.androidapp.module.login.LoginScene
import com.welmenex.androidapp.module.login.LoginType
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.router.UrlConstants
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.UserSession

/**
 * 绑定手机号.
 */
class JsGoBindPhoneProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        // Neither the payload nor gopage is read on this path.
        if (!UserSession.isLoggedIn()) {
            LoginManager.startLogin(LoginRouterData.Builder(LoginType.DEFAULT,LoginScene.DEFAULT).build(),activity,null)
            return
        }
        // A payload that fails to parse ends the call without starting any flow.
        val bindPhoneBean = JsonUtils.fromJson(jsBean.payload, BindPhoneBean::class.java)
            ?: return
        val gopage = bindPhoneBean.gopage
        LoginManager.startLogin(LoginRouterData.Builder(LoginType.BIND_SELLER_PHONE,LoginScene.DEFAULT).setEncryptParams(gopage).build(), activity,object : LoginPlaceholder(){
            override fun reset() {
                // Only a gopage equal to the bind-phone page leads to the success URL; any other
                // gopage opens nothing here.
                if (TextUtils.equals(gopage, UrlConstants.BIND_PHONE_PAGE)) {
                    IntentRouter.openAllUrl(
                        activity,
                        UrlConstants.BIND_PHONE_SUCCESS_URL
                    )
                }
            }
        })

    }

}
