/*
 * Renders the header of a cart promotion group: an optional icon image, an optional tag text and
 * an HTML description, plus a tappable area that opens a product page. Values prefixed with active
 * take priority over their plain counterparts whenever they are non-empty.
 */
package com.welmenex.androidapp.module.cart.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.CartListBean
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.ViewCartOnsaleGroupHeaderBinding
import com.welmenex.androidapp.module.cart.CartManager
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.UrlUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener

class CartOnSaleGroupHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: ViewCartOnsaleGroupHeaderBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_cart_onsale_group_header, this, true)

    fun setData(data: CartListBean.CartOnSaleGroupData) {
        if (data.icon.isNullOrEmpty()) {
            mBinding.ivTag.visibility = GONE
        } else {
            mBinding.ivTag.visibility = VISIBLE
            // Only the width is changed: icon_width is divided by 3 and converted from dp, so
            // icon_width 120 gives the pixel size of 40 dp.
            mBinding.ivTag.layoutParams.width = DensityUtils.dpToPx(data.icon_width / 3.0f)
            ImageLoader.getEngine().loadUrlImage(mBinding.ivTag, data.icon)
        }
        if (data.icon_txt.isNullOrEmpty()) {
            mBinding.tvTag.visibility = GONE
        } else {
            mBinding.tvTag.visibility = VISIBLE
            mBinding.tvTag.text = data.icon_txt
        }
        // Falls back to the plain content when the active value is null or empty; the URL below
        // follows the same rule.
        val desc = if (data.activeContent.isNullOrEmpty()) {
            data.content
        } else {
            data.activeContent
        }
        val jumpUrl = if (data.active_sale_product_url.isNullOrEmpty()) {
            data.sale_product_url
        } else {
            data.active_sale_product_url
        }
        mBinding.tvActivityDesc.text = Html.fromHtml(desc)
        mBinding.vActionLayout.setOnClickListener(DebouncedClickListener { view ->
            if (jumpUrl.isNullOrEmpty()) {
                return@DebouncedClickListener
            }
            // The cart's product ids are read at tap time, not bind time, and appended as a
            // comma-joined plum parameter; ids 11 and 12 give plum=11,12.
            val newUrl = UrlUtils.appendQueryParam(jumpUrl, "plum", CartManager.getCartProductIds().joinToString(","))
            IntentRouter.openUrl(context, newUrl)
        })
    }
}
