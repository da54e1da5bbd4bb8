/*
 * Passes a page's identity-verification request to WAuthService and reports the outcome back. The
 * payload's bizSeq goes into WParams with the fixed constants below; the asynchronous Result is
 * turned into a map, tagged with bizSeq and sent through onSuccess, while parse or conversion
 * failures go to onFailed.
 */
package com.welmenex.androidapp.bridge.processor

import cn.wh.auth.WAuthService
import cn.wh.auth.bean.Result
import cn.wh.auth.bean.WParams
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bridge.bean.JsCyberIdentityReq
import com.welmenex.androidapp.utils.JsonUtils
import com.ralsavex.welmenex.module.logger.AppLogger

class JsCyberIdentityProcessor : JsBaseProcessor() {

    override fun onProcess(jsBean: JsPlumBean) {
        val req = JsonUtils.fromJson(jsBean.payload, JsCyberIdentityReq::class.java)
            ?: run {
                onFailed(null, "参数错误")
                return
            }
        val bizSeq = req.bizSeq
        val wParams = WParams(APP_ID, ORG_ID, bizSeq, VERIFY_TYPE)
        WAuthService(activity, wParams).getAuthResult { result ->
            handleAuthResult(bizSeq, this, req, result)
        }
    }

    private fun handleAuthResult(bizSeq: String, processor: JsCyberIdentityProcessor, req: JsCyberIdentityReq, result: Result) {
        val json = JsonUtils.toJson(result)
        val map = JsonUtils.toMap(json)
        // The Result goes to JSON and then to a map, so a conversion that yields null ends the
        // request as a failure.
        if (null == map) {
            AppLogger.log("", "认证异常: {0}/{1}", bizSeq, JsonUtils.toJson(json))
            processor.onFailed(null, "数据为空")
            return
        }

        AppLogger.log("", "认证结果: {0}/{1}", bizSeq, JsonUtils.toJson(json))
        // Overwrites any bizSeq key already in the converted result.
        map["bizSeq"] = req.bizSeq
        processor.onSuccess(map)

    }

    companion object {
        const val APP_ID = "YOUR_APP_ID"
        const val ORG_ID = "0001"
        const val VERIFY_TYPE = 1
        const val VERIFY_MODE = "R02"
    }
}
