/*
 * Shows a full-screen dialog with an image or Lottie animation described by a JsPopupWindowBean,
 * and reports user actions through an Action1<String> callback. show stores the callback, the
 * closeable flag and the click areas, then loadImage fills the subclass's SegmentImageView. Taps
 * on the root report "blank", taps on the image are matched against the areas, and back presses
 * report "back"; each of these goes through onTriggerAction. targetView is fetched during
 * construction, so the subclass binding must exist by then.
 */
package com.welmenex.androidapp.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import androidx.annotation.MainThread
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieDrawable
import com.welmenex.androidapp.bean.JsPopupWindowBean
import com.welmenex.androidapp.bean.image.IImageEngine
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.module.homepage.IJsPopupDialog
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.welmenex.androidapp.view.SegmentImageView
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.functions.Action1

/**
 * 由JS控制展示的弹层
 */
@SuppressLint("ClickableViewAccessibility")
abstract class JsImagePopupDialog<T : ViewBinding>(ctx: Context) : BaseDialog<T>(ctx),
    IJsPopupDialog {

    private var callback: Action1<String>? = null

    private var closeable: Boolean = true

    private val targetView = getTargetView()

    private var clickableAreas: MutableList<JsPopupWindowBean.AreaConfig> = mutableListOf()

    abstract fun getTargetView(): SegmentImageView

    @MainThread
    override fun show(bean: JsPopupWindowBean?, callback: Action1<String>?) {
        // A null bean or an empty URL returns before show(), so the dialog stays hidden and the
        // callback is not stored.
        if (bean == null || bean.imgUrl.isNullOrEmpty()) {
            // 出错直接返回
            return
        }
        show()

        this.callback = callback
        // A missing flag means the user may close the dialog; the same value drives back-press
        // cancelling, outside-touch cancelling and the blank and back actions.
        closeable = bean.closeable ?: true
        clickableAreas = bean.areaConfig?.toMutableList() ?: mutableListOf()
        setCancelable(closeable)
        setCanceledOnTouchOutside(closeable)

        loadImage(bean)
    }

    private fun loadImage(bean: JsPopupWindowBean) {
        // Type 1 is played as a looping Lottie animation loaded from the URL; any other value
        // loads a still image through the shared ImageLoader engine.
        if (bean.imgType == 1) {
            targetView.setSafeMode(true)
            targetView.setAnimationFromUrl(bean.imgUrl)
            targetView.setSpeed(1f)
            targetView.setRepeatCount(LottieDrawable.INFINITE)
            targetView.setRepeatMode(LottieDrawable.RESTART)
            // 宽度占满屏幕，高度按照375*280的比例
            targetView.layoutParams?.let {
                it.width = ScreenUtils.getScreenWidth()
                // Integer math truncates: a 1080 px wide screen gives 1080 * 280 / 375 = 806 px.
                it.height = ScreenUtils.getScreenWidth() * 280 / 375
            }
            targetView.setFailureListener {
                // 动画加载失败，关闭弹框
                AppLogger.error("", "加载Lottie失败: {0}", it)
                dismiss()
            }
            targetView.playAnimation()
        } else {
            ImageLoader.getEngine().loadUrlImage(
                targetView,
                bean.imgUrl,
                object : IImageEngine.Callback {
                    override fun onComplete(bitmap: Bitmap?) {
                        AppLogger.info("", "JsImagePopupDialog onComplete")
                    }

                    override fun onFailed(throwable: Throwable?) {
                        AppLogger.info("", "JsImagePopupDialog onFailed: {0}", throwable)
                        dismiss()
                    }
                })
        }

        if (bean.debugMode == true) {
            targetView.setDebugRectFs(bean.areaConfig?.map { it.clickArea } ?: emptyList())
        }
    }

    override fun isDefaultCancelable() = closeable

    /**
     * 点击了空白
     */
    private fun onBlankClicked() {
        onTriggerAction(closeable, "blank")
    }

    /**
     * 点击了图片
     */
    private fun onImageClicked(xPercent: Float, yPercent: Float) {
        // Areas are tested in list order and the first one containing the tap wins, so earlier
        // entries take priority where areas overlap; if no area contains the tap, nothing is
        // reported and the dialog stays open.
        val targetArea = clickableAreas.firstOrNull { it.clickArea?.contains(xPercent, yPercent)==true }
        targetArea?.let {
            onTriggerAction(it.autoClose ?: true, it.action)
        }
    }

    /**
     * Dismissal is requested before the callback runs, and because dismiss() is posted, the
     * callback still runs while the window is showing.
     */
    fun onTriggerAction(forceClose: Boolean, action: String?) {
        if (forceClose) {
            dismiss()
        }
        // 发送给JS
        callback?.call(action)
    }

    override fun getDefaultWidth() = getScreenWidth()

    override fun getDefaultHeight() = getScreenHeight()

    override fun getDefaultGravity() = Gravity.CENTER

    override fun getDefaultWindowAnimStyleId() = -1

    override fun onViewCreated() {
        // 点击空白处
        mViewBinding.root.setOnClickListener(DebouncedClickListener {
            onBlankClicked()
        })
        // 点击图片时，判断点击位置，如果在可点击区域，则执行对应操作
        targetView.setOnClickListener(DebouncedClickListener {
            val pos = targetView.clickedPosition
            onImageClicked(pos.first, pos.second)
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onTriggerAction(closeable, "back")
    }

    override fun dismiss() {
        // Posting to the root view defers the real dismissal to a later pass of the main queue, so
        // code after dismiss() in the same call finishes first.
        mViewBinding.root.post {
            super.dismiss()
        }
    }
}
