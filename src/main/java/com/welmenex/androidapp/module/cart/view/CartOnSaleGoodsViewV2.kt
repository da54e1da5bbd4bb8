/*
 * On-sale card that overrides the CartGoodsViewV2 hooks. It hides the spacer and shows a checkbox
 * bound to data.selected. While the goods are ticked, it prefers the after-calc on-hand price. It
 * shows the activity image and the price-cut tip only when each is present. A tap writes the new
 * state straight into the data object before notifying the proxy, so the data stays in step with
 * the checkbox without a rebind.
 */
package com.welmenex.androidapp.module.cart.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.module.cart.ICartProxy

/**
 * 购物车 - 在售商品卡片：带勾选框，勾选后的到手价优先，底部显示活动图与降价提示
 */
class CartOnSaleGoodsViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CartGoodsViewV2<CartOnSaleGoodsData>(context, attrs, defStyleAttr) {

    override fun setupSpace(data: CartOnSaleGoodsData) {
        mBinding.space.visibility = View.GONE
    }

    override fun setupCheckState(data: CartOnSaleGoodsData, proxy: ICartProxy) {
        mBinding.checkState.visibility = View.VISIBLE
        // The old listener is cleared first; otherwise restoring the state of a recycled card
        // would fire the listener still holding the previous row's data.
        mBinding.checkState.setOnCheckedChangeListener(null)
        mBinding.checkState.isChecked = data.selected
        // Only taps count; assigning isChecked above does not report back.
        mBinding.checkState.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                data.selected = checked
                proxy.onGoodsCheckedChanged(data, checked)
            }
        }
    }

    override fun getEstimatedPrice(data: CartOnSaleGoodsData): String {
        // Example: selected with after_calc_on_hand_price "89" shows 89; an unticked item, or an
        // empty value, uses the base class price.
        if (data.selected && !TextUtils.isEmpty(data.after_calc_on_hand_price)) {
            return data.after_calc_on_hand_price
        }
        return super.getEstimatedPrice(data)
    }

    override fun setupBottomActImage(data: CartOnSaleGoodsData) {
        // info_lines may be null, which hides the image just like a null or empty URL does.
        val url = data.info_lines?.left_img_url
        if (TextUtils.isEmpty(url)) {
            mBinding.bottomActImage.visibility = View.GONE
        } else {
            mBinding.bottomActImage.visibility = View.VISIBLE
            ImageLoader.getEngine().loadUrlImage(mBinding.bottomActImage, url)
        }
    }

    override fun setupBottomCutPrice(data: CartOnSaleGoodsData) {
        mBinding.bottomCutPrice.text = data.reduce_price_tip
        // Visibility follows the same tip text: null or empty hides the label.
        mBinding.bottomCutPrice.visibility = if (TextUtils.isEmpty(data.reduce_price_tip)) View.GONE else View.VISIBLE
    }
}
