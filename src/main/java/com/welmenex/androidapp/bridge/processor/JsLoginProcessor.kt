/*
 * Starts native login for a page request, or only refreshes shared state when a user is already
 * logged in. Otherwise the request's callback is stored on the proxy first, router data is built
 * from the payload, and the login itself is posted. The placeholder passed to LoginManager reloads
 * the page's original URL when reset, and adds a delayed full reload for web links.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsJumpBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.module.common.SharedSingletonModel
import com.welmenex.androidapp.module.login.LoginManager
import com.welmenex.androidapp.module.login.LoginPlaceholder
import com.welmenex.androidapp.module.login.LoginRouterData
import com.welmenex.androidapp.module.login.LoginScene
import com.welmenex.androidapp.module.login.LoginType
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.UserSession
import com.welmenex.androidapp.utils.UrlUtils
import com.ralsavex.welmenex.module.logger.AppLogger

class JsLoginProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        // Logged-in callers get no stored login callback and no login flow.
        if (UserSession.isLoggedIn()) {
            SharedSingletonModel.refreshZzPPU()
            return
        }

        // 保存登录回调到代理
        proxy.callbacks.setLoginCallback(jsBean.callback)

        // 创建登录路由数据
        val jsJumpBean = JsonUtils.fromJson(jsBean.payload, JsJumpBean::class.java)
        val routerData = LoginRouterData.Builder(LoginType.NEED_LOGIN_RESULT, LoginScene.DEFAULT)
            .setSaData(jsJumpBean?.getSAInfo())
            .build()

        // 执行登录逻辑
        AppLogger.log("", "调用登录JSB桥")
        // Here this is the processor, which doLoginDeferred receives explicitly.
        post { doLoginDeferred(this, routerData) }
    }

    private fun doLoginDeferred(processor: JsLoginProcessor, routerData: LoginRouterData) {
        processor.doLogin(routerData)
    }

    private fun doLogin(routerData: LoginRouterData) {
        LoginManager.startLogin(
            routerData,
            activity,
            object : LoginPlaceholder() {
                override fun reset() {
                    super.reset()
                    // 重新加载原页面
                    val webView = proxy.webView
                    if (webView != null) {
                        val originalUrl = webView.originalUrl
                        if (originalUrl != null) {
                            // Inside the placeholder, this would be the placeholder itself, hence
                            // this@JsLoginProcessor.
                            post { reloadOriginalUrl(this@JsLoginProcessor, originalUrl) }

                            // 如果是网页链接，延迟刷新
                            if (UrlUtils.isWebLink(originalUrl)) {
                                // The second reload runs 1000 ms later, after the posted loadUrl;
                                // non-web links only get loadUrl.
                                postDelay({
                                    refreshProxy(this@JsLoginProcessor)
                                }, 1000)
                            }
                        }
                    }
                }

                private fun reloadOriginalUrl(processor: JsLoginProcessor, originalUrl: String) {
                    processor.proxy.loadUrl(originalUrl, true)
                }

                private fun refreshProxy(processor: JsLoginProcessor) {
                    processor.proxy.reload()
                }
            }
        )
    }
}
