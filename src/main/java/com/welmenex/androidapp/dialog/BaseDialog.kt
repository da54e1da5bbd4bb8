/*
 * Base for dialogs whose content is a data-binding layout chosen by the subclass. The binding is
 * inflated on first use and placed as the content view in onCreate. The window is then shaped from
 * the overridable defaults before onViewCreated runs.
 */
package com.welmenex.androidapp.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.welmenex.androidapp.R
import com.welmenex.androidapp.utils.ScreenUtils
import com.ralsavex.welmenex.module.core.utils.DialogMgr

/**
 * Dialog 基类: 按 getLayoutResId 绑定布局到 mViewBinding，创建时按 getDefault* 设置窗口的位置、宽高、动画与可取消，
 * 随后调用 onViewCreated。动画 id 为 -1 时不设窗口动画。显示与关闭时在 DialogMgr 登记/移除。
 */
abstract class BaseDialog<T : ViewBinding>(ctx: Context) : Dialog(ctx, R.style.BaseDialog),
    DialogInterface.OnShowListener {

    /**
     * Lazy, so getLayoutResId is first called from onCreate rather than during base construction,
     * when subclass properties are not yet initialised. The cast to T is unchecked, so T must
     * match the layout's binding class.
     */
    @Suppress("UNCHECKED_CAST")
    protected val mViewBinding: T by lazy {
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), getLayoutResId(), null, false) as T
    }

    protected val binding: T get() = mViewBinding

    abstract fun getLayoutResId(): Int

    open fun getDefaultGravity(): Int = Gravity.CENTER

    open fun getDefaultWidth(): Int = WRAP_CONTENT

    open fun getDefaultHeight(): Int = WRAP_CONTENT

    open fun getDefaultWindowAnimStyleId(): Int = -1

    open fun isDefaultCancelable(): Boolean = true

    open fun onViewCreated() {}

    /**
     * Null when ctx is not an Activity, in which case DialogMgr receives null.
     */
    private val hostActivity = ctx as? Activity

    @CallSuper
    override fun onShow(dialog: DialogInterface?) {
        // Runs only while this dialog remains its own show listener, as set in onCreate; another
        // setOnShowListener call replaces it.
        DialogMgr.markShowing(hostActivity, this)
    }

    /**
     * Dialog.onStop runs on dismiss, which pairs this call with markShowing.
     */
    override fun onStop() {
        super.onStop()
        DialogMgr.markClosed(hostActivity, this)
    }

    fun getScreenWidth(): Int = ScreenUtils.getDisplayWidth()

    fun getScreenHeight(): Int = ScreenUtils.getDisplayHeight()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        setOnShowListener(this)
        setCancelable(isDefaultCancelable())
        setCanceledOnTouchOutside(isDefaultCancelable())
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(getDefaultGravity())
            setLayout(getDefaultWidth(), getDefaultHeight())
            if (getDefaultWindowAnimStyleId() != -1) setWindowAnimations(getDefaultWindowAnimStyleId())
        }
        onViewCreated()
    }
}
