/*
 * Shows a cart item that can no longer be bought, reusing the parent goods layout in grey and
 * adding an arrival-reminder button. setData binds the item and stores it and the proxy's tracking
 * info in fields. It then either shows the subscribed state or wires the button to the proxy's
 * reminder request. onAttachedToWindow reads those fields to send one exposure event per data
 * object, so the event fires on an attach only if setData ran before it. A successful reminder
 * sets the item's subscribe flag and switches the button to its disabled look.
 */
package com.welmenex.androidapp.module.cart.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.JsJumpSaData
import com.welmenex.androidapp.bean.cart.CartOffShelfGoodsData
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.utils.click.DebouncedClickListener

class CartOffShelfGoodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CartGoodsView(context, attrs, defStyleAttr) {

    /**
     * Every instance greys out brand, name and price and shows the reminder button before any data
     * is bound.
     */
    init {
        mBinding.tvRemind.visibility = VISIBLE
        mBinding.tvBrand.setTextColor(context.getColor(R.color.AAAAAA))
        mBinding.tvName.setTextColor(context.getColor(R.color.AAAAAA))
        mBinding.tvPrice.setTextColor(context.getColor(R.color.AAAAAA))
    }

    private var goodsData: CartOffShelfGoodsData? = null
    private var saInfo: JsJumpSaData? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        goodsData?.let {
            // The reported flag lives on the data object, so re-attaching this view or binding the
            // same item again does not send the exposure twice; the flag is set before tracking.
            if (!it.reported) {
                it.reported = true
                // The title depends on the subscribe flag: 0 gives the subscribe-reminder card
                // title, and any other value gives the arrival-notice card title.
                UmStatUtil.trackWith(
                    UmStatUtil.MODULAR_SHOW,
                    UmStatUtil.PRODUCT_ID to it.product_id.toString(),
                    "PageName" to "购物袋",
                    UmStatUtil.SOURCE_PATH to saInfo?.getSourcePath(),
                    UmStatUtil.SOURCE_SUB_PATH to saInfo?.getSourceSubPath(),
                    UmStatUtil.TITLE to if (it.recom_subscribe == 0) "购物袋-失效商品订阅到货提醒卡片" else "购物袋-失效商品到货通知卡片"
                )
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setData(data: CartOffShelfGoodsData, proxy: ICartProxy) {
        super.setData(data, proxy)
        // Runs after the parent binding so the selection control stays hidden for this row.
        mBinding.vSelect.visibility = GONE
        goodsData = data
        saInfo = proxy.getSaInfo()
        showCornerType(data.cornerType)
        val statusZH = data.statusZH
        mBinding.tvStatus.text = statusZH
        mBinding.tvStatus.visibility = if (statusZH.isEmpty()) GONE else VISIBLE
        if (!TextUtils.isEmpty(data.discount_price.toString())) {
            mBinding.tvPrice.text = data.discount_price.toString()
        } else {
            mBinding.tvPrice.text = data.sale_price.toString()
        }
        if (data.recom_subscribe == 1) {
            setGoodsSubscribed()
        } else {
            mBinding.tvRemind.text = "到货提醒"
            mBinding.tvRemind.background =
                context.getDrawable(R.drawable.view_cart_goods_off_shelf_btn_able)
            mBinding.tvRemind.setTextColor(context.getColor(R.color.N0D0E15))
            mBinding.tvRemind.setOnClickListener(DebouncedClickListener {
                UmStatUtil.trackWith(
                    UmStatUtil.ELEMENT_CLICK,
                    "PageName" to "购物袋",
                    UmStatUtil.PRODUCT_ID to goodsData?.product_id.toString(),
                    UmStatUtil.SOURCE_PATH to saInfo?.getSourcePath(),
                    UmStatUtil.SOURCE_SUB_PATH to saInfo?.getSourceSubPath(),
                    UmStatUtil.TITLE to "购物袋-订阅到货提醒按钮"
                )
                // The callback uses this call's data object. Only on success is the flag set to 1
                // and the button switched, and setGoodsSubscribed replaces this listener so it
                // cannot fire again.
                proxy.goodsArrivalRemind(data.product_id) { succeed ->
                    if (succeed) {
                        data.recom_subscribe = 1
                        setGoodsSubscribed()
                    }
                }
            })
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setGoodsSubscribed() {
        mBinding.tvRemind.text = "已订阅到货提醒"
        mBinding.tvRemind.background =
            context.getDrawable(R.drawable.view_cart_goods_off_shelf_btn_unable)
        mBinding.tvRemind.setTextColor(context.getColor(R.color.CCCCCC))
        // 已订阅后点击不再做处理
        mBinding.tvRemind.setOnClickListener { }
    }
}
