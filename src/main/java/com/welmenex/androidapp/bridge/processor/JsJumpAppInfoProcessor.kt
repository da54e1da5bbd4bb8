/*
 * Opens AppDeviceInfoActivity for a page request, passing the payload's pagePath as the
 * appdeviceactivity_data extra; a payload that fails to parse is dropped with no success or
 * failure callback.
 */
package com.welmenex.androidapp.bridge.processor

import android.content.Intent
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JumpPageBean
import com.welmenex.androidapp.module.userdevice.AppDeviceInfoActivity
import com.welmenex.androidapp.utils.JsonUtils

class JsJumpAppInfoProcessor : JsBaseProcessor() {

    override fun onProcess(jsBean: JsPlumBean) {
        val bean = JsonUtils.fromJson(jsBean.payload, JumpPageBean::class.java) ?: return
        val intent = Intent(activity, AppDeviceInfoActivity::class.java)
        intent.putExtra("appdeviceactivity_data", bean.pagePath)
        proxy.hostActivity.startActivity(intent)
    }
}
