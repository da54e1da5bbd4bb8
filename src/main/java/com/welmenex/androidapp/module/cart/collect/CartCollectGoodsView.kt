/*
 * A cart tile for one on-sale goods item: it inflates its own bound layout, sizes itself and its
 * image to a quarter of the usable screen width, and fills brand, price and condition from the
 * data. Tapping the tile, behind a debounce, opens the product page for the item's id and sends
 * click events carrying the given source path.
 */
package com.welmenex.androidapp.module.cart.collect

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.ProductInfoRouterData
import com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData
import com.welmenex.androidapp.bean.image.CornerType
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.ViewCartCollectGoodsBinding
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CartCollectGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding: ViewCartCollectGoodsBinding

    /**
     * Width shared by the tile and its square image: the screen width minus 25dp, split four ways
     * with integer division; e.g. 1080px and 75px for 25dp give 1005 / 4 = 251px.
     */
    private val mPhotoSize = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(25f)) / 4

    init {
        // Attaching to this FrameLayout gives the layout root its layout params, which setData
        // then changes in place.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_cart_collect_goods,
            this,
            true
        )
    }

    @SensorsDataInstrumented
    private fun onItemClick(data: CartOnSaleGoodsData, sourcePath: String?, view: View) {
        val routerData = ProductInfoRouterData()
        routerData.productId = data.product_id.toString()
        IntentRouter.openProductInfo(context, routerData, null)
        UmStatUtil.trackWith(
            UmStatUtil.ELEMENT_CLICK, "PageName" to "购物袋", UmStatUtil.PRODUCT_ID to data.product_id.toString(),
            UmStatUtil.SOURCE_PATH to sourcePath, UmStatUtil.TITLE to "购物袋-我的收藏模块"
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun setData(data: CartOnSaleGoodsData, sourcePath: String?) {
        mBinding.root.layoutParams.width = mPhotoSize//父布局的宽
        mBinding.goodsImage.layoutParams.width = mPhotoSize//图片宽高
        mBinding.goodsImage.layoutParams.height = mPhotoSize
        // The listener captures this call's data and source path, so each rebind replaces the
        // previous tap target.
        mBinding.root.setOnClickListener(DebouncedClickListener { view: View ->
            onItemClick(data, sourcePath, view)
        })
        ImageLoader.getEngine()
            .loadRadiusImage(mBinding.goodsImage, data.photo_url, 8f, CornerType.ALL)
        mBinding.brandName.text = data.brand_name
        // The HTML entity renders the yen sign shown in front of the price.
        mBinding.priceSymbol.text = Html.fromHtml("&yen")
        mBinding.price.text = data.displayPrice
        mBinding.conditionLevel.text = data.conditionLevel
        mBinding.conditionLevel.visibility = if (data.conditionLevel.isNullOrEmpty()) GONE else VISIBLE
    }
}
