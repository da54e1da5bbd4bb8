/*
 * Turns a popup request from the JS bridge into a native dialog and sends the user's clicks back.
 * popup checks the activity, the bean, the home-tab restriction and any showing live-explain
 * dialog. It then picks a dialog class by the bean's type string and shows it with a callback that
 * reports each click action through the proxy under the given function name. Open popups are found
 * through DialogMgr by their IJsPopupDialog marker, which reset uses to close them and clear the
 * stored popup delay.
 */
package com.welmenex.androidapp.module.homepage

import android.app.Dialog
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import com.welmenex.androidapp.bean.JsPopupWindowBean
import com.welmenex.androidapp.bridge.JsProcessProxy
import com.welmenex.androidapp.dialog.Js1550PopupDialog
import com.welmenex.androidapp.dialog.JsCouponPopupDialog
import com.welmenex.androidapp.dialog.JsDefaultPopupDialog
import com.welmenex.androidapp.dialog.JsExpireCouponPopupDialog
import com.welmenex.androidapp.dialog.JsNewUserPopupDialog
import com.welmenex.androidapp.dialog.Js666PopupDialog
import com.welmenex.androidapp.dialog.LiveExplainPopupManager
import com.welmenex.androidapp.module.login.LoginManager
import com.welmenex.androidapp.module.privacy.UpgradePrivacyDialog
import com.welmenex.androidapp.utils.JsonUtils
import com.ralsavex.welmenex.module.core.utils.DialogMgr
import com.ralsavex.welmenex.module.logger.AppLogger

object JsPopupManager {
    @JvmStatic
    fun dismissAttachedDialogs() {
        val dialogs = getAttachedJsPopupDialogs()
        for (dialog in dialogs) {
            dialog.dismiss()
        }
    }

    @JvmStatic
    fun getAttachedJsPopupDialogs(): List<Dialog> {
        // Filters DialogMgr's dialogs by the marker interface, so only dialogs implementing
        // IJsPopupDialog are returned or dismissed.
        return DialogMgr.findDialogs { dialog: Dialog ->
            dialog is IJsPopupDialog
        }
    }

    @JvmStatic
    fun isAnyAttachedJsPopupDialog(): Boolean {
        return getAttachedJsPopupDialogs().isNotEmpty()
    }

    private fun reportPopupClick(
        popupWindowBean: JsPopupWindowBean,
        proxy: JsProcessProxy?,
        cb: String?,
        action: String
    ) {
        AppLogger.infoFormat("",
            "[" + popupWindowBean.type + "]弹窗区域点击：" + action
        )
        // The callback payload carries only the action key; with a null proxy the click is logged
        // but nothing is sent back.
        val data: MutableMap<String, String> = HashMap()
        data["action"] = action
        proxy?.sendCallback(cb, data)
    }

    private var delayPopupMills: Long = 0

    @JvmStatic
    fun setDelayPopupMills(mills: Long) {
        // Negative values are clamped to 0 (for example -500 becomes 0), and the same value is
        // passed on as the login auth delay.
        delayPopupMills = mills.coerceAtLeast(0)
        LoginManager.getInstance().setDelayAuthMills(delayPopupMills)
    }

    fun getDelayPopupMills(): Long {
        return delayPopupMills
    }

    /** 登录状态变化后关闭已弹出的弹窗，并清除弹窗延迟 */
    @JvmStatic
    fun reset() {
        dismissAttachedDialogs()
        delayPopupMills = 0
    }

    @MainThread
    fun popup(
        jsFuncName: String?,
        proxy: JsProcessProxy?,
        act: FragmentActivity?,
        bean: JsPopupWindowBean?
    ) {
        AppLogger.debugFormat("",  "请求弹出弹窗: {0}", JsonUtils.toJson(bean))
        // A missing activity or bean ends the request silently after logging.
        if (act == null || bean == null) return
        // A restrict of home shows the popup only while the home tab is selected.
        if ("home" == bean.restrict) {
            val isHomePage = HomeTabHelper.isHomeTabSelected()
            if (!isHomePage) {
                AppLogger.debugFormat("",  "不满足弹窗条件")
                return
            }
        }

        if (LiveExplainPopupManager.getInstance().isDialogShowing) {
            AppLogger.debugFormat("", "当前存在直播讲解弹窗，不弹出新弹窗")
            return
        }

        // Stays null for liveExplainPopup, which hands its data to LiveExplainPopupManager instead
        // of showing a dialog here.
        var dialog: IJsPopupDialog? = null
        when (bean.type) {
            // A null type and any unlisted type both fall back to the default dialog.
            null -> {
                dialog = JsDefaultPopupDialog(act)
            }

            "666Coupon" -> {
                dialog = Js666PopupDialog(act)
            }

            "returnCoupon" -> {
                dialog = JsCouponPopupDialog(act)
            }

            "privacyUpgrade" -> {
                dialog = UpgradePrivacyDialog(act)
            }

            "couponExpire" -> {
                dialog = JsExpireCouponPopupDialog(act)
            }

            "liveExplainPopup" -> {
                val extra = bean.extra
                LiveExplainPopupManager.getInstance().handleSocketData(extra?.liveExplain)
            }

            "1550Coupon" -> {
                dialog = Js1550PopupDialog(act)
            }

            "newUser" -> {
                dialog = JsNewUserPopupDialog(act)
            }

            else -> {
                dialog = JsDefaultPopupDialog(act)
            }
        }
        if (dialog != null) {
            dialog.show(
                bean
            ) { action ->
                reportPopupClick(
                    bean,
                    proxy,
                    jsFuncName,
                    action
                )
            }
        }
    }
}
