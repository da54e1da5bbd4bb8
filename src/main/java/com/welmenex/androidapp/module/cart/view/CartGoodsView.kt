/*
 * Base product card built in code rather than from XML. It is a padded horizontal row holding a
 * checkbox, a fixed square image, and a weighted info column with brand, two-line name, price with
 * a status label beside it, and a reminder line. The checkbox, status and reminder views start
 * hidden and are only reachable through the public Views holder. setData fills image, brand, name
 * and price and makes a tap open product details. showCornerType chooses the rounded background
 * for the card's place in its group.
 */
package com.welmenex.androidapp.module.cart.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.CartListBean
import com.welmenex.androidapp.bean.ProductInfoRouterData
import com.welmenex.androidapp.bean.image.CornerType
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener

/**
 * 购物车商品卡片基类：勾选框、商品图、品牌、名称、价格、状态与右下按钮；点击打开商品详情
 */
open class CartGoodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 卡片上的各个子视图 */
    class Views(context: Context) {
        val root = LinearLayout(context)
        val vSelect = CheckBox(context)
        val ivGoods = ImageView(context)
        val tvBrand = TextView(context)
        val tvName = TextView(context)
        val tvPrice = TextView(context)
        val tvStatus = TextView(context)
        val tvRemind = TextView(context)
    }

    /**
     * Public, so code outside this class can reach and fill each child view directly.
     */
    val mBinding = Views(context)

    init {
        // Both sizes go through DensityUtils.dpToPx once at construction: 12 for the padding on
        // all four sides, 90 for the image's width and height.
        val pad = DensityUtils.dpToPx(12f)
        val image = DensityUtils.dpToPx(90f)
        val info = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val priceRow = LinearLayout(context)
        mBinding.tvBrand.setTextColor(Color.parseColor("#0D0E15"))
        mBinding.tvName.maxLines = 2
        priceRow.addView(mBinding.tvPrice)
        priceRow.addView(mBinding.tvStatus)
        info.addView(mBinding.tvBrand)
        info.addView(mBinding.tvName)
        info.addView(priceRow)
        info.addView(mBinding.tvRemind)
        mBinding.vSelect.visibility = GONE
        mBinding.tvStatus.visibility = GONE
        mBinding.tvRemind.visibility = GONE
        mBinding.root.setPadding(pad, pad, pad, pad)
        mBinding.root.addView(mBinding.vSelect)
        mBinding.root.addView(mBinding.ivGoods, LinearLayout.LayoutParams(image, image))
        // Width 0 with weight 1 gives the info column all the width left after the checkbox and
        // the image, so long names wrap within two lines instead of squeezing the image.
        mBinding.root.addView(info, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(mBinding.root)
    }

    /** 按所在分组位置切圆角背景 */
    fun showCornerType(cornerType: CornerType?) {
        // A null cornerType, or any value not listed, falls to the background rounded on all
        // corners.
        mBinding.root.setBackgroundResource(
            when (cornerType) {
                CornerType.NONE -> R.drawable.shape_white
                CornerType.TOP -> R.drawable.shape_top_corner_8_white
                CornerType.BOTTOM -> R.drawable.shape_bottom_corner_8_white
                else -> R.drawable.shape_corner_8_white
            }
        )
    }

    open fun setData(data: CartListBean.CartProduct, proxy: ICartProxy) {
        ImageLoader.getEngine().loadUrlImage(mBinding.ivGoods, data.photo_url)
        mBinding.tvBrand.text = data.brand_name
        // name_v1 is preferred; when it is null or empty, name is shown instead.
        mBinding.tvName.text = if (data.name_v1.isNullOrEmpty()) data.name else data.name_v1
        mBinding.tvPrice.text = data.sale_price
        // The listener is replaced on every bind, so a recycled card opens the product of its
        // latest data, not of an earlier row.
        mBinding.root.setOnClickListener(DebouncedClickListener {
            IntentRouter.openProductInfo(context, ProductInfoRouterData().apply {
                // The numeric product_id is converted to a string for the router data, and sid is
                // carried along with it.
                productId = data.product_id.toString()
                sid = data.sid
            }, null)
        })
    }
}
