/*
 * Shows a voucher image in dialog_voucher_received. When the stamp is tapped, it dismisses and
 * then calls onReceive.
 */
package com.welmenex.androidapp.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.SellerVoucherListBean
import com.welmenex.androidapp.utils.glide.GlideImageLoader

/**
 * 卖家优惠券领取弹窗: 展示券图，点击领取章后关闭并交给 onReceive
 */
class VoucherReceivedDialog(private val activity: Activity, private val onReceive: () -> Unit) : Dialog(activity) {

    fun showVouchers(bean: SellerVoucherListBean?) {
        setContentView(R.layout.dialog_voucher_received)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Prefers the first voucher's act_img. When the data list or that field is null, or the
        // list is empty, image_url is used instead, and a null bean gives null.
        val image = bean?.data?.firstOrNull()?.act_img ?: bean?.image_url
        GlideImageLoader.load(activity, findViewById<ImageView>(R.id.ivVoucherImage), image)
        findViewById<ImageView>(R.id.ivVoucherStamp).setOnClickListener {
            dismiss()
            onReceive()
        }
        show()
    }
}
