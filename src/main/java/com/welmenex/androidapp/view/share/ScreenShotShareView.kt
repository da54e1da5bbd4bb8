/*
 * Builds a share card that shows a remote image, a QR code and a caption, and can be captured as a
 * bitmap. setData starts three independent steps. The image is loaded by the ImageLoader engine,
 * which reports through the callback. The QR code is generated on a TaskExecutor thread and posted
 * back to the view. The caption is set immediately. The callback reports only the image load and
 * does not wait for the QR step.
 */
package com.welmenex.androidapp.view.share

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welmenex.androidapp.bean.image.IImageEngine
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.ViewScreenshotShareBinding
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.QrCodeUtils
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.threading.TaskExecutor
import com.welmenex.androidapp.view.list.ViewUtils
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.functions.Action1

/**
 * 截图分享组件
 *
 */
class ScreenShotShareView  : BaseImageShareView {

    /**
     * Side length of the QR bitmap in pixels, taken from 30dp and used for both width and height.
     */
    private val qrSize: Int
    private val binding: ViewScreenshotShareBinding
    /**
     * 构造
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        qrSize = DensityUtils.dpToPx(30f)
        binding = ViewScreenshotShareBinding.inflate(LayoutInflater.from(context), this, true)

        // Sets the image width to the screen width minus 124dp and scales the height by the screen
        // height minus the status bar. For example, a 1080px-wide screen at density 3 gives 1080 -
        // 372 = 708. A screen height of 2340 with an 80px status bar gives 2260 * 708 / 1080 =
        // 1481, using integer division, if screenWidthDefault() returns 1080.
        val params: ViewGroup.LayoutParams = binding.image.layoutParams
        params.width = ScreenUtils.screenWidth() - DensityUtils.dpToPx(124f)
        params.height = (ScreenUtils.screenHeight() - ScreenUtils.statusBarHeight()) * params.width / ScreenUtils.screenWidthDefault()
    }

    /**
     * 构造
     */
    constructor(context: Context) : this(context, null)

    private fun generateQrCode(qrcodeUrl: String?) {
        // A null or empty link falls back to a fixed default URL, so a QR code is always
        // attempted.
        val realUrl = if (TextUtils.isEmpty(qrcodeUrl))
            "https://share.example/u/qrcode"
        else qrcodeUrl
        TaskExecutor.getInstance().execute { createQrBitmap(realUrl) }
    }

    private fun createQrBitmap(qrcodeUrl: String?) {
        val qrCodeBitmap = QrCodeUtils.createQrCode(qrcodeUrl, qrSize, qrSize)
        // View updates go through post so the worker thread does not touch the ImageView itself.
        binding.qrCode.post { showQrBitmap(qrCodeBitmap) }
    }

    private fun showQrBitmap(qrCodeBitmap: Bitmap?) {
        // INVISIBLE rather than GONE keeps the QR view's space, so the card layout does not shift.
        if (qrCodeBitmap == null || qrCodeBitmap.isRecycled) {
            binding.qrCode.visibility = INVISIBLE
        } else {
            binding.qrCode.setImageBitmap(qrCodeBitmap)
            binding.qrCode.visibility = VISIBLE
        }
    }

    private fun loadShareImage(imgUrl: String?, imgCallback: Action1<Boolean>) {
        ImageLoader.getEngine().loadUrlImage(binding.image, imgUrl, object : IImageEngine.Callback {
            // Reports true even if the bitmap argument is null; the bitmap is not used here.
            override fun onComplete(bitmap: Bitmap?) {
                imgCallback.call(true)
            }

            override fun onFailed(error: Throwable?) {
                AppLogger.e("", "加载图片失败: {0}", error)
                imgCallback.call(false)
            }
        })
    }

    private fun setQrCodeTips(trackPage: ImageShareTrackPage?) {
        // Any page other than PRODUCT_INFO, including null, gets the general caption.
        if (trackPage == ImageShareTrackPage.PRODUCT_INFO) {
            binding.qrCodeTip.text = "长按识别二维码，浏览该商品"
        } else {
            binding.qrCodeTip.text = "长按识别二维码，打开青木集"
        }
    }

    override fun getSnapShotBitmap(): Bitmap? {
        // Captures only the content subtree, so nothing outside binding.content appears in the
        // shared image.
        return ViewUtils.captureView(binding.content)
    }

    override fun setData(data: ImageShareData, imgCallback: Action1<Boolean>) {
        loadShareImage(data.imgUrl, imgCallback)
        generateQrCode(data.qrCodeShortLink)
        setQrCodeTips(data.trackPage)
    }
}
