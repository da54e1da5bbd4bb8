/*
 * Answers a JS query with the grant state of a fixed list of permissions, each with a Chinese
 * display name and purpose text. The list is built in a set order, and the app-list entry is added
 * only on API level 30 and above. Each entry's status is then filled in, and the whole list is
 * serialized as a JsPermissionCheckBean and sent to the request's callback. The request payload is
 * never read.
 */
package com.welmenex.androidapp.bridge.processor

import android.Manifest
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.welmenex.androidapp.PlumApplication
import com.welmenex.androidapp.bean.JsPermissionCheckBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.PermissionBean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.PermissionDialogRequest

class JsPermissionStateProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {

        val list: MutableList<PermissionBean> = ArrayList()
        var bean = PermissionBean()
        bean.name = "允许红布林访问位置信息权限"
        bean.value = Manifest.permission.ACCESS_FINE_LOCATION
        bean.describe = "帮助您方便快捷地编辑收货地址信息"
        list.add(bean)

        bean = PermissionBean()
        bean.name = "允许红布林访问麦克风权限"
        bean.value = Manifest.permission.RECORD_AUDIO
        bean.describe = "为您提供语音购物、语音文字输入或客服服务"
        list.add(bean)

        bean = PermissionBean()
        bean.name = "允许红布林访问相机权限"
        bean.value = Manifest.permission.CAMERA
        bean.describe = "进行扫码、拍摄、用于登录、购物、拍摄上传图片等"
        list.add(bean)

        bean = PermissionBean()
        bean.name = "允许红布林访问相册权限"
        bean.value = Manifest.permission.WRITE_EXTERNAL_STORAGE
        bean.describe = "帮助您实现图片和文件的保存和读取"
        list.add(bean)

        bean = PermissionBean()
        // This entry checks the same permission as the one before it, so both always report the
        // same status.
        bean.name = "允许红布林访问存储权限"
        bean.value = Manifest.permission.WRITE_EXTERNAL_STORAGE
        bean.describe = "帮助您实现文件的下载保存和读取"
        list.add(bean)

        bean = PermissionBean()
        bean.name = "允许红布林访问电话状态权限"
        bean.value = Manifest.permission.READ_PHONE_STATE
        bean.describe = "帮助我们识别设备的唯一性，防范恶意攻击和非法登录"
        list.add(bean)

        bean = PermissionBean()
        bean.name = "允许红布林访问系统日历权限"
        bean.value = Manifest.permission.WRITE_CALENDAR
        bean.describe = "帮助您在系统日历中一键订阅主播开播提醒"
        list.add(bean)

        bean = PermissionBean()
        bean.name = "允许红布林访问系统浮窗权限"
        bean.value = Manifest.permission.SYSTEM_ALERT_WINDOW
        bean.describe = "帮助您实现浮窗形式观看商品直播"
        list.add(bean)

        // This entry is listed only on API level 30 and above, so older devices get eight entries.
        if (Build.VERSION.SDK_INT >= 30) {
            bean = PermissionBean()
            bean.name = "允许红布林读取应用列表"
            bean.value = Manifest.permission.QUERY_ALL_PACKAGES
            bean.describe = "帮助我们识别是否已安装开店宝以进行必要的业务交互"
            list.add(bean)
        }


        // The overlay permission is not a runtime permission, so its status comes from
        // Settings.canDrawOverlays. Every other entry goes through
        // PermissionDialogRequest.hasPermissions.
        list.forEach {
            it.status = if (TextUtils.equals(it.value,
                    Manifest.permission.SYSTEM_ALERT_WINDOW)
            ) Settings.canDrawOverlays(PlumApplication.getContext())
            else PermissionDialogRequest.hasPermissions(it.value)
        }

        val permission = JsPermissionCheckBean()
        permission.data = list
        val json = JsonUtils.toJson(permission)
        // The reply goes straight to the callback as given, with no empty check, and bypasses
        // onSuccess.
        proxy.sendCallback(jsBean.callback, json)
    }
}
