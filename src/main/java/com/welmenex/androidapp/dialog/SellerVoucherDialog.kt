/*
 * Shows a seller-page pop image from a MsgPop, sized by its w and h, and closes when the image is
 * tapped.
 */
package com.welmenex.androidapp.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import com.welmenex.androidapp.bean.SellerModelBean
import com.welmenex.androidapp.utils.glide.GlideImageLoader

/**
 * 卖家页活动弹窗: 按服务端给的宽高展示活动图，点击关闭
 */
class SellerVoucherDialog(private val activity: Activity) : Dialog(activity) {

    fun showMsgPop(msgPop: SellerModelBean.MsgPop?) {
        // A null pop shows nothing.
        msgPop ?: return
        val image = ImageView(activity)
        image.setOnClickListener { dismiss() }
        // Zero or negative sizes fall back to WRAP_CONTENT; for example, w=600 and h=0 give a view
        // 600 pixels wide with wrapped height.
        val width = if (msgPop.w > 0) msgPop.w else ViewGroup.LayoutParams.WRAP_CONTENT
        val height = if (msgPop.h > 0) msgPop.h else ViewGroup.LayoutParams.WRAP_CONTENT
        // Each call replaces the content with a new ImageView.
        setContentView(image, ViewGroup.LayoutParams(width, height))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        GlideImageLoader.load(activity, image, msgPop.img_url)
        show()
    }
}
