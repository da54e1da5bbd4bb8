/*
 * Opens the customer service screen for a request from the web page, but only for a logged-in
 * user. A guest is sent to login instead; when the login flow calls reset on the placeholder, the
 * web view's original URL is reloaded. A payload that does not parse is logged with the whole bean
 * as JSON and otherwise ignored.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.ServiceInfoBean
import com.welmenex.androidapp.module.customerservice.CustomerServiceLauncher
import com.welmenex.androidapp.module.login.LoginManager
import com.welmenex.androidapp.module.login.LoginPlaceholder
import com.welmenex.androidapp.module.login.LoginRouterData
import com.welmenex.androidapp.module.login.LoginScene
import com.welmenex.androidapp.module.login.LoginType
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.UserSession
import com.ralsavex.welmenex.module.logger.AppLogger

/**
 * @desc js打开客服
 */
class JsCustomerServiceProcessor : JsBaseProcessor() {

    override fun onProcess(jsBean: JsPlumBean) {
        // The login check comes before parsing, so a guest's payload is never read.
        if (!UserSession.isLoggedIn()) {
            intoLogin()
            return
        }
        val serviceInfoBean = JsonUtils.fromJson(jsBean.payload, ServiceInfoBean::class.java)
        if (serviceInfoBean == null) {
            AppLogger.logError(
                "",
                "客服JSB参数错误: {0}",
                JsonUtils.toJsonString(jsBean)
            )
            return
        }
        post {
            openCustomerService(this, serviceInfoBean)
        }
    }

    private fun openCustomerService(processor: JsCustomerServiceProcessor, serviceInfoBean: ServiceInfoBean) {
        CustomerServiceLauncher.launch(processor.activity, serviceInfoBean)
    }

    /**
     * 跳转登录页面
     */
    fun intoLogin() {
        LoginManager.startLogin(
            LoginRouterData.Builder(LoginType.NEED_LOGIN_RESULT, LoginScene.DEFAULT)
                .build(),
            activity, object : LoginPlaceholder() {
                override fun reset() {
                    super.reset()
                    // The reload is queued through post rather than run inside reset itself.
                    post {
                        proxy.loadUrl(proxy.webView?.originalUrl, true)
                    }
                }
            }
        )
    }
}
