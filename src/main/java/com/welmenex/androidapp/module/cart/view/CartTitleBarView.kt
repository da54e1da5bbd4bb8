/*
 * A cart title bar that inflates its layout into itself, exposes the back icon so the host can
 * wire it up, and shows a top image only when a URL is given.
 */
package com.welmenex.androidapp.module.cart.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.ViewCartTitlebarBinding
import com.ralsavex.welmenex.module.core.ext.setGone
import com.ralsavex.welmenex.module.core.ext.setVisible

@SuppressLint("SetTextI18n")
class CartTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: ViewCartTitlebarBinding
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout as this FrameLayout's child.
        mBinding = ViewCartTitlebarBinding.inflate(inflater, this, true)
    }

    val backIv: ImageView get() = mBinding.ivBack

    fun setData(imgUrl: String) {
        // An empty URL hides the image instead of loading it; otherwise the view is made visible
        // before the load starts.
        if (TextUtils.isEmpty(imgUrl)) {
            mBinding.topBackImage.setGone()
        } else {
            mBinding.topBackImage.setVisible()
            ImageLoader.getEngine().loadUrlImage(mBinding.topBackImage, imgUrl)
        }
    }
}
