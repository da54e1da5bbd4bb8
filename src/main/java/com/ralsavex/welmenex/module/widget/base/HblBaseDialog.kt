/*
 * Provides an abstract dialog that inflates a data-binding layout chosen by the subclass. In
 * onCreate it configures the window in a fixed order: status bar style, content, listeners,
 * gravity, cancel behaviour, size and an optional animation. It then calls onViewCreated and the
 * optional created callback. The dialog registers itself as its own show, cancel and dismiss
 * listener. Listeners supplied from outside are kept in fields and called only after the dialog
 * has reported its state to DialogMgr, so outside code cannot replace that reporting. Size
 * requests go through calcExactlySize, and show and dismiss skip redundant calls and swallow
 * platform exceptions.
 */
package com.ralsavex.welmenex.module.widget.base

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.DialogInterface.OnCancelListener
import android.content.DialogInterface.OnDismissListener
import android.content.DialogInterface.OnShowListener
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.ralsavex.welmenex.module.core.utils.DialogMgr
import com.ralsavex.welmenex.module.core.utils.DimenUtils
import com.welmenex.androidapp.utils.StatusBarUtils
import com.ralsavex.welmenex.module.widget.R

/**
 * 统一基础的Dialog
 *
 */
abstract class HblBaseDialog<T : ViewBinding> @JvmOverloads constructor(
    activity: Activity,
    themeResId: Int = R.style.HblBaseDialogStyle
) : Dialog(activity, themeResId), OnShowListener, OnCancelListener, OnDismissListener {

    private var onCreatedListener: (() -> Unit)? = null
    /**
     * Holds the outside callbacks; the setOn...Listener overrides put every listener other than
     * this dialog here instead of handing it to the platform.
     */
    private var onShowListener: OnShowListener? = null
    private var onCancelListener: OnCancelListener? = null
    private var onDismissListener: OnDismissListener? = null

    /**
     * context该Activity引用
     */
    val activity: Activity = activity
    /**
     * context here is the dialog's own context, so the binding below is inflated with the dialog
     * theme's attributes.
     */
    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Lazy, so the device size is read only when a MATCH_PARENT size is first converted to pixels.
     */
    protected val screenWidth: Int by lazy { DimenUtils.getDeviceScreenWidth() }
    protected val screenHeight: Int by lazy { DimenUtils.getDeviceScreenHeight() }

    /**
     * 自绑定layoutId的DataBinding
     */
    protected val binding: T =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), null, false) as T

    /**
     * getLayoutId has already run while the object was being constructed, before subclass
     * properties were initialized, so it should return a constant.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBarStyle(window, false)
        setContentView(binding.root)
        // Passing this takes the identity branch of the overrides, so the platform always calls
        // this dialog's onShow, onCancel and onDismiss.
        setOnShowListener(this)
        setOnCancelListener(this)
        setOnDismissListener(this)
        setGravity(getDefaultGravity())
        // One flag drives both back-key cancel and outside-touch cancel.
        setCancelable(isDefaultCancelable())
        setCanceledOnTouchOutside(isDefaultCancelable())
        setWindowSize(getDefaultWidth(), getDefaultHeight())
        applyWindowAnimations(getDefaultWindowAnimStyleId())
        onViewCreated()
        onCreatedListener?.invoke()
    }

    /**
     * 是否可默认取消，触摸边缘
     */
    protected open fun isDefaultCancelable(): Boolean {
        return true
    }

    /**
     * 获取根目录的layoutId
     */
    protected abstract fun getLayoutId(): Int

    /**
     * setView后调用
     */
    protected abstract fun onViewCreated()

    /**
     * 设置Dialog 在屏幕的位置 驻留在底部还是中间 等
     */
    protected open fun getDefaultGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 获取默认打开动画的资源ID
     */
    protected open fun getDefaultWindowAnimStyleId(): Int {
        // Only bottom-anchored dialogs get a default animation; -1 tells applyWindowAnimations to
        // leave the theme's animation in place.
        return when (getDefaultGravity()) {
            Gravity.BOTTOM -> R.style.HblDialogBottomAnimation
            else -> -1
        }
    }

    protected open fun getDefaultWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    protected open fun getDefaultHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    private fun getWindowParams(): LayoutParams? {
        return window?.attributes
    }

    fun setOnCreatedListener(listener: (() -> Unit)?) {
        this.onCreatedListener = listener
    }

    fun getGravity(): Int {
        // Falls back to CENTER when the dialog has no window.
        return getWindowParams()?.gravity ?: Gravity.CENTER
    }

    fun setGravity(gravity: Int) {
        window?.run {
            setGravity(gravity)
        }
    }

    /**
     * 设置动画的视觉效果
     *
     * @param animStyle 资源id
     */
    private fun applyWindowAnimations(@StyleRes animStyle: Int) {
        if (animStyle == -1) {
            return
        }
        window?.run {
            setWindowAnimations(animStyle)
        }
    }

    /**
     * 设置宽度.[WindowManager.LayoutParams.WRAP_CONTENT]
     * [WindowManager.LayoutParams.MATCH_PARENT] 有效判定
     */
    fun setWidth(width: Int) {
        // After setWidth(MATCH_PARENT) the stored width is the screen width in pixels, so getWidth
        // returns that pixel value rather than MATCH_PARENT.
        if (getWidth() == width) {
            return
        }
        setWindowSize(width, getHeight())
    }

    fun getWidth(): Int {
        return getWindowParams()?.width ?: WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * 设置高度.[WindowManager.LayoutParams.WRAP_CONTENT]
     * [WindowManager.LayoutParams.MATCH_PARENT] 有效判定
     *
     * @param height will as [LayoutParams.height]
     */
    fun setHeight(height: Int) {
        if (getHeight() == height) {
            return
        }
        setWindowSize(getWidth(), height)
    }

    fun getHeight(): Int {
        return getWindowParams()?.height ?: WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * 支持正常参数和[WindowManager.LayoutParams.MATCH_PARENT]
     */
    protected fun setWindowSize(width: Int, height: Int) {
        val exactWidth: Int = calcExactlySize(width, true)
        val exactHeight: Int = calcExactlySize(height, false)
        // With no window, fresh params are built but never applied, because the assignment below
        // also needs a window.
        val params: LayoutParams = getWindowParams()
            ?: LayoutParams(exactWidth, exactHeight)
        with(params) {
            this.width = exactWidth
            this.height = exactHeight
        }
        window?.run { attributes = params }
    }

    /**
     * 计算有效的数值
     */
    private fun calcExactlySize(size: Int, isWidth: Boolean): Int {
        // Examples: 300 stays 300, WRAP_CONTENT stays WRAP_CONTENT, MATCH_PARENT becomes the
        // screen width or height in pixels, and any other negative value such as -5 becomes
        // WRAP_CONTENT.
        return when {
            size >= 0 || size == LayoutParams.WRAP_CONTENT -> size
            size == LayoutParams.MATCH_PARENT -> if (isWidth) screenWidth else screenHeight
            else -> LayoutParams.WRAP_CONTENT
        }
    }

    override fun show() {
        // A second show while visible does nothing; exceptions from the platform call are printed
        // and not rethrown, so callers never see them.
        if (isShowing) {
            return
        }
        try {
            super.show()
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }

    override fun dismiss() {
        // Dismissing a hidden dialog does nothing, so onDismiss and DialogMgr are not triggered
        // twice this way.
        if (!isShowing) {
            return
        }
        try {
            super.dismiss()
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }

    override fun setOnShowListener(listener: OnShowListener?) {
        // Reference equality, so only this exact instance reaches the platform; another listener
        // object, even null, replaces the stored field.
        if (listener === this) {
            super.setOnShowListener(listener)
        } else {
            this.onShowListener = listener
        }
    }

    override fun setOnCancelListener(listener: OnCancelListener?) {
        if (listener === this) {
            super.setOnCancelListener(this)
        } else {
            this.onCancelListener = listener
        }
    }

    override fun setOnDismissListener(listener: OnDismissListener?) {
        if (listener === this) {
            super.setOnDismissListener(this)
        } else {
            this.onDismissListener = listener
        }
    }

    @CallSuper
    override fun onShow(dialog: DialogInterface?) {
        // Subclasses overriding this must call super so DialogMgr still learns the dialog is
        // showing before the outside listener runs.
        DialogMgr.markShowing(activity, this)
        onShowListener?.onShow(dialog)
    }

    @CallSuper
    override fun onCancel(dialog: DialogInterface?) {
        // The platform Dialog dismisses after cancelling, so one cancel reaches markClosed here
        // and again in onDismiss.
        DialogMgr.markClosed(activity, this)
        // The outside listener receives this dialog rather than the dialog argument.
        onCancelListener?.onCancel(this)
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface?) {
        DialogMgr.markClosed(activity, this)
        onDismissListener?.onDismiss(this)
    }

    /**
     * 隐藏底部导航
     */
    fun hideNavigationBar() {
        val params: Window = window ?: return
        // Assigning replaces every other system UI flag on the decor view with only
        // hide-navigation.
        params.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        window?.run {
            setBackgroundDrawable(ColorDrawable(color))
        }
    }

    /**
     * @param dimAmount The dim amount of the window behind this dialog.  Use 0 for
     *                  no dimming and 1 for full dimming.
     */
    fun setDimAmount(dimAmount: Float) {
        // Values run from 0 for no dimming to 1 for full dimming; nothing happens when there is no
        // window.
        window?.setDimAmount(dimAmount)
    }

}
