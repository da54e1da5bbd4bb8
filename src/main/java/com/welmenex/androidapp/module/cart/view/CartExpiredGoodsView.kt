/*
 * Shows a cart item whose offer has timed out, reusing the parent cart goods layout and adding a
 * re-add button. setData lets the parent bind the shared fields first, then adds the re-add click,
 * tags, activity image, countdown and price-drop tip. When the countdown ends, the proxy is asked
 * to refresh the cart.
 */
package com.welmenex.androidapp.module.cart.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.CartListBean
import com.welmenex.androidapp.bean.cart.CartExpiredGoodsData
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.bean.image.ImageScene
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.track.sensors.SensorsTracker
import com.ralsavex.welmenex.module.core.utils.DimenUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener

class CartExpiredGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CartGoodsView(context, attrs, defStyleAttr) {

    init {
        // The re-add button is made visible once, at construction; setData only attaches its click
        // handler.
        findViewById<LinearLayout>(R.id.reAddCart).visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: CartExpiredGoodsData, proxy: ICartProxy) {
        super.setData(data, proxy)
        // Each bind replaces the previous listener, so a reused view re-adds and tracks the item
        // it currently shows.
        findViewById<LinearLayout>(R.id.reAddCart).setOnClickListener(DebouncedClickListener {
            proxy.reAddCart(data)
            SensorsTracker.trackProductClick(
                "购物袋",
                "cart",
                "cart",
                "购物车超时",
                data.sid,
                data.product_id.toString()
            )
        })
        data.tag_list_v1?.let { setTagList(it) }
        setActivityImg(data.info_lines)
        data.info_lines?.let {
            findViewById<CartProductCardTimeView>(R.id.timeText).setData(it) { proxy.refreshCart("商品倒计时结束") }
        }

        // Setting GONE in the else branch hides a tip left over from an earlier bind of a reused
        // view.
        if (!TextUtils.isEmpty(data.reduce_price_tip)) {
            mBinding.text4.visibility = View.VISIBLE
            mBinding.text4.text = data.reduce_price_tip
        } else mBinding.text4.visibility = View.GONE
    }

    /**
     * 设置活动商品
     */
    private fun setActivityImg(infoLines: CartListBean.InfoLines?) {
        val actImg = findViewById<ImageView>(R.id.actImg)
        // A null infoLines also lands here, so the !! below is reached only with non-null
        // infoLines.
        if (TextUtils.isEmpty(infoLines?.left_img_url)) {
            actImg.visibility = View.GONE
        } else {
            actImg.visibility = View.VISIBLE
            // Widths and heights are divided by 3 before dp conversion, so a width of 90 becomes
            // 30dp.
            actImg.layoutParams?.width = DimenUtils.dp2px(infoLines!!.left_img_width / 3f)
            actImg.layoutParams?.height = DimenUtils.dp2px(infoLines.left_img_height / 3f)
            ImageLoader.getEngine().loadUrlImage(ImageScene.DEFAULT, actImg, infoLines.left_img_url)
        }
    }
}
