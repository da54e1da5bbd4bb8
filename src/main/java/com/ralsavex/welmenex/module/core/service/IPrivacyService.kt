/*
 * Privacy consent state plus its two dialogs, which report the choice through an agreed callback;
 * doActionAfterPrivacyAgreed takes a nullable activity and a block.
 */
package com.ralsavex.welmenex.module.core.service

import android.app.Activity
import com.ralsavex.welmenex.module.core.annotation.Service

/**
 * 隐私协议服务，由宿主实现
 */
@Service
interface IPrivacyService {
    fun popupSplashPrivacyDialog(act: Activity, block: (agreed: Boolean) -> Unit)

    fun popupRequiredPrivacyDialog(act: Activity, block: (agreed: Boolean) -> Unit)

    fun isPrivacyRejected(): Boolean

    fun isPrivacyAgreed(): Boolean

    fun setPrivacyAgreed()

    fun setPrivacyRejected()

    fun revokePrivacyState()

    fun doActionAfterPrivacyAgreed(activity: Activity?, block: () -> Unit)
}
