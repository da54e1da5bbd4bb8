/*
 * Opens WeChat content for an H5 page. The payload gives mini-program data, and if WeChat is not
 * installed only a toast is shown. Otherwise, inside post, a path with the weixin scheme is opened
 * as a view intent bound to the WeChat package. Any other path is sent as a mini-program launch
 * request through the WeChat API manager.
 */
package com.welmenex.androidapp.bridge.processor

import android.content.Intent
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.JsMiniAppBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.wxapi.WeChatApiManager
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.ralsavex.welmenex.module.core.ext.safeToUri

/**
 * 该方法用于H5拉起微信小程序
 */
class JsLaunchMiniProgramProcessor : JsBaseProcessor() {
    fun openWechatBySchema(url: String) {
        val action = Intent(Intent.ACTION_VIEW)
        // 跳转到微信
        val uri = url.safeToUri()
        action.data = uri
        // 选择使用微信打开
        action.setPackage("com.tencent.mm")
        action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A failed start, for example when no activity matches the intent, is caught and reported
        // by a toast.
        runCatching {
            activity?.startActivity(action)
        }.onFailure {
            ToastUtils.showLongToast("打开微信失败")
        }
    }

    override fun onProcess(jsBean: JsPlumBean) {
        val miniAppBean = JsonUtils.parseJson(jsBean.payload, JsMiniAppBean::class.java) ?: return
        if (!WeChatApiManager.getInstance().isWXAppInstalled) {
            ToastUtils.showLongToast(application.getString(R.string.install_weixin))
            return
        }
        post {
            // A null path becomes empty, fails the scheme check and is sent as a launch request
            // with a null path.
            val path = miniAppBean.path ?: ""
            if (path.startsWith("weixin://")) {
                openWechatBySchema(path)
            } else {
                val req = WXLaunchMiniProgram.Req()
                req.userName = miniAppBean.userName
                req.path = miniAppBean.path
                req.miniprogramType = miniAppBean.miniProgramType
                WeChatApiManager.getInstance().sendReq(req)
            }
        }
    }


}
