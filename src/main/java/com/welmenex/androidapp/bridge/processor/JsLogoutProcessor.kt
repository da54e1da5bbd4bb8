/*
 * Asks the user to confirm logout in a native dialog and, only on confirm, ends the session and
 * lets CenterFragment act on the payload.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.CommonDialogBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.dialog.CommonDialog
import com.welmenex.androidapp.module.homepage.CenterFragment
import com.welmenex.androidapp.utils.AppContextHolder
import com.welmenex.androidapp.utils.UserSession

class JsLogoutProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        // No dialog is shown if the activity is no longer alive, so the request is dropped.
        if (!AppContextHolder.isActivityAlive(this.activity)) {
            return
        }
        
        val bean = CommonDialogBean(
            "2",
            "确定退出登录？",
            "",
            "确定",
            "取消"
        )
        
        CommonDialog(
            activity,
            bean,
            object : CommonDialog.ConfirmCallback {
                override fun confirm() {
                    UserSession.logout()
                    CenterFragment.handleJsSwitch(jsBean.payload)
                }

                // Cancel leaves the session and the page untouched, and neither choice sends a
                // callback.
                override fun cancel() {
                    // 取消操作不需要处理
                }
            }
        ).show()
    }
}
