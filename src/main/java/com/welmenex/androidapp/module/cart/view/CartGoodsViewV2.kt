/*
 * Renders one cart product row as a FrameLayout that inflates its own data-bound layout and fills
 * it from a CartListBean.CartProduct. setData is the entry point: it runs the space and
 * check-state hooks on the incoming item, then asks getRenderData which item to draw and passes
 * that result to the image, name, price, tag, bottom-line, cover and click setup. Subclasses
 * change behaviour by overriding the open hooks. The defaults hide the check box and both bottom
 * elements, so the bottom row stays hidden unless an override shows one. A long press shows the
 * cover view and hands it to the proxy, and tapping the cover hides it again.
 */
package com.welmenex.androidapp.module.cart.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.CartListBean
import com.welmenex.androidapp.bean.ProductInfoRouterData
import com.welmenex.androidapp.bean.image.CornerType
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.ViewCartGoodsV2Binding
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.welmenex.androidapp.view.SpanFactory

/**
 * describe：购物车选品组件
 */
open class CartGoodsViewV2<T : CartListBean.CartProduct> @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr){
    // The layout is inflated and attached to this view in the constructor, so every setup method
    // can reach the child views before setData is first called.
    val mBinding: ViewCartGoodsV2Binding = DataBindingUtil.inflate<ViewCartGoodsV2Binding>(LayoutInflater.from(context), R.layout.view_cart_goods_v2, this, true)

    open fun setupSpace(data: T){}

    open fun setupCheckState(data: T ,proxy: ICartProxy) {
        mBinding.checkState.visibility = View.GONE
    }

    open fun getRenderData(data: T): T {
        return data
    }

    open fun setupBottomActImage(data: T){
        mBinding.bottomActImage.visibility = View.GONE
    }

    open fun setupBottomCutPrice(data: T) {
        mBinding.bottomCutPrice.visibility = View.GONE
    }

    // Returns the first non-empty string among the on-hand price, the discount price and the sale
    // price. For example, a null on_hand_price gives "", so the discount price string is used if
    // it is not empty.
    open fun getEstimatedPrice(data: T): String {
        val promotionPrice = data.on_hand_price?.price ?: ""
        val discountPrice = data.discount_price.toString()
        return promotionPrice.ifEmpty {
            //没有营销价，取折扣价
            discountPrice.ifEmpty {
                //没有折扣价，取原价
                data.sale_price.toString()
            }
        }
    }

    private fun setupClickEvent(product: T, proxy: ICartProxy){
        mBinding.rootLayout.setOnClickListener(DebouncedClickListener {
            val routerData = ProductInfoRouterData().apply {
                productId = product.product_id.toString()
                sid = product.sid
                viewFrom = product.viewFrom
            }
            IntentRouter.openProductInfo(context, routerData, null)
        })
        // Returning true consumes the long press, so Android does not also deliver the click that
        // opens the product page.
        mBinding.rootLayout.setOnLongClickListener {
            mBinding.vCoverAction.visibility = View.VISIBLE
            proxy.updateCurrentActionView(mBinding.vCoverAction)
            true
        }
    }

    private fun setupCoverView(product: T, proxy: ICartProxy){
        mBinding.vCoverAction.setData(product, proxy)
        mBinding.vCoverAction.setOnClickListener {
            it.visibility = View.GONE
        }
    }

    private fun setupBottomLineInfo(product: T){
        setupBottomActImage(product)
        setupBottomCutPrice(product)
        // This check reads the visibility that the two hooks just set, so it must run after them.
        // The container shows whenever either child is visible.
        if (mBinding.bottomActImage.visibility == View.GONE && mBinding.bottomCutPrice.visibility == View.GONE) {
            mBinding.bottomActLayout.visibility = View.GONE
        } else {
            mBinding.bottomActLayout.visibility = View.VISIBLE
        }
    }

    private fun setupGoodsImg(product: T){
        ImageLoader.getEngine().loadRadiusImage(mBinding.goodsImage, product.photo_url, 4F, CornerType.ALL)
    }

    private fun setupGoodsName(product: T){
        val productName = StringBuilder()
        // Only the first before-name tag is used, and only when it reports itself valid.
        val beforeTag = product.before_name_tag?.getOrNull(0)?.takeIf { it.isValid() }
        // The leading space gives the image span one character to replace (range 0 to 1), so the
        // icon sits before the name without covering its first letter.
        if (beforeTag != null){
            productName.append(" ")
        }
        // The name_v1 value is preferred. If it is empty, the code falls back to name, and then to
        // an empty string.
        productName.append(if(TextUtils.isEmpty(product.name_v1)) product.name ?: "" else product.name_v1)
        val productNameSpannable = SpannableString(productName.toString())
        if (beforeTag != null){
            productNameSpannable.setSpan(
                SpanFactory.create(
                    beforeTag.width,
                    DensityUtils.dp2px(14F),
                    DensityUtils.dp2px(-3.3F),
                    DensityUtils.dp2px(5F),
                    mBinding.goodsName,
                    beforeTag.icon
                ),
                0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.goodsName.text = productNameSpannable
    }

    private fun setupPriceInfo(product: T){
        val salePrice = product.sale_price.toString()
        val estimatedPrice = getEstimatedPrice(product)
        mBinding.salePrice.text = salePrice
        mBinding.estimatedPrice.text = estimatedPrice
        //专柜价 & 到手价 不相等 时才显示专柜价
        mBinding.estimatedPriceLayout.visibility = if (TextUtils.equals(estimatedPrice, salePrice)) View.GONE else View.VISIBLE
    }

    private fun setupTagList(product: T){
        mBinding.labelLayout.setData(product.tag_list_v1)
    }

    open fun setData(data: T, proxy: ICartProxy){
        // The two hooks receive the incoming item. Every later step uses the item returned by
        // getRenderData.
        setupSpace(data)
        setupCheckState(data, proxy)
        val product = getRenderData(data)
        setupGoodsImg(product)
        setupGoodsName(product)
        setupPriceInfo(product)
        setupTagList(product)
        setupBottomLineInfo(product)
        setupCoverView(product, proxy)
        setupClickEvent(product, proxy)
    }
}
