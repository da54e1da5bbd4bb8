/*
 * Gets the device location for a page through LocateMgr and returns latitude, longitude and cache
 * details. authKey and cacheMaxAge in the payload are optional, and only onLocated produces a
 * reply; status updates are ignored.
 */
package com.welmenex.androidapp.bridge.processor

import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.locate.LocateCallback
import com.welmenex.androidapp.utils.locate.LocateMgr
import com.welmenex.androidapp.utils.locate.LocateOptions
import com.welmenex.androidapp.utils.locate.LocateResult

class JsZzReqLocationProcessor : JsBaseProcessor() {

    override fun onProcess(jsBean: JsPlumBean) {
        val payload = JsonUtils.fromJson(jsBean.payload, JSONObject::class.java)
        val authKey = payload?.getString("authKey") ?: ""
        // A missing or non-numeric cacheMaxAge becomes 0; "600" gives 600L while "abc" gives 0L.
        val cacheMaxAge = payload?.getString("cacheMaxAge")?.toLongOrNull() ?: 0L

        val options = LocateOptions()
        options.cacheMaxAge = cacheMaxAge
        LocateMgr.locate(authKey, false, options, object : LocateCallback {
            override fun onStatusUpdate(status: String?, code: Int, message: String?) {}

            override fun onLocated(resp: LocateResult) {
                val location = resp.location
                // Success needs code 0 and a location; any other code, or a null location, fails
                // with code "-7" and the result's message or a default.
                if (resp.code == 0 && location != null) {
                    val respObj = JSONObject()
                    respObj["code"] = "0"
                    respObj["latitude"] = location.latitude
                    respObj["longitude"] = location.longitude
                    // isCache is sent as 1 or 0 rather than a boolean.
                    respObj["isCache"] = if (resp.isCache) 1 else 0
                    respObj["cachedTimeMillis"] = resp.cachedTimeMillis
                    onSuccess(respObj)
                } else {
                    val respObj = JSONObject()
                    respObj["code"] = "-7"
                    onFailed(respObj, resp.message ?: "失败")
                }
            }
        })

    }

}
