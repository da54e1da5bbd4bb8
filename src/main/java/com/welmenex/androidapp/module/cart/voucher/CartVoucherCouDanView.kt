/*
 * Shows a voucher row whose button opens the voucher's target web page. setData stores the price
 * and voucher data that the click handler and the onShow report both read, so onShow before any
 * setData sends nothing. A click opens the page, records the click, then asks the callback to hide
 * the popup.
 */
package com.welmenex.androidapp.module.cart.voucher

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.welmenex.androidapp.bean.AvailableVouchersArr
import com.welmenex.androidapp.bean.CartPriceBean
import com.welmenex.androidapp.bean.VoucherListBean
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.click.DebouncedClickListener

class CartVoucherCouDanView (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : CartVoucherItemView(
    context,
    attrs,
    defStyleAttr
), CartVoucherView.IStateObserver {

    /**
     * Kept because onShow takes no arguments and reports against the last data given to setData.
     */
    private var priceBean: CartPriceBean? = null
    private var voucherListBean: VoucherListBean? = null

    init {
        initialized = true
    }

    override fun onShow() {
        reportShowCouDan(priceBean, voucherListBean?.voucher_id)
    }
    override fun onHide() {
    }

    @SuppressLint("SetTextI18n")
    override fun setData(
        priceBean: CartPriceBean,
        bean: AvailableVouchersArr,
        proxy: ICartProxy,
        eventCallback: CartVoucherView.EventCallback
    ) {
        // The parent's handling runs before this view stores its own copies and sets the button
        // listener.
        super.setData(priceBean, bean, proxy, eventCallback)
        this.priceBean = priceBean
        voucherListBean = bean.voucher

        // Each setData call replaces the earlier listener; the voucher field is read at click
        // time.
        binding.button.setOnClickListener(
            DebouncedClickListener {
                IntentRouter.openWebUrlInContext(context, voucherListBean?.target_url)
                trackCollectClick(priceBean, voucherListBean?.voucher_id)
                eventCallback.onHide()
            }
        )
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    // Reports the exposure of the "go make up the order" button in the voucher popup
    private fun reportShowCouDan(bean: CartPriceBean?, voucherId: String?) {
        // Product ids are joined with commas, so ids 3 and 7 give "3,7".
        bean ?: return
        UmStatUtil.trackWith(
            UmStatUtil.ELEMENT_CLICK,
            "PageName" to "购物袋",
            UmStatUtil.PRODUCT_ID to bean.selectedOnSaleGoodsList.joinToString(",") { it.product_id.toString() },
            UmStatUtil.TITLE to "可用优惠券弹层-去凑单按钮",
            "element_id" to voucherId
        )
    }
}
