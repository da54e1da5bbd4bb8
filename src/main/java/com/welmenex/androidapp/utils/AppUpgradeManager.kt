/*
 * Checks the server for an app upgrade and shows the upgrade dialog. checkAppUpdate sends the
 * version request off the main thread with a 3-second timeout and returns the result on the main
 * thread. A non-null bean from that callback can then go to popUpgradeDialogIfNeed, which shows
 * the dialog only while the activity is still alive.
 */
package com.welmenex.androidapp.utils

import android.app.Activity
import com.welmenex.androidapp.bean.AppUpgradeBean
import com.welmenex.androidapp.dialog.AppUpgradeDialog
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.callback.HttpResultV2
import com.welmenex.retrofit.callback.ResultSubV2
import com.welmenex.retrofit.exception.NetException
import com.ralsavex.welmenex.module.core.ext.safeToJson
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object AppUpgradeManager {

    /**
     * 检查应用更新
     * @param scene 场景值
     * @param callback 结果回调
     */
    fun checkAppUpdate(scene: String?, callback: Action1<AppUpgradeBean>?) {
        // A missing scene or callback returns before any request, so the callback is never called.
        if (scene.isNullOrEmpty() || callback == null) return
        RetrofitClientManager.getApiService()
            .appVersionConfig("android", ScreenUtils.getAppVersion(), scene)
            .timeout(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultSubV2<AppUpgradeBean?>() {

                override fun onFiled(e: NetException?) {
                    codeLog("${e?.message}")
                    callback.call(null)
                }

                override fun onSuccess(result: HttpResultV2<AppUpgradeBean?>?) {
                    val bean = result?.data
                    codeLog("${bean.safeToJson()}")
                    // The callback gets null for a failed request, empty data or a bean failing
                    // verifyUpgrade; only a passing bean is tagged with the scene.
                    if (bean != null && bean.verifyUpgrade()) {
                        bean.scene = scene
                        callback.call(bean)
                    } else {
                        callback.call(null)
                    }
                }
            })
    }

    fun codeLog(msg: String) {
        AppLogger.log("", "[应用更新] $msg")
    }

    /**
     * 更新弹窗
     * @params callback 回调的布尔值
     *         true 正常关闭或拒绝更新
     *         false 未关闭
     */
    fun popUpgradeDialogIfNeed(
        act: Activity, bean: AppUpgradeBean, callback: Action1<Boolean>?
    ) {
        if (AppContextHolder.isActivityAlive(act)) {
            AppUpgradeDialog(act).popupIfNeed(bean, callback)
        } else {
            // A dying activity gets no dialog, and the callback gets true, the same as a normal
            // close.
            codeLog("页面即将销毁，取消弹窗")
            callback?.call(true)
        }
    }
}
