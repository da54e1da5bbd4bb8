/*
 * Shows a list of check results under a header with the number of passed checks, and hides itself
 * when there is no data. setData rebuilds the list rows and rebinds the title click on every call.
 * A tap on the title opens a web popup at the bean's link, converted by UrlUtils.toAbsoluteUrl.
 * createItem builds one row per entry, using the inflater shared with the header binding.
 */
package com.welmenex.androidapp.module.product.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.welmenex.androidapp.bean.ProductFuncCheckBean
import com.welmenex.androidapp.bean.ProductFuncCheckItemBean
import com.welmenex.androidapp.databinding.ViewProductFuncCheckBinding
import com.welmenex.androidapp.databinding.ViewProductFuncCheckItemBinding
import com.welmenex.androidapp.utils.UrlUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.ralsavex.welmenex.module.core.ext.setGone
import com.ralsavex.welmenex.module.core.ext.setVisible
import com.ralsavex.welmenex.module.widget.popup.WebPopupDialog

/**
 * 功能检测
 */
class ProductFuncCheckView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shared by the header binding and by createItem, so every row is inflated from the same
     * context.
     */
    private val inflater = LayoutInflater.from(context)
    private val binding: ViewProductFuncCheckBinding = ViewProductFuncCheckBinding.inflate(inflater, this, true)

    /**
     * Created on the first title tap and reused on later taps, so one dialog instance serves this
     * view.
     */
    private var webDialog: WebPopupDialog? = null

    /**
     * 设置数据
     */
    @SuppressLint("SetTextI18n")
    fun setData(bean: ProductFuncCheckBean?) {
        val list = bean?.list?.toMutableList()
        // A null bean, a null list and an empty list all collapse the view with setGone, and
        // nothing below runs.
        if (bean == null || list.isNullOrEmpty()) {
            setGone()
            return
        }
        setVisible()
        binding.tvPassedInfo.text = "${bean.passCount}处查验通过"
        // The listener is replaced on each setData call, so a tap always uses the link of the
        // latest bean.
        binding.vTitle.setOnClickListener(DebouncedClickListener {
            val link = UrlUtils.toAbsoluteUrl(bean.link)
            // A context that is not an Activity drops the click, since the dialog needs an Activity.
            val activity: Activity? = context as? Activity
            if (activity != null && !link.isNullOrEmpty()) {
                if (webDialog == null) {
                    webDialog = WebPopupDialog(activity)
                }
                // Dismissing before showing again keeps a repeated tap from stacking a second
                // popup over an open one.
                webDialog?.dismiss()
                webDialog?.setTitle("360°全方位检测，护航腕表")
                webDialog?.showUrl(link, false)
            }
        })
        // Clearing first keeps repeated setData calls from adding rows on top of old ones; with
        // three items, each call leaves exactly three rows.
        binding.vContainer.removeAllViews()
        // One params object is reused for every row: full width, and height wrapped to content.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        list.forEach {
            val item = createItem(data = it)
            binding.vContainer.addView(item, layoutParams)
        }
    }

    /**
     * 创建Item布局
     */
    fun createItem(data: ProductFuncCheckItemBean): View {
        // Inflated without a parent, so the row gets its size only from the params passed to
        // addView.
        val itemBinding = ViewProductFuncCheckItemBinding.inflate(inflater)
        itemBinding.tvName.text = data.name
        itemBinding.tvDesc.text = data.value
        return itemBinding.root
    }
}
