/*
 * Shows a product encyclopedia card with a title, text and image, and hides it when given no data.
 * Tapping the card opens the bean's link in a web popup titled "腕表百科". One popup is created lazily
 * and reused for every tap.
 */
package com.welmenex.androidapp.module.product.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welmenex.androidapp.bean.ProductEncyclopediaBean
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.ViewProductEncyclopediaBinding
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.ralsavex.welmenex.module.core.ext.setGone
import com.ralsavex.welmenex.module.core.ext.setVisible
import com.ralsavex.welmenex.module.widget.popup.WebPopupDialog
import kotlin.jvm.JvmOverloads

class ProductEncyclopediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {


    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val binding = ViewProductEncyclopediaBinding.inflate(inflater, this, true)
    /**
     * Created on the first tap and kept for this view's lifetime.
     */
    private var webDialog: WebPopupDialog? = null
    fun setData(bean: ProductEncyclopediaBean?) {
        if (bean == null) {
            setGone()
            return
        }
        setVisible()
        binding.tvTitle.text = bean.title
        binding.tvContent.text = bean.content
        ImageLoader.getEngine().loadUrlImage(binding.ivImg, bean.img)
        // The listener is replaced on each setData, so a tap always opens the latest bean's link.
        binding.root.setOnClickListener(DebouncedClickListener {
            // Taps are ignored when the view is not hosted in an Activity.
            val activity = context as? Activity ?: return@DebouncedClickListener
            if (webDialog == null) {
                webDialog = WebPopupDialog(activity).apply {
                    setTitle("腕表百科")
                }
            } else {
                // The reused popup is dismissed before it is shown again, so it never shows two
                // URLs at once.
                webDialog?.dismiss()
            }
            webDialog?.showUrl(bean.link, false)
        })
    }
}
