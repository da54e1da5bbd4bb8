/*
 * Loads images into ImageViews with Glide. URL, file, URI, blurred, rounded-corner and
 * bordered-circle requests all go through the private loadImage, which adds placeholders, disk
 * caching, an optional size override and a load listener. Shorter overloads forward to fuller
 * ones. The fuller ones check the view and get a RequestManager from safeGetRequestManager, and
 * report any failure through the callback before a request is built. GIF loading, preloading and
 * bitmap fetching skip loadImage, and the last two use the application context, so their requests
 * are not bound to any view.
 */
package com.welmenex.androidapp.bean.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.welmenex.androidapp.R
import com.welmenex.androidapp.utils.AppContextHolder
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.glide.BlurTransformation
import com.welmenex.androidapp.utils.glide.CircleBorderTransformation
import com.welmenex.androidapp.utils.glide.GlideRoundedCornersTransform
import com.welmenex.androidapp.view.picview.LoadingPhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.github.penfeizhou.animation.glide.AnimationDecoderOption
import com.ralsavex.welmenex.module.logger.AppLogger
import java.io.File
import kotlin.LazyThreadSafetyMode

/**
 * The private constructor leaves INSTANCE as the only way to get an engine.
 */
class ImageGlideEngine private constructor() : IImageEngine {

    companion object {
        /**
         * SYNCHRONIZED lazy creates the engine under a lock on first access, so threads that race
         * on that first access still share one object.
         */
        val INSTANCE: ImageGlideEngine by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ImageGlideEngine()
        }
    }

    override fun loadUrlImage(img: ImageView?, url: String?) {
        loadUrlImage(img, url, null)
    }

    /**
     * The same default mipmap serves as both the loading placeholder and the error drawable.
     */
    override fun loadUrlImage(img: ImageView?, url: String?, callback: IImageEngine.Callback?) {
        loadUrlImage(
            img,
            url,
            R.mipmap.productinfo_ic_default,
            R.mipmap.productinfo_ic_default,
            callback
        )
    }

    override fun loadUrlImage(
        img: ImageView?,
        url: String?,
        loadDrawableId: Int,
        errorDrawableId: Int,
        callback: IImageEngine.Callback?
    ) {
        // A null view ends the call at once and only the callback hears of it; no request is
        // started.
        if (img == null) {
            callback?.onFailed(Throwable("ImageView为空"))
            return
        }
        // Null here means Glide.with threw; that exception was already logged in
        // safeGetRequestManager.
        val manager = safeGetRequestManager(img)
        if (manager == null) {
            callback?.onFailed(Throwable("创建请求器失败"))
            return
        }
        loadImage(
            manager.load(url),
            img,
            null,
            loadDrawableId,
            errorDrawableId,
            callback
        )
    }

    override fun loadFileImage(img: ImageView?, file: File?) {
        // The omitted drawable ids take the default values declared on the interface method, since
        // an override cannot declare its own.
        loadFileImage(img, file, callback = null)
    }

    override fun loadFileImage(
        img: ImageView?,
        file: File?,
        loadDrawableId: Int,
        errorDrawableId: Int,
        callback: IImageEngine.Callback?
    ) {
        if (img == null) {
            callback?.onFailed(Throwable("ImageView为空"))
            return
        }
        val manager = safeGetRequestManager(img)
        if (manager == null) {
            callback?.onFailed(Throwable("创建请求器失败"))
            return
        }
        loadImage(
            manager.load(file),
            img,
            null,
            loadDrawableId,
            errorDrawableId,
            callback
        )
    }

    override fun loadUriImage(img: ImageView?, uri: Uri?) {
        loadUriImage(img, uri, callback = null)
    }

    override fun loadUriImage(
        img: ImageView?,
        uri: Uri?,
        loadDrawableId: Int,
        errorDrawableId: Int,
        callback: IImageEngine.Callback?
    ) {
        if (img == null) {
            callback?.onFailed(Throwable("ImageView为空"))
            return
        }
        val manager = safeGetRequestManager(img)
        if (manager == null) {
            callback?.onFailed(Throwable("创建请求器失败"))
            return
        }
        loadImage(
            manager.load(uri),
            img,
            null,
            loadDrawableId,
            errorDrawableId,
            callback
        )
    }

    override fun loadBlurImage(img: ImageView?, url: String?, radius: Float, sampling: Float) {
        loadBlurImage(img, url, radius, sampling, callback = null)
    }

    override fun loadBlurImage(
        img: ImageView?,
        url: String?,
        radius: Float,
        sampling: Float,
        loadDrawableId: Int,
        errorDrawableId: Int,
        callback: IImageEngine.Callback?
    ) {
        if (img == null) {
            callback?.onFailed(Throwable("ImageView为空"))
            return
        }
        val manager = safeGetRequestManager(img)
        if (manager == null) {
            callback?.onFailed(Throwable("创建请求器失败"))
            return
        }
        // A radius of zero or less skips blurring entirely. Both floats are truncated, so radius
        // 12.7 blurs with 12 and sampling 0.5 becomes 0.
        val options = if (radius > 0)
            RequestOptions.bitmapTransform(BlurTransformation(img.context, radius.toInt(), sampling.toInt()))
        else
            null
        loadImage(
            manager.load(url),
            img,
            options,
            loadDrawableId,
            errorDrawableId,
            callback
        )
    }

    override fun loadRadiusImage(
        img: ImageView?,
        url: String?,
        radius: Float,
        cornerType: CornerType
    ) {
        loadRadiusImage(img, url, radius, cornerType, callback = null)
    }

    override fun loadRadiusImage(
        img: ImageView?,
        url: String?,
        radius: Float,
        cornerType: CornerType,
        loadDrawableId: Int,
        errorDrawableId: Int,
        callback: IImageEngine.Callback?
    ) {
        if (img == null) {
            callback?.onFailed(Throwable("ImageView为空"))
            return
        }
        val manager = safeGetRequestManager(img)
        if (manager == null) {
            callback?.onFailed(Throwable("创建请求器失败"))
            return
        }
        // The radius is in dp and becomes pixels through dpToPx before it reaches the transform. A
        // non-positive radius leaves the image with square corners.
        val options = if (radius > 0)
            RequestOptions().transform(
                GlideRoundedCornersTransform(
                    DensityUtils.dpToPx(radius).toFloat(),
                    cornerType
                )
            )
        else
            null
        loadImage(
            manager.load(url),
            img,
            options,
            loadDrawableId,
            errorDrawableId,
            callback
        )
    }

    override fun loadCycleImage(
        img: ImageView?,
        url: String?,
        border: Float,
        borderColorId: Int
    ) {
        loadCycleImage(img, url, border, borderColorId, callback = null)
    }

    override fun loadCycleImage(
        img: ImageView?,
        url: String?,
        border: Float,
        borderColorId: Int,
        loadDrawableId: Int,
        errorDrawableId: Int,
        callback: IImageEngine.Callback?
    ) {
        if (img == null) {
            callback?.onFailed(Throwable("ImageView为空"))
            return
        }
        val manager = safeGetRequestManager(img)
        if (manager == null) {
            callback?.onFailed(Throwable("创建请求器失败"))
            return
        }
        // Unlike blur and rounding, this transform is always applied, even for a zero border.
        // centerCrop fills the square first, and the border width is converted from dp to pixels.
        val options =
            RequestOptions().centerCrop().transform(
                CircleBorderTransformation(
                    DensityUtils.dpToPx(border),
                    borderColorId
                )
            )
        loadImage(
            manager.load(url),
            img,
            options,
            loadDrawableId,
            errorDrawableId,
            callback
        )
    }

    private fun loadImage(
        builder: RequestBuilder<Drawable>,
        view: ImageView,
        options: BaseRequestOptions<*>?,
        defLoadDrawableId: Int,
        defErrorDrawableId: Int,
        callback: IImageEngine.Callback?
    ) {
        // A drawable id of 0 means none is set, so Glide's own placeholder and error handling
        // apply.
        val resultBuilder =
            if (defLoadDrawableId != 0) builder.placeholder(defLoadDrawableId) else builder
        val resultBuilder2 =
            if (defErrorDrawableId != 0) resultBuilder.error(defErrorDrawableId) else resultBuilder

        val layoutParams = view.layoutParams
        // When the caller passes no options, a fresh RequestOptions is used, so every load gets
        // AUTOMATIC disk caching.
        var baseOptions = options ?: RequestOptions()
        baseOptions = baseOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // Only fix the target size when the view declares explicit dimensions
        if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
            // MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 all fail the test above. Those views keep
            // Glide's normal measuring of the target.
            baseOptions.override(layoutParams.width, layoutParams.height)
        }
        // pv is null for a plain ImageView, and LoadListener is given it anyway along with the
        // callback.
        val pv = view as? LoadingPhotoView
        val listenedBuilder = resultBuilder2.listener(LoadListener(pv, callback))
        // reset runs before into() starts the new request, so it comes before any listener event
        // from that request.
        pv?.reset()
        // Setting DISABLE_ANIMATION_GIF_DECODER to true turns off that animation library's GIF
        // decoder for this request only.
        listenedBuilder.apply(baseOptions)
            .set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, true)
            .into(view)
    }

    override fun loadGif(img: ImageView?, url: String?, type: GifPlayType, playMaxCount: Int) {
        // Unlike the other loaders, a null view here returns silently because there is no callback
        // to notify.
        img ?: return
        val manager = safeGetRequestManager(img)
        if (manager == null) {
            AppLogger.error("", "创建动图请求器失败")
            return
        }
        // IMAGE decodes the source as a single bitmap. Every other play type decodes it as a GIF,
        // and GifListener receives the type and playMaxCount. Both branches cache the original
        // source data (DATA), not transformed output.
        if (type == GifPlayType.IMAGE) {
            manager.asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(img)
        } else {
            val listener = GifListener(type, playMaxCount)
            manager.asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(listener)
                .into(img)
        }
    }

    override fun preload(url: String?) {
        // A null or empty URL is skipped without any log.
        if (url.isNullOrEmpty()) {
            return
        }
        // The application context ties the preload to the app's lifecycle, not to a screen.
        Glide.with(AppContextHolder.getApplication())
            .load(url)
            .preload()
    }

    override fun asyncFetchBitmap(url: String?, callback: IImageEngine.Callback?) {
        // A missing URL reaches the callback as an IllegalArgumentException, and no request is
        // made.
        if (url.isNullOrEmpty()) {
            callback?.onFailed(IllegalArgumentException("图片链接为空"))
            return
        }
        // The result of the fetch is handed to BitmapCallbackTarget, which is built around the
        // caller's callback.
        val target = BitmapCallbackTarget(callback)
        Glide.with(AppContextHolder.getApplication())
            .asBitmap()
            .load(url)
            .into(target)
    }

    /**
     * 安全获取请求管理器
     *
     * @param img 图片控件
     * @return 请求器
     */
    private fun safeGetRequestManager(img: ImageView?): RequestManager? {
        // A null view yields null through the safe call. Any Throwable from Glide.with is logged
        // and also turned into null, so callers report a failure instead of crashing.
        return img?.run {
            try {
                Glide.with(context)
            } catch (e: Throwable) {
                AppLogger.error("", "创建图片加载器异常: $e")
                null
            }
        }
    }
}
