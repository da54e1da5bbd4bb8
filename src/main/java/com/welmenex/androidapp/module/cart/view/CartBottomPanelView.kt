/*
 * Renders the cart's bottom bar: a select-all box, total and discount figures, a shipping note, a
 * voucher entry and a settlement button showing the selected count. setData is called with each
 * new price data and proxy; it rebinds the listeners so they capture the latest values, and hides
 * the whole bar when there is no data or no on-sale item. The discount detail and the voucher
 * panel are exclusive: opening either hides the other, and each bind closes the detail. User
 * actions go back to the page through the proxy.
 */
package com.welmenex.androidapp.module.cart.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.CartPriceBean
import com.welmenex.androidapp.databinding.ViewCartBottomPanelBinding
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.utils.CollectionUtils
import com.welmenex.androidapp.utils.NumberUtils
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CartBottomPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: ViewCartBottomPanelBinding

    init {
        // Setting a click listener makes the bar clickable, so taps on its blank area are consumed
        // here and do not reach views behind it.
        setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_cart_bottom_panel,
            this,
            true
        )
    }

    @SensorsDataInstrumented
    private fun onCheckedChanged(
        proxy: ICartProxy,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Only a user press forwards the change, so a state pushed in through setAllChoiceStatus,
        // which also fires this listener, does not call back into the proxy.
        if (buttonView.isPressed) {
            proxy.onAllGoodsCheckedChanged(isChecked)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    fun setAllChoiceStatus(isCheck: Boolean) {
        mBinding.allChoiceCheck.isChecked = isCheck
    }

    @SensorsDataInstrumented
    private fun onDiscountClick(it: View) {
        mBinding.voucherView.setGoneFast()
        mBinding.cheapDetailView.visibility = VISIBLE
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    @SensorsDataInstrumented
    private fun onSubmitClick(selectPhotoSize: Int, proxy: ICartProxy, it: View) {
        // The count is the one captured at bind time; zero selected photos shows a toast instead
        // of requesting settlement.
        if (selectPhotoSize <= 0) {
            ToastUtils.showShortToast("请先选择商品")
        } else {
            proxy.requestSettlement()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: CartPriceBean?, proxy: ICartProxy) {
        if (data == null || data.onSaleCount <= 0) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        mBinding.allChoiceCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(
                proxy,
                buttonView,
                isChecked
            )
        }

        //默认关闭优惠明细
        mBinding.cheapDetailView.setGoneFast()
        // When vouchers are in use the voucher panel keeps whatever visibility it already had.
        if (!data.byUseVoucher) {
            mBinding.voucherView.setGoneFast()
        }
        val tip: String = data.voucher_discount_desc?.desc?: ""
        mBinding.voucherOpenTitle.text = tip
        mBinding.totalPriceView.text = data.total
        // The new-group flag picks which discount field is tested and shown; it is parsed with a 0
        // fallback and the row appears only above zero, e.g. is_new_group false and discount_total
        // "12.5" shows 12.5, while "0" hides the row.
        if (if (data.is_new_group) NumberUtils.parseFloat(data.discount_total_v1, 0f) > 0 else NumberUtils.parseFloat(
                data.discount_total,
                0f
            ) > 0
        ) {
            mBinding.totalCheapContainer.visibility = VISIBLE
            mBinding.totalCheapText.text = if (data.is_new_group) data.discount_total_v1 else data.discount_total
            mBinding.cheapDetailOpenLayout.setOnClickListener { onDiscountClick(it) }
        } else {
            mBinding.totalCheapContainer.visibility = GONE
            // Replaces any listener left from an earlier bind that had a discount, so the hidden
            // row no longer opens the detail panel.
            mBinding.cheapDetailOpenLayout.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
        mBinding.expressTipsText.text = data.ship_price_text
        val mainText =
            if (data.available_vouchers_arr.isNullOrEmpty()) "去结算" else "领券结算"
        // The button text pairs a label, chosen by whether any vouchers are available, with the
        // selected photo count, e.g. no vouchers and two photos give "去结算 (2)".
        val selectPhotoSize = CollectionUtils.getSize(data.selectedProductPhotos)
        mBinding.orderButton.text = "$mainText ($selectPhotoSize)"
        mBinding.orderButton.setOnClickListener(DebouncedClickListener {
            onSubmitClick(
                selectPhotoSize,
                proxy,
                it
            )
        })
        mBinding.cheapDetailView.setData(data)
        mBinding.voucherOpenLayout.setOnClickListener {
            onVoucherClick(data, it)
        }
        mBinding.voucherView.setData(data, proxy)
        // The voucher entry row shows only when the data allows vouchers, independent of the
        // byUseVoucher check above.
        mBinding.voucherOpenLayout.visibility = if (data.is_allow_use_voucher) VISIBLE else GONE
    }

    @SensorsDataInstrumented
    private fun onVoucherClick(data: CartPriceBean, it: View) {
        mBinding.cheapDetailView.setGoneFast()
        mBinding.voucherView.visibility = VISIBLE
        UmStatUtil.trackWith(
            UmStatUtil.ELEMENT_CLICK, "PageName" to "购物袋",
            UmStatUtil.TITLE to "购物袋-优惠券弹层外漏提示", "element_id" to data.selectedVoucherId
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Hands callers the layout's vNavAdapter text view.
     */
    fun getNavAdapter(): TextView {
        return mBinding.vNavAdapter
    }
}
