/*
 * Base for AppCompat screens, with the same screenshot-to-share flow as the plain activity base
 * plus a progress dialog helper and a flag for the live recall prompt. While resumed, the activity
 * is registered with ScreenShotManager. Each screenshot is mapped by getScreenShotShareData, and a
 * non-null result is shown through a single reused ImageShareDialog. onCreate applies the status
 * bar and then builds pb. allowRecallDialog reports canRecallDialogShow to ILiveRecallController.
 */
package com.welmenex.androidapp.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.welmenex.androidapp.dialog.ProgressBarUtil
import com.welmenex.androidapp.share.ImageShareDialog
import com.welmenex.androidapp.utils.StatusBarUtils
import com.welmenex.androidapp.utils.screenshot.ScreenShotData
import com.welmenex.androidapp.utils.screenshot.ScreenShotManager
import com.welmenex.androidapp.view.share.ImageShareData
import com.welmenex.androidapp.view.share.ImageShareScene
import com.ralsavex.welmenex.module.live.utils.ILiveRecallController

/**
 * BaseFmActivity 继承 AppCompatActivity
 */
open class BaseFmActivity : AppCompatActivity(), ScreenShotManager.ScreenShotObserver, ILiveRecallController {

    /**
     * Assigned in onCreate after super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pb: ProgressBarUtil

    /**
     * Lazily created and kept for the activity's lifetime.
     */
    private var imageShareDialog: ImageShareDialog? = null

    /**
     * 收到截屏消息自动开始分享图片
     */
    open fun autoObserverScreenShot(): Boolean = true

    @CallSuper
    override fun onPause() {
        super.onPause()
        // Register and unregister use the same switch, so they pair up across onResume and
        // onPause.
        if (autoObserverScreenShot()) {
            ScreenShotManager.getInstance().unregisterObserver(this)
        }
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        if (autoObserverScreenShot()) {
            ScreenShotManager.getInstance().registerObserver(this)
        }
    }

    /**
     * Final so the mapping hook is the only customisation point; a null mapping means nothing is
     * shared.
     */
    final override fun onScreenShot(data: ScreenShotData) {
        // 自定义 ScreenShotData 到 ImageShareData 的映射关系
        val shareData = getScreenShotShareData(data)
        shareData?.run {
            shareImage(this)
        }
    }

    /**
     * 自定义 ScreenShotData 到 ImageShareData 的映射关系
     */
    open fun getScreenShotShareData(data: ScreenShotData): ImageShareData? {
        // Maps the screenshot file path to the image and copies the short and origin QR links.
        return ImageShareData().apply {
            scene = ImageShareScene.SCREENSHOT
            imgUrl = data.filePath
            qrCodeShortLink = data.qrCodeShortUrl
            qrCodeOriginLink = data.qrCodeOriginUrl
        }
    }

    /**
     * 分享图片
     * 此方法可提供给需要自定义弹窗处理的页面调用
     */
    fun shareImage(data: ImageShareData) {
        // Reuses one dialog: it is dismissed and then shown again with the new data instead of
        // creating a second one.
        if (imageShareDialog == null) {
            imageShareDialog = ImageShareDialog(this)
        } else {
            imageShareDialog?.dismiss()
        }
        imageShareDialog?.showImageShare(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.applyStatusBar(this)
        super.onCreate(savedInstanceState)
        // Built only after the AppCompat setup in super.onCreate, using this activity.
        pb = ProgressBarUtil.create(this)
    }

    // 是否允许弹出返回直播提示弹窗
    var canRecallDialogShow = true

    /**
     * Pages set canRecallDialogShow to false to suppress the prompt; it defaults to true.
     */
    override fun allowRecallDialog(): Boolean {
        return canRecallDialogShow
    }
}
