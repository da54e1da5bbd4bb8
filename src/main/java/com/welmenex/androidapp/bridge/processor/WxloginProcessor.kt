package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.module.login.LoginManager
import com.welmenex.androidapp.module.login.LoginRouterData
import com.welmenex.androidapp.module.login.LoginScene
import com.welmenex.androidapp.module.login.LoginType
import com.welmenex.androidapp.wxapi.WeChatApiManager

/**
 * WeChat sign-in for the page: WeChat's login request, as the login page's WeChat button sends it; the login that
 * follows answers the page (BaseH5Fm.onLoginSuccess).
 */
class WxloginProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        if (!WeChatApiManager.getInstance().isWXAppInstalled) {
            onFailed(null, "未安装微信")
            return
        }
        proxy.webHost.loginCallback = jsBean.callback
        LoginManager.getInstance().wechatSdkLogin(LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT).build())
    }
}
