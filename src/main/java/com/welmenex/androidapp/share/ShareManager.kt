/*
 * Shares a local image file to a WeChat chat or to WeChat Moments through the WeChat open SDK.
 * Both public methods pass a scene constant to shareLocalImage. It checks, in order, that the
 * scene is known, that WeChat is installed, that the path names an existing file and that the file
 * decodes to a live bitmap, and it stops at the first check that fails. Only sending the request
 * runs on a TaskExecutor thread.
 */
package com.welmenex.androidapp.share

import android.graphics.Bitmap
import com.welmenex.androidapp.utils.ImageUtils
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.utils.threading.TaskExecutor
import com.welmenex.androidapp.wxapi.WeChatApiManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.ralsavex.welmenex.module.logger.AppLogger
import java.io.File

/**
 * 分享工具
 *
 */
object ShareManager {
    private const val INSTALL_WECHAT_TIPS = "你尚未安装微信，请安装后重试"

    fun shareToWeChatFriend(filePath: String?, qrCodeShortLink: String?) {
        shareLocalImage(SendMessageToWX.Req.WXSceneSession, filePath, qrCodeShortLink)
    }

    fun shareToWeChatMoments(filePath: String?, qrCodeShortLink: String?) {
        shareLocalImage(SendMessageToWX.Req.WXSceneTimeline, filePath, qrCodeShortLink)
    }

    private fun shareLocalImage(scene: Int, filePath: String?, qrCodeShortLink: String?) {
        val sceneDesc: String
        // Only the two scene constants are accepted; any other value logs an error and returns.
        if (scene == SendMessageToWX.Req.WXSceneSession) sceneDesc = "微信好友" else if (SendMessageToWX.Req.WXSceneTimeline == scene) sceneDesc =
            "微信朋友圈" else {
            AppLogger.e("", "分享本地图到微信应用失败，不支持的场景: $scene")
            return
        }
        val wxApi = WeChatApiManager.getInstance()
        if (!wxApi.isWXAppInstalled) {
            // A missing WeChat install is the only failure the user sees as a toast; every other
            // failure is only logged.
            ToastUtils.showShortToast(INSTALL_WECHAT_TIPS)
            return
        }
        if (filePath.isNullOrBlank()) {
            AppLogger.w("", "分享本地图到${sceneDesc}失败，路径为空")
            return
        }
        val file = File(filePath)
        // isFile is false both for a missing path and for a directory.
        if (!file.isFile) {
            AppLogger.w("", "分享本地图到${sceneDesc}失败，文件不存在")
            return
        }
        // The file is decoded on the calling thread before any task is queued.
        val bitmap = ImageUtils.decodeBitmapFile(filePath)
        if (bitmap == null || bitmap.isRecycled) {
            AppLogger.w("", "分享本地图到${sceneDesc}失败，bitmap为空")
            return
        }
        // 子线程分享
        TaskExecutor.getInstance().execute { sendBitmapToWeChat(bitmap, scene, qrCodeShortLink, sceneDesc) }
    }

    /**
     * Runs on a worker thread and catches any Throwable, so an SDK or message-building failure is
     * logged instead of thrown.
     */
    private fun sendBitmapToWeChat(bitmap: Bitmap, scene: Int, qrCodeShortLink: String?, sceneDesc: String) {
        try {
            val msg = WXMediaMessage().apply {
                mediaObject = WXImageObject(bitmap)
            }
            //调用api接口
            val req = SendMessageToWX.Req().apply {
                this.scene = scene
                message = msg
                // With no short link, the transaction falls back to a fixed tag, so every request
                // carries a transaction value.
                transaction = qrCodeShortLink ?: "imgshare"
            }
            val wxApi = WeChatApiManager.getInstance()
            wxApi.sendReq(req)
            AppLogger.i("", "分享本地图到${sceneDesc}成功")
        } catch (throwable: Throwable) {
            AppLogger.e("", "分享本地图到${sceneDesc}异常: {0}", throwable)
        }
    }
}
