/*
 * Shows a cover over a cart product with three actions: add to wishlist, find similar items, and
 * remove. setData must be called first to store the product and the cart proxy; until then clicks
 * only update the view and send tracking. Every click goes through onClick. Wishlist and similar
 * hide the cover before handing the product to the proxy. Remove keeps the cover visible and shows
 * a spinning loading image. Detaching from the window hides the cover, stops the spinner and
 * restores the remove label.
 */
package com.welmenex.androidapp.module.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.CartListBean
import com.welmenex.androidapp.databinding.ViewCartCoverActionBinding
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 描述 遮盖操作视图
 *
 */
class CartCoverActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
), View.OnClickListener {
    /**
     * attachToRoot is true, so the layout's views become children of this FrameLayout.
     */
    private val mBinding: ViewCartCoverActionBinding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.view_cart_cover_action, this, true)

    /**
     * Stays null until setData is called; the safe-call chains in onClick then skip the proxy
     * call.
     */
    private var mCartData: CartListBean.CartProduct? = null
    private var mCartProxy: ICartProxy? = null

    /**
     * Turns from 0 to 360 degrees around the image's own center (0.5 of its width and height).
     */
    private val mDeleteAnim = RotateAnimation(
        0f, 360f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f
    )

    init {
        // Each wrapper passes this view as the target, so all three taps reach onClick.
        mBinding.wishListText.setOnClickListener(DebouncedClickListener(this))
        mBinding.similarText.setOnClickListener(DebouncedClickListener(this))
        mBinding.removeLayout.setOnClickListener(DebouncedClickListener(this))

        // One turn takes 500 ms and repeats until clearAnimation in onDetachedFromWindow.
        mDeleteAnim.duration = 500
        mDeleteAnim.repeatCount = RotateAnimation.INFINITE
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Branches are chosen by reference identity with the bound views.
        if (v === mBinding.wishListText) {
            visibility = GONE
            mCartData?.apply {
                mCartProxy?.addWishList(this)
            }
        } else if (v === mBinding.similarText) {
            visibility = GONE
            mCartData?.apply {
                mCartProxy?.jumpSimilar(this)
            }
        } else if (v === mBinding.removeLayout) {
            // The cover stays visible here, so the in-progress label and spinner remain until
            // detach resets them.
            mBinding.removeText.text = "删除中"
            mBinding.loadingImage.visibility = VISIBLE
            mBinding.loadingImage.startAnimation(mDeleteAnim)
            mCartData?.apply {
                mCartProxy?.deleteGoods(this)
            }
        }
        // Runs for every click, including clicks that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resets all removal state so a view attached again starts hidden and idle.
        visibility = GONE
        mBinding.removeText.text = "删除"
        mBinding.loadingImage.clearAnimation()
        mBinding.loadingImage.visibility = GONE
    }

    fun setData(data: CartListBean.CartProduct, proxy: ICartProxy) {
        mCartData = data
        mCartProxy = proxy
    }
}
