/*
 * Stores user info sent by the page as the login session, after binding the push alias to its
 * user_id.
 */
package com.welmenex.androidapp.bridge.processor

import cn.jpush.android.api.JPushInterface
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.UserBean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.UserSession

class JsLoadUserInfoProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        // If the payload does not parse, nothing is saved and no callback is sent.
        val bean = JsonUtils.fromJson(
            jsBean.payload,
            UserBean::class.java
        ) ?: return
        
        JPushInterface.setAlias(application, 0, bean.user_id)
        UserSession.saveLoginInfo(bean, application)
        // The callback name comes from the payload's call_back_func, not jsBean.callback.
        proxy.sendCallback(bean.call_back_func, null)
    }
}
