/*
 * Shows the empty-cart state: an animated GIF plus a tappable text that switches to the home tab.
 * Everything is wired once from init. The click goes through a debounced listener to onEmptyClick,
 * which routes and then records the click for analytics.
 */
package com.welmenex.androidapp.module.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.welmenex.androidapp.R
import com.welmenex.androidapp.databinding.ViewCartEmptyStateBinding
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import pl.droidsonroids.gif.GifDrawable

/**
 * 描述 购物车空态视图
 *
 */
class CartEmptyStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    private val mBinding: ViewCartEmptyStateBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_cart_empty_state, this, true
    )

    /**
     * The GIF is decoded from the drawable resource when the view is constructed.
     */
    private val mGifDrawable = GifDrawable(resources, R.drawable.ic_cart_empty_state)

    init {
        initView()
    }

    /**
     * Called from init; calling it again sets the same drawable and replaces the listener.
     */
    fun initView() {
        // 设置空态动图
        mBinding.gifImage.setImageDrawable(mGifDrawable)

        // 设置空态点击事件
        mBinding.seeAroundText.setOnClickListener(DebouncedClickListener { onEmptyClick(it) })
    }

    @SensorsDataInstrumented
    private fun onEmptyClick(view: View) {
        // 跳转首页
        IntentRouter.selectHomeTab(0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
