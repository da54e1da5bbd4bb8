/*
 * Asks for fine and coarse location permission on behalf of JS and answers through the JS callback
 * with a granted flag. onProcess queues a delayed message that shows an explanation dialog, then
 * starts the request. sendResult dismisses the dialog and removes any pending message, so an
 * answer that comes within 300 ms means the dialog never shows.
 */
package com.welmenex.androidapp.bridge.processor

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bridge.bean.JsReqPermissionData
import com.welmenex.androidapp.dialog.PermissionDialog
import com.welmenex.androidapp.utils.AppContextHolder
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.PermissionCallback

/** 定位权限申请 */
class JsReqLocatePermissionProcessor : JsBaseProcessor() {
    private val permissions =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private var permissionDialog: PermissionDialog? = null

    /**
     * Bound to the main looper, so the dialog is built on the UI thread whichever thread calls
     * onProcess.
     */
    private val mUiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_WHAT_POP_PERMISSION_EXPLAIN) {
                popPermissionDialog()
            }
        }
    }

    override fun onProcess(jsBean: JsPlumBean) {
        // Without a callback name there is nowhere to send the answer, so no permission is
        // requested.
        val callback: String = jsBean.callback ?: return
        // Removing the pending message first stops repeated calls from queueing more than one
        // dialog.
        mUiHandler.removeMessages(MSG_WHAT_POP_PERMISSION_EXPLAIN)
        mUiHandler.sendMessageDelayed(
            Message.obtain(mUiHandler, MSG_WHAT_POP_PERMISSION_EXPLAIN),
            300L
        )
        requestPermissions(permissions, object : PermissionCallback {
            override fun onGranted() {
                sendResult(callback, true)
            }

            override fun onPermissionsGranted(deniedPermissions: List<String>?) {
                // Only onGranted reports true; this path and onDenied both send granted=false.
                sendResult(callback, false)
            }

            override fun onDenied(permissions: List<String>?) {
                sendResult(callback, false)
            }
        })
    }

    private fun popPermissionDialog() {
        dismissPermissionDialog()
        // The old dialog has already been dismissed, so a dead activity ends up with no dialog at
        // all.
        if (!AppContextHolder.isActivityAlive(activity)) {
            return
        }
        permissionDialog = PermissionDialog(activity, "定位权限使用说明", "用于定位您所在的位置，方便您进行地址管理")
        permissionDialog!!.window?.setGravity(Gravity.TOP)
        permissionDialog!!.show()
    }

    private fun sendResult(callback: String, granted: Boolean) {
        dismissPermissionDialog()
        val req = JsReqPermissionData().apply {
            this.granted = granted
        }
        proxy.sendCallback(callback, JsonUtils.safeToJson(req))
    }

    private fun dismissPermissionDialog() {
        mUiHandler.removeMessages(MSG_WHAT_POP_PERMISSION_EXPLAIN)
        permissionDialog?.dismiss()
    }

    companion object {
        const val MSG_WHAT_POP_PERMISSION_EXPLAIN = 100
    }
}
