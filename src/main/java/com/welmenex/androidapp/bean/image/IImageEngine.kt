package com.welmenex.androidapp.bean.image

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.welmenex.androidapp.R
import java.io.File

/**
 * Image loading as the app uses it; ImageGlideEngine implements it. The overloads taking an
 * ImageScene first ask for the size/format of that scene (ImageConfigBean) before loading.
 */
interface IImageEngine {

    interface Callback {
        fun onComplete(bitmap: Bitmap?)
        fun onFailed(e: Throwable?)
    }

    fun loadUrlImage(img: ImageView?, url: String?)

    fun loadUrlImage(img: ImageView?, url: String?, callback: Callback?)

    fun loadUrlImage(img: ImageView?, url: String?, loadDrawableId: Int, errorDrawableId: Int, callback: Callback? = null)

    fun loadUrlImage(scene: ImageScene, img: ImageView?, url: String?) {
        loadUrlImage(img, sceneUrl(scene, url))
    }

    fun loadUrlImage(scene: ImageScene, img: ImageView?, url: String?, loadDrawableId: Int, errorDrawableId: Int, callback: Callback?) {
        loadUrlImage(img, sceneUrl(scene, url), loadDrawableId, errorDrawableId, callback)
    }

    fun loadFileImage(img: ImageView?, file: File?)

    fun loadFileImage(img: ImageView?, file: File?, loadDrawableId: Int = R.mipmap.productinfo_ic_default,
                      errorDrawableId: Int = R.mipmap.productinfo_ic_default, callback: Callback? = null)

    fun loadUriImage(img: ImageView?, uri: Uri?)

    fun loadUriImage(img: ImageView?, uri: Uri?, loadDrawableId: Int = R.mipmap.productinfo_ic_default,
                     errorDrawableId: Int = R.mipmap.productinfo_ic_default, callback: Callback? = null)

    fun loadBlurImage(img: ImageView?, url: String?, radius: Float, sampling: Float)

    fun loadBlurImage(img: ImageView?, url: String?, radius: Float, sampling: Float, loadDrawableId: Int = R.mipmap.productinfo_ic_default,
                      errorDrawableId: Int = R.mipmap.productinfo_ic_default, callback: Callback? = null)

    fun loadRadiusImage(img: ImageView?, url: String?, radius: Float, cornerType: CornerType)

    fun loadRadiusImage(img: ImageView?, url: String?, radius: Float, cornerType: CornerType, loadDrawableId: Int = R.mipmap.productinfo_ic_default,
                        errorDrawableId: Int = R.mipmap.productinfo_ic_default, callback: Callback? = null)

    fun loadRadiusImage(scene: ImageScene, img: ImageView?, url: String?, radius: Float, cornerType: CornerType) {
        loadRadiusImage(img, sceneUrl(scene, url), radius, cornerType)
    }

    fun loadCycleImage(img: ImageView?, url: String?, border: Float, borderColorId: Int)

    fun loadCycleImage(img: ImageView?, url: String?, border: Float, borderColorId: Int, loadDrawableId: Int = R.mipmap.productinfo_ic_default,
                       errorDrawableId: Int = R.mipmap.productinfo_ic_default, callback: Callback? = null)

    fun loadGif(img: ImageView?, url: String?, type: GifPlayType, playMaxCount: Int)

    fun preload(url: String?)

    fun asyncFetchBitmap(url: String?, callback: Callback?)

    companion object {
        /**
         * Appends the scene's image-processing parameters to a web URL that carries no query yet;
         * other URLs, and scenes without a rule, are returned unchanged.
         */
        @JvmStatic
        fun sceneUrl(scene: ImageScene, url: String?): String? {
            if (url.isNullOrEmpty() || !url.startsWith("http") || url.contains("?")) {
                return url
            }
            val params = ImageConfigBean.createDefaultConfig()[scene.value]?.params
            return if (params.isNullOrEmpty()) url else "$url?$params"
        }
    }
}
