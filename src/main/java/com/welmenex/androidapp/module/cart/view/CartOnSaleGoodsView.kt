/*
 * Binds one on-sale cart item into a card built on CartGoodsView, and setData must be called for
 * each bind. It syncs the checkbox with the item's selected flag, picks which price to show, sets
 * the corner background and shows tags, an activity image and a countdown. The checkbox listener
 * keeps the bound data and proxy. On a user tap it writes data.selected and reports the change to
 * the proxy, so the later price choice follows that flag.
 */
package com.welmenex.androidapp.module.cart.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.CartListBean
import com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData
import com.welmenex.androidapp.bean.image.CornerType
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.bean.image.ImageScene
import com.welmenex.androidapp.module.cart.ICartProxy
import com.ralsavex.welmenex.module.core.utils.DimenUtils
import com.welmenex.androidapp.view.PriceTextView
import kotlin.jvm.JvmOverloads

/**
 * Description: 购物车 - 在售商品卡片
 */
class CartOnSaleGoodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    CartGoodsView(context, attrs, defStyleAttr) {
    /**
     * This runs after the CartGoodsView constructor, so the checkbox and space ids must already be
     * in the view tree; a missing id makes the cast throw.
     */
    init {
        (findViewById<View>(R.id.checkbox) as CheckBox).visibility = VISIBLE
        (findViewById<View>(R.id.space) as Space).visibility = GONE
    }

    private fun handleSelectChange(
        data: CartOnSaleGoodsData, proxy: ICartProxy, compoundButton: CompoundButton?, b: Boolean
    ) {
        // Only a touch counts. When setData sets isChecked in code, the listener from an earlier
        // bind is still attached, and this guard stops it from writing to that earlier item.
        if (compoundButton!!.isPressed) {
            data.selected = b
            proxy.onGoodsCheckedChanged(data, b)
        }
    }

    /**
     * 设置活动图片
     */
    private fun setActivityImg(infoLines: CartListBean.InfoLines?) {
        // A null info_lines or an empty URL hides the image. Otherwise the server size is divided
        // by 3 and treated as dp, so a width of 60 gives 20dp.
        if (TextUtils.isEmpty(infoLines?.left_img_url)) {
            (findViewById<View>(R.id.actImg) as ImageView).visibility = GONE
        } else {
            (findViewById<View>(R.id.actImg) as ImageView).visibility = VISIBLE
            // If layoutParams is null, the image keeps its current size and is still loaded.
            if ((findViewById<View>(R.id.actImg) as ImageView).layoutParams != null) {
                (findViewById<View>(R.id.actImg) as ImageView).layoutParams.width = DimenUtils.dp2px(
                    infoLines!!.left_img_width / 3f
                )
            }
            if ((findViewById<View>(R.id.actImg) as ImageView).layoutParams != null) {
                (findViewById<View>(R.id.actImg) as ImageView).layoutParams.height = DimenUtils.dp2px(
                    infoLines!!.left_img_height / 3f
                )
            }

            ImageLoader.getEngine().loadUrlImage(
                ImageScene.DEFAULT, findViewById<View>(R.id.actImg) as ImageView, infoLines!!.left_img_url
            )
        }
    }

    private fun setBackgroundCorner(cornerType: CornerType?) {
        // A null cornerType throws here. Any constant other than NONE, TOP or BOTTOM gets all four
        // corners rounded.
        val backgroundResource: Int = when (cornerType!!) {
            CornerType.NONE -> R.drawable.shape_white

            CornerType.TOP -> R.drawable.shape_top_corner_8_white

            CornerType.BOTTOM -> R.drawable.shape_bottom_corner_8_white

            else -> R.drawable.shape_corner_8_white
        }
        (findViewById<View>(R.id.root) as RelativeLayout).setBackgroundResource(backgroundResource)
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: CartOnSaleGoodsData, proxy: ICartProxy) {
        // The shared card fields are bound first, and the on-sale parts are set on top of them.
        super.setData(data, proxy)
        setBackgroundCorner(data.cornerType)

        (findViewById<View>(R.id.checkbox) as CheckBox).isChecked = data.selected
        (findViewById<View>(R.id.checkbox) as CheckBox)
            .setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
                handleSelectChange(
                    data, proxy, compoundButton, isChecked
                )
            }

        var price: String? = null

        // Prices are tried in priority order. The recalculated price is used only while the item
        // is selected, then the on-hand price, then the discount price, and sale_price is the last
        // fallback.
        if (data.selected && !TextUtils.isEmpty(data.after_calc_on_hand_price)) {
            price = data.after_calc_on_hand_price
        } else if (data.on_hand_price != null && !TextUtils.isEmpty(data.on_hand_price?.price)) {
            price = data.on_hand_price?.price
        } else if (!TextUtils.isEmpty(data.discount_price.toString())) {
            price = data.discount_price.toString()
        } else {
            price = data.sale_price.toString()
        }

        (findViewById<View>(R.id.price) as PriceTextView).text = price

        // The chosen price is compared with the text salePrice already holds. If both read "99",
        // showing the same value twice is pointless, so priceLayout is hidden.
        if (TextUtils.equals(
                price, (findViewById<View>(R.id.salePrice) as PriceTextView).text.toString()
            )
        ) {
            (findViewById<View>(R.id.priceLayout) as LinearLayout).visibility = GONE
        } else {
            (findViewById<View>(R.id.priceLayout) as LinearLayout).visibility = VISIBLE
        }

        // 标签
        val tag_list_v1 = data.tag_list_v1
        // With a null tag list, setTagList is skipped, and the tag views keep whatever state they
        // had before.
        if (tag_list_v1 != null) {
            setTagList(tag_list_v1)
        }

        // 活动图片
        setActivityImg(data.info_lines)

        // 倒计时
        if (data.info_lines != null) {
            (findViewById<View>(R.id.timeText) as CartProductCardTimeView
                    ).setData(data.info_lines) { proxy.refreshCart("商品倒计时结束") }
        } else {
            (findViewById<View>(R.id.timeText) as CartProductCardTimeView).stopCountdown()
            (findViewById<View>(R.id.timeText) as CartProductCardTimeView).visibility = GONE
        }
    }
}
