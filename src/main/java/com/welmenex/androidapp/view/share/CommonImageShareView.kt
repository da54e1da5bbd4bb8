/*
 * Builds a share card from ImageShareData with a square image, an optional caption, a QR code and
 * a fixed tip, and captures the content area as a bitmap. setData starts the image load, whose
 * success or failure goes to the caller's callback. It also builds the QR bitmap on a TaskExecutor
 * thread and posts it back to the view. The callback reports only the image result, not the QR
 * code, which arrives on its own.
 */
package com.welmenex.androidapp.view.share

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import com.welmenex.androidapp.bean.image.IImageEngine
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.ViewCommonImageShareBinding
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.QrCodeUtils
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.threading.TaskExecutor
import com.welmenex.androidapp.view.list.ViewUtils
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.functions.Action1

class CommonImageShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseImageShareView(context, attrs) {

    /**
     * Side length of the QR bitmap, converted from 42dp to pixels once at construction.
     */
    private val qrSize = DensityUtils.dpToPx(42f)
    private val binding =
        ViewCommonImageShareBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.image.layoutParams.apply {
            // Keeps the image square at the screen width minus 76dp. For example, if 76dp is 228px
            // on a 1080px-wide screen, each side is 852px.
            val size = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(76f)
            height = size
            width = size
        }
    }

    override fun setData(data: ImageShareData, imgCallback: Action1<Boolean>) {
        setImageUrl(data.getImgUrl(), imgCallback)
        setImageBottomText(data.getImgBottomText())
        generateQrCode(data.getQrCodeShortLink())
        setQrCodeTips()
    }

    /**
     * Only what lies inside binding.content ends up in the snapshot.
     */
    override fun getSnapShotBitmap(): Bitmap? {
        return ViewUtils.captureView(binding.content)
    }

    private fun generateQrCode(content: String?) {
        // Fall back to a default link when no short link is given
        val qrCodeShort: String? =
            if (TextUtils.isEmpty(content)) "https://short.example/u/di3eor" else content
        // QR encoding runs off the calling thread, and the result is handed back through the view.
        TaskExecutor.getInstance().execute { generateQrCodeInBackground(qrCodeShort) }
    }

    private fun generateQrCodeInBackground(qrCode: String?) {
        val bitmap = QrCodeUtils.createQrCode(qrCode, qrSize, qrSize)
        // post moves the result to the view's UI thread, where the ImageView may be touched.
        binding.qrCode.post { showQrBitmap(bitmap) }
    }

    private fun showQrBitmap(bitmap: Bitmap?) {
        // A null or recycled bitmap makes the QR view INVISIBLE rather than GONE, so it keeps its
        // space and the layout does not shift.
        if (bitmap != null && !bitmap.isRecycled) {
            binding.qrCode.setImageBitmap(bitmap)
            binding.qrCode.visibility = VISIBLE
        } else {
            binding.qrCode.visibility = INVISIBLE
        }
    }

    private fun setImageUrl(imgUrl: String?, callback: Action1<Boolean>) {
        ImageLoader.getEngine()
            .loadUrlImage(binding.image, imgUrl, object : IImageEngine.Callback {
                override fun onFailed(err: Throwable?) {
                    AppLogger.e("", "加载图片失败: {0}", err)
                    callback.call(false)
                }

                override fun onComplete(bitmap: Bitmap?) {
                    // A completed load with a null bitmap still reports false.
                    callback.call(bitmap != null)
                }
            })
    }

    private fun setQrCodeTips() {
        binding.qrCodeTip.text = "长按识别二维码"
    }

    private fun setImageBottomText(imgBottomText: String?) {
        // A null or empty caption hides both the text and its divider, so no divider line is left
        // on its own.
        if (imgBottomText.isNullOrEmpty()) {
            binding.picBottomText.visibility = GONE
            binding.picBottomDivider.visibility = GONE
        } else {
            binding.picBottomText.visibility = VISIBLE
            binding.picBottomDivider.visibility = VISIBLE
            binding.picBottomText.text = imgBottomText
        }
    }

}
