/*
 * Shows an image popup described by a JsPopupWindowBean, adding an optional coupon price label and
 * an optional close button to the shared behaviour of JsImagePopupDialog. show lets the base class
 * run first and then sets each extra view's visibility from the same bean. Taps on the close
 * button report "close" through onTriggerAction(true, ...).
 */
package com.welmenex.androidapp.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.JsPopupWindowBean
import com.welmenex.androidapp.databinding.DialogH5CouponPopupBinding
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.welmenex.androidapp.view.SegmentImageView
import rx.functions.Action1

class JsCouponPopupDialog(ctx: Context) :
    JsImagePopupDialog<DialogH5CouponPopupBinding>(ctx) {

    override fun show(bean: JsPopupWindowBean?, callback: Action1<String>?) {
        super.show(bean, callback)
        val couponPriceTxt = bean?.extra?.couponPriceTxt
        // A null bean, null extra or empty text all hide the whole container instead of leaving a
        // blank label.
        if (TextUtils.isEmpty(couponPriceTxt)) {
            mViewBinding.textContainer.visibility = View.GONE
        } else {
            mViewBinding.textContainer.visibility = View.VISIBLE
            mViewBinding.text.text = couponPriceTxt
        }
        // Only an explicit true shows the button; false or null hides it.
        if (bean?.showClose == true) {
            mViewBinding.closeButton.visibility = View.VISIBLE
        } else {
            mViewBinding.closeButton.visibility = View.GONE
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Wrapped in DebouncedClickListener, unlike the plain listener in the default popup.
        mViewBinding.closeButton.setOnClickListener(DebouncedClickListener { onCloseClick(it) })
    }

    private fun onCloseClick(view: View) {
        onTriggerAction(true, "close")
    }

    override fun getTargetView(): SegmentImageView {
        return mViewBinding.ivContent
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_h5_coupon_popup
    }
}
