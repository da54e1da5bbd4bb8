/*
 * Keeps the user's privacy consent as two flags, held in memory and mirrored to shared
 * preferences, and shows the dialogs that change them. The splash dialog stores either an
 * agreement or a rejection. The in-app required dialog stores only an agreement, so a refusal
 * there is passed to the caller but not saved. Every stored agreement also calls
 * AppInitializer.initBizModules. doActionAfterPrivacyAgreed runs a callback only once consent is
 * given, showing the required dialog first when an Activity is available.
 */
package com.welmenex.androidapp.boot.service

import android.app.Activity
import com.welmenex.androidapp.boot.init.AppInitializer
import com.welmenex.androidapp.module.privacy.RequiredPrivacyDialog
import com.welmenex.androidapp.module.privacy.SplashPrivacyDialog
import com.welmenex.androidapp.utils.SharedPrefsHelper
import com.ralsavex.welmenex.module.core.annotation.ServiceProvider
import com.ralsavex.welmenex.module.core.service.IPrivacyService
import com.ralsavex.welmenex.module.logger.AppLogger

/**
 * 提供隐私协议相关功能。
 */
@ServiceProvider
class PrivacyService : IPrivacyService {

    /**
     * Both flag initializers below read from this preference file, so the lazy helper is created
     * as soon as the service is built.
     */
    private val preUtils: SharedPrefsHelper by lazy { SharedPrefsHelper("com.welmenex.startdialog") }

    private var dialog: RequiredPrivacyDialog? = null

    // 隐私是否已同意
    private var agreed = preUtils.getBoolean("com.welmenex.startdialog", false)

    // 隐私是否已拒绝
    private var rejected = preUtils.getBoolean("com.welmenex.startdialog.requested", false)

    init {
        AppLogger.info("PrivacyService", "当前已状态: 已同意=$agreed, 已拒绝=$rejected")

    }

    /**
     * 在闪屏页弹出隐私对话框
     * @param act 当前Activity
     */
    override fun popupSplashPrivacyDialog(act: Activity, block: (agreed: Boolean) -> Unit) {
        SplashPrivacyDialog(act).setOnResultListener { isAgreed ->
            AppLogger.info("PrivacyService", "闪屏页{0}隐私协议", if (isAgreed) "「同意」" else "「拒绝」")
            if (isAgreed) {
                setPrivacyAgreed()
            } else {
                setPrivacyRejected()
            }
            block(isAgreed)
        }
    }


    /**
     * 在应用内弹出隐私对话框
     * @param act 当前Activity
     */
    override fun popupRequiredPrivacyDialog(act: Activity, block: (agreed: Boolean) -> Unit) {
        // Dismisses any earlier required dialog, so only one is kept and shown at a time.
        dialog?.dismiss()
        dialog = RequiredPrivacyDialog(act)
        dialog?.setOnResultListener { isAgreed ->
            AppLogger.info("PrivacyService", "应用内{0}隐私协议", if (isAgreed) "「同意」" else "「拒绝」")
            // 同意隐私结果后再进行初始化，拒绝隐私不要进行。

            if (isAgreed) {
                setPrivacyAgreed()
            }
            block(isAgreed)
        }
    }

    /**
     * 判断隐私协议是否已拒绝
     */
    override fun isPrivacyRejected(): Boolean {
        return rejected
    }

    /**
     * 判断用户是否已同意隐私
     */
    override fun isPrivacyAgreed(): Boolean {
        return agreed
    }

    /**
     * 记录用户同意隐私
     */
    override fun setPrivacyAgreed() {

        // Both keys are always written together, so agreed and rejected never hold the same value
        // on disk or in memory.
        agreed = true
        rejected = false
        preUtils.putBoolean("com.welmenex.startdialog", agreed)
        preUtils.putBoolean("com.welmenex.startdialog.requested", rejected)
        // Business modules start on each agreement, from either dialog.
        AppInitializer.initBizModules()
    }

    /**
     * 记录用户拒绝隐私
     */
    override fun setPrivacyRejected() {

        agreed = false
        rejected = true
        preUtils.putBoolean("com.welmenex.startdialog", agreed)
        preUtils.putBoolean("com.welmenex.startdialog.requested", rejected)
    }

    /**
     * 撤销隐私状态
     */
    override fun revokePrivacyState() {
        // Revoking is stored the same way as an explicit rejection.
        setPrivacyRejected()
    }

    override fun doActionAfterPrivacyAgreed(
        activity: Activity?, block: () -> Unit
    ) {
        // With no Activity, no dialog can be shown, so the block runs even without consent.
        if (activity == null || isPrivacyAgreed()) {
            block()
            return
        }
        popupRequiredPrivacyDialog(activity) {
            // setPrivacyAgreed has already set this field to true on agreement, so the block runs
            // only when the user agrees.
            if (agreed) {
                block()
            }
        }
    }
}
