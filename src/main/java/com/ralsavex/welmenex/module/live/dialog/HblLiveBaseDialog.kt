/*
 * Base class for live-module dialogs: it inflates a view binding from the subclass's layoutId when
 * constructed, then in onCreate sets up the window, installs the root view and applies the
 * subclass's default gravity, cancel behaviour, size and animation. It registers itself as the
 * framework show, cancel and dismiss listener, and keeps caller listeners in its own fields to
 * forward to. Subclasses wire their views in onViewCreated, which runs after the window is set up.
 * Size setters turn MATCH_PARENT into screen pixels before writing the window attributes, so the
 * getters return pixels in that case.
 */
package com.ralsavex.welmenex.module.live.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.ralsavex.welmenex.module.live.R
import com.welmenex.androidapp.utils.DensityUtils
import com.ralsavex.welmenex.module.live.utils.LiveWindowHelper

/**
 * Dialog基类
 *
 * 只可通过[setOnShowListener]、[setOnCancelListener]、[setOnDismissListener]监听对应回调；
 */
abstract class HblLiveBaseDialog<T : ViewBinding> @JvmOverloads constructor(
    private val activity: Activity, themeResId: Int = R.style.HblLiveBaseDialog
) : Dialog(activity, themeResId),
    DialogInterface.OnShowListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    
    /**
     * Called after onViewCreated in onCreate, so it fires only if set before onCreate runs.
     */
    private var onCreatedListener: (() -> Unit)? = null
    /**
     * Caller listeners set through the overridden setters; the framework only ever holds this
     * dialog itself.
     */
    private var onShowListener: DialogInterface.OnShowListener? = null
    private var onCanceledListener: DialogInterface.OnCancelListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    
    // 屏幕宽高，第一次使用才会被赋值
    private val screenWidthDelegate = lazy { DensityUtils.getScreenWidth() }

    /**
     * Read only when MATCH_PARENT is resolved in calcExactlySize, so the screen is measured at
     * most once, on first need.
     */
    protected val screenWidth: Int
        get() = screenWidthDelegate.value

    private val screenHeightDelegate = lazy { DensityUtils.getScreenHeight() }

    protected val screenHeight: Int
        get() = screenHeightDelegate.value
    
    // 加载器
    protected val inflater: LayoutInflater = LayoutInflater.from(activity)
    
    // View绑定
    protected val binding: T = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false) as T
    
    /**
     * setContentView runs before the window size and gravity are applied, and onViewCreated runs
     * after them, so subclass code sees the configured window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 初始化窗口
        LiveWindowHelper.initWindow(window, false)
        
        // 赋值布局
        setContentView(binding.root)
        
        // 初始化参数
        setOnShowListener(this)
        // Passing this goes to the framework through the identity check in the overridden setters,
        // and does not overwrite a caller's stored listener.
        setOnCancelListener(this)
        setOnDismissListener(this)
        setGravity(defaultGravity)
        setCancelable(isDefaultCancelable)
        setCanceledOnTouchOutside(isDefaultCancelable)
        // Default WRAP_CONTENT stays as is, while MATCH_PARENT is turned into pixels here.
        setWindowSize(defaultWidth, defaultHeight)
        // For non-bottom gravity the default is -1, which leaves the theme's animation in place.
        setWindowAnimStyleId(defaultWindowAnimStyleId)
        
        // 初始化控件及监听
        onViewCreated()
        // Runs on each onCreate call, after the subclass has wired its views.
        onCreatedListener?.invoke()
    }
    /* ------------------------------------------------------- system listener --------------------------------------- */
    @CallSuper
    override fun onShow(dialog: DialogInterface?) = onShowListener?.onShow(dialog) ?: Unit
    
    /**
     * Forwards this dialog instead of the dialog argument, so the caller always receives the
     * base-class instance.
     */
    @CallSuper
    override fun onCancel(dialog: DialogInterface?) = onCanceledListener?.onCancel(this) ?: Unit
    
    @CallSuper
    override fun onDismiss(dialog: DialogInterface?) = onDismissListener?.onDismiss(this) ?: Unit
    
    /* ------------------------------------------------------ override method ---------------------------------------- */
    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        // A check by identity tells self-registration apart from caller listeners; a caller
        // listener replaces the previous one, and null clears it.
        if (listener === this) {
            super.setOnShowListener(listener)
        } else {
            onShowListener = listener
        }
    }
    
    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        if (listener === this) {
            super.setOnCancelListener(this)
        } else {
            onCanceledListener = listener
        }
    }
    
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        if (listener === this) {
            super.setOnDismissListener(this)
        } else {
            onDismissListener = listener
        }
    }
    
    override fun show() {
        // Calling show on a dialog that is already showing does nothing; any Exception from
        // super.show is printed and not rethrown.
        if (isShowing) return
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun dismiss() {
        // Dismissing a hidden dialog does nothing, and any Exception from super.dismiss is only
        // printed.
        if (!isShowing) return
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /* ----------------------------------------------------- interface method --------------------------------------- */
    /**
     * 获取布局
     *
     * @return 布局资源id
     */
    protected abstract val layoutId: Int
    
    /**
     * 布局加载完成
     */
    protected abstract fun onViewCreated()
    
    /**
     * @return 获取默认的重力
     */
    protected open val defaultGravity: Int
        get() = Gravity.CENTER
    
    /**
     * @return 默认是否可返回关闭及触摸空白区域关闭
     */
    protected open val isDefaultCancelable: Boolean
        get() = true
    
    /**
     * @return 默认的宽度
     */
    protected open val defaultWidth: Int
        get() = WRAP_CONTENT
    
    /**
     * @return 默认的高度
     */
    protected open val defaultHeight: Int
        get() = WRAP_CONTENT
    
    // 默认的窗口动画
    protected open val defaultWindowAnimStyleId: Int
        get() {
            // Only Gravity.BOTTOM gets the bottom animation style; -1 is the marker that
            // setWindowAnimStyleId skips.
            return if (defaultGravity == Gravity.BOTTOM) {
                R.style.HblLiveDialogBottomAnim
            } else {
                -1
            }
        }
        
    /* -------------------------------------------------------- opt method --------------------------------------- */
    
    /**
     * 设置控件创建监听
     *
     * @param l 监听
     */
    fun setOnCreatedListener(l: (() -> Unit)?) {
        onCreatedListener = l
    }
    
    /**
     * 计算Dialog的具体大小
     *
     * @param value 大小或者[MATCH_PARENT]|[WRAP_CONTENT]
     * @param isWidth [value]是否是宽度
     * @return 具体的大小
     */
    private fun calcExactlySize(value: Int, isWidth: Boolean): Int {
        // Example: MATCH_PARENT (-1) with isWidth true becomes screenWidth, WRAP_CONTENT (-2)
        // passes through, any other negative becomes WRAP_CONTENT, and zero or positive values
        // pass as pixels.
        var width = value
        if (value < 0 && value != WRAP_CONTENT) {
            width = when (value) {
                MATCH_PARENT -> if (isWidth) {
                    screenWidth
                } else {
                    screenHeight
                }
                else -> WRAP_CONTENT
            }
        }
        return width
    }
    /* ------------------------------------------------------- other --------------------------------------- */
    /*
    *设置隐藏底部虚拟按键
    */
    fun hideNavigationBar() {
        // Does nothing when the dialog has no window.
        val window = window ?: return
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }
    /* -------------------------------------------------------- setter method -------------------------------------- */
    /**
     * @return 当前设置的参数
     */
    private val windowParams: WindowManager.LayoutParams?
        get() = window?.attributes
    
    /**
     * 设置窗口动画
     */
    private fun setWindowAnimStyleId(@StyleRes animId: Int) {
        // -1 means no explicit animation.
        if (animId == -1) return
        window?.setWindowAnimations(animId)
    }
    
    /**
     * 设置窗口大小
     *
     * @param width 宽度
     * @param height 高度
     */
    protected fun setWindowSize(width: Int, height: Int) {
        val exactlyWidth = calcExactlySize(width, true)
        val exactlyHeight = calcExactlySize(height, false)
        
        // If the window has no attributes, new params are built, but they are applied only when a
        // window exists.
        var params = windowParams
        if (params == null) {
            params = WindowManager.LayoutParams(exactlyWidth, exactlyHeight)
        } else {
            params.width = exactlyWidth
            params.height = exactlyHeight
        }
        window?.attributes = params
    }
    /**
     * 设置宽度
     *
     * @param w 宽度
     */
    fun setWidth(w: Int) {
        // getWidth holds resolved pixels, so asking again for MATCH_PARENT is not skipped and
        // resolves it anew.
        if (getWidth() == w) return
        setWindowSize(w, getHeight())
    }
    
    /**
     * 设置高度
     *
     * @param h 高度
     */
    fun setHeight(h: Int) {
        // Keeps the current width as it is stored, which may be resolved pixels, while only the
        // height changes.
        if (getHeight() == h) return
        setWindowSize(getWidth(), h)
    }
    
    /**
     * 设置背景
     *
     */
    fun setBackgroundColor(@ColorInt color:Int)  {
        // Like the setters below, this does nothing when there is no window.
        window?.setBackgroundDrawable(ColorDrawable(color))
    }
    /**
     * 设置暗度
     *
     */
    fun setDimAmount(dimAmount:Float) {
        window?.setDimAmount(dimAmount)
    }

    /**
     * 设置重力
     *
     * @param g 重力，参考[Gravity]
     */
    fun setGravity(g: Int) {
        // Changes only the window gravity; defaultWindowAnimStyleId still depends on
        // defaultGravity alone.
        window?.setGravity(g)
    }
    
    /* -------------------------------------------------------- getter method --------------------------------------- */
    
    /**
     * @return 当前窗口的重力
     */
    fun getGravity(): Int = windowParams?.gravity ?: Gravity.CENTER
    
    /**
     * @return 当前的宽度
     */
    fun getWidth(): Int = windowParams?.width ?: WRAP_CONTENT
    
    /**
     * @return 当前的高度
     */
    fun getHeight(): Int = windowParams?.height ?: WRAP_CONTENT
    
    /**
     * @return [Activity]对象
     */
    fun getActivity() = activity
}
