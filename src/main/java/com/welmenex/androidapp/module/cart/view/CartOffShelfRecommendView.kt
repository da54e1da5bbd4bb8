/*
 * Renders one cart card for an off-shelf product, with its photo, brand, series or category,
 * status and sale tips, a subscribe-to-arrival button and up to three similar products in a
 * horizontal list. Call setData before anything else: it stores the proxy and tracking info, then
 * runs each update step in turn. Most steps set their views in both branches, so binding new data
 * to a reused view leaves nothing from the earlier item. Long-pressing the card or any list item
 * shows the cover action view and hands it to the proxy, and tapping the cover hides it again.
 * Exposure is reported at most once per data object.
 */
package com.welmenex.androidapp.module.cart.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.CartListBean
import com.welmenex.androidapp.bean.JsJumpSaData
import com.welmenex.androidapp.bean.ProductInfoRouterData
import com.welmenex.androidapp.bean.cart.CartOffShelfGoodsData
import com.welmenex.androidapp.bean.image.CornerType
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.ViewCartOffshelfRecommendBinding
import com.welmenex.androidapp.databinding.ViewCartOffshelfRecommendItemBinding
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CartOffShelfRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnLongClickListener {


    /**
     * Created before the binding exists and attached to the list in init; setData replaces its
     * items each time.
     */
    private val adapter = InnerAdapter()
    /**
     * Null until setData runs, so onLongClick uses a safe call and only shows the cover before
     * then.
     */
    private var proxy: ICartProxy? = null
    /**
     * Captured when setData runs and read later, when the subscribe button is tapped.
     */
    private var saInfo: JsJumpSaData? = null

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this FrameLayout.
     */
    private val viewBinding: ViewCartOffshelfRecommendBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_cart_offshelf_recommend,
            this,
            true
        )

    init {
        viewBinding.rvRecommendGoods.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.rvRecommendGoods.adapter = adapter
        // Long-pressing the card background opens the cover action view through onLongClick.
        viewBinding.root.setOnLongClickListener(this)
        // Tapping the cover only hides it; showing it again needs another long press.
        viewBinding.coverActionView.setOnClickListener {
            it.visibility = View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: CartOffShelfGoodsData, proxy: ICartProxy) {
        this.proxy = proxy
        this.saInfo = proxy.getSaInfo()
        viewBinding.coverActionView.setData(data, proxy)
        // 商品视图
        ImageLoader.getEngine().loadRadiusImage(viewBinding.ivGoodsPhoto, data.photo_url, 4f)
        // Example: when shouldAddMargin is true the photo gets 7dp of padding on every side,
        // otherwise 0, which resets any padding left by an earlier item.
        val padding = if (data.shouldAddMargin()) {
            mPhotoPadding
        } else {
            0
        }
        viewBinding.ivGoodsPhoto.setPadding(padding, padding, padding, padding)
        // Rebuilt on each call so the tap opens the product currently bound, not an earlier one.
        viewBinding.vGoodsLayout.setOnClickListener(DebouncedClickListener {
            openProductDetail(data, it)
        })
        // 相似商品
        adapter.setData(data.recom_list?.list?.take(3) ?: emptyList())
        adapter.notifyDataSetChanged()
        // 品牌
        viewBinding.tvBrandName.text = data.brand_name
        // 背景
        updateBackground(data)
        // 系列
        updateSeriesInfo(data)
        // 商品状态
        updateGoodsStatus(data)
        // 跳转链接信息
        updateMoreLinkInfo(data)
        // 在售标签
        updateOnSaleTips(data)
        // 订阅状态
        updateSubscribeState(data, proxy)
        // 上报打点
        reportModularShow(data, proxy)
    }

    /**
     * Initialised during construction, before any setData call, and also read by the inner
     * adapter.
     */
    private val mPhotoPadding = DensityUtils.dpToPx(7f)

    /**
     * show_button must be exactly 1 for the button to show; any other value hides it and returns
     * before any listener is set.
     */
    private fun updateSubscribeState(data: CartOffShelfGoodsData, proxy: ICartProxy) {
        if (data.show_button != 1) {
            viewBinding.tvSubscribe.visibility = GONE
            return
        }

        viewBinding.tvSubscribe.visibility = VISIBLE
        // Once subscribed, the button is greyed and its listener removed, so it cannot be tapped
        // again.
        if (data.recom_subscribe == 1) {
            viewBinding.tvSubscribe.text = "已订阅到货提醒"
            viewBinding.tvSubscribe.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.view_cart_goods_off_shelf_btn_unable
                )
            )
            viewBinding.tvSubscribe.setTextColor(context.getColor(R.color.CCCCCC))
            viewBinding.tvSubscribe.setOnClickListener(null)
        } else {
            viewBinding.tvSubscribe.text = "订阅到货提醒"
            viewBinding.tvSubscribe.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.view_cart_goods_off_shelf_btn_able
                )
            )
            viewBinding.tvSubscribe.setTextColor(context.getColor(R.color.N0D0E15))
            viewBinding.tvSubscribe.setOnClickListener(DebouncedClickListener {
                UmStatUtil.trackWith(
                    UmStatUtil.ELEMENT_CLICK,
                    "PageName" to "购物袋",
                    UmStatUtil.PRODUCT_ID to data.product_id.toString(),
                    UmStatUtil.SOURCE_PATH to this.saInfo?.sourcePath,
                    UmStatUtil.SOURCE_SUB_PATH to this.saInfo?.sourceSubPath,
                    UmStatUtil.TITLE to "购物袋-订阅到货提醒按钮"
                )
                // On success the flag is set on the data object and the method runs again, moving
                // the button into its subscribed state without reloading the cart; on failure the
                // button is left unchanged.
                proxy.goodsArrivalRemind(data.product_id) { succeed ->
                    if (succeed) {
                        data.recom_subscribe = 1
                        updateSubscribeState(data, proxy)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            })
        }
    }

    private fun updateOnSaleTips(data: CartOffShelfGoodsData) {
        // Null and empty tips both hide the label.
        if (data.tips.isNullOrEmpty()) {
            viewBinding.tvOnSaleTips.visibility = GONE
        } else {
            viewBinding.tvOnSaleTips.visibility = VISIBLE
            viewBinding.tvOnSaleTips.text = data.tips
        }
    }

    private fun updateMoreLinkInfo(data: CartOffShelfGoodsData) {
        // Set on every bind, so a long press on the link also opens the cover action view.
        viewBinding.tvMore.setOnLongClickListener(this)
        val url = data.recom_list?.url
        // INVISIBLE rather than GONE keeps the link's space in the layout when there is no url.
        if (url.isNullOrEmpty()) {
            viewBinding.tvMore.visibility = View.INVISIBLE
            viewBinding.tvMore.setOnClickListener(null)
        } else {
            viewBinding.tvMore.visibility = View.VISIBLE
            viewBinding.tvMore.setOnClickListener(DebouncedClickListener {
                openLink(url, it)
            })
        }
    }

    private fun updateGoodsStatus(data: CartOffShelfGoodsData) {
        viewBinding.tvGoodsStatus.text = data.statusZH
        // An empty status hides the label; the text is still set first.
        viewBinding.tvGoodsStatus.visibility = if (data.statusZH.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun updateSeriesInfo(data: CartOffShelfGoodsData) {
        // Falls back to category_name when series_name is null or empty.
        viewBinding.tvSeriesName.text = if (data.series_name.isNullOrEmpty()) {
            data.category_name
        } else {
            data.series_name
        }
    }

    private fun openLink(url: String, view: View) {
        IntentRouter.openLinkUrl(context, url)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun updateBackground(data: CartOffShelfGoodsData) {
        // Only CornerType.TOP gets the top-rounded background; every other value gets fully
        // rounded corners.
        if (data.cornerType == CornerType.TOP) {
            viewBinding.root.setBackgroundResource(R.drawable.shape_white_top_8_bg)
        } else {
            viewBinding.root.setBackgroundResource(R.drawable.shape_white_corner_8)
        }
    }

    /**
     * Returning true consumes the long press. The proxy is given the cover view so it can track
     * which one is currently open.
     */
    override fun onLongClick(v: View?): Boolean {
        viewBinding.coverActionView.visibility = View.VISIBLE
        proxy?.updateCurrentActionView(viewBinding.coverActionView)
        return true
    }

    private fun openProductDetail(data: CartOffShelfGoodsData, v: View) {
        val router = ProductInfoRouterData()
        router.productId = data.product_id.toString()
        router.sid = data.sid
        IntentRouter.openProductInfo(v.context, router, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 上报失效商品相似推荐卡片的曝光，每条数据只上报一次
     */
    private fun reportModularShow(data: CartOffShelfGoodsData, proxy: ICartProxy) {
        // The flag lives on the data object, so rebinding the same object does not report again,
        // but a new object from a refreshed list reports again.
        if (data.reported) {
            return
        }
        data.reported = true

        // recom_first_tip of 1 selects the similar-recommendation title; any other value selects
        // the new-arrivals title.
        val moduleName = if (data.recom_first_tip == 1) {
            "购物袋-失效商品相似推荐卡片"
        } else {
            "购物袋-失效商品相似商品上新卡片"
        }

        // Reads the tracking info fresh from the proxy instead of the saInfo field.
        val saData = proxy.getSaInfo()
        UmStatUtil.trackWith(
            UmStatUtil.MODULAR_SHOW,
            UmStatUtil.PRODUCT_ID to data.product_id.toString(),
            "PageName" to "购物袋",
            UmStatUtil.SOURCE_PATH to saData.sourcePath,
            UmStatUtil.SOURCE_SUB_PATH to saData.sourceSubPath,
            UmStatUtil.TITLE to moduleName
        )
    }

    private inner class InnerAdapter : AdvancedAdapter<InnerAdapter.InnerHolder, CartListBean.Recom>() {

        /**
         * Width available for the three items: the screen width less 142dp.
         */
        val mTotalWidth = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(142f)

        /**
         * Gap between items when three 68dp items share mTotalWidth across two gaps. Example: a
         * 1080px screen at density 3 gives 1080 − 426 = 654px, and (654 − 612) / 2 = 21px.
         */
        val mPadding = ((mTotalWidth - DensityUtils.dpToPx(68f) * 3) / 2f).toInt()

        override fun onCreateAdvanceViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewBinding = DataBindingUtil.inflate<ViewCartOffshelfRecommendItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_cart_offshelf_recommend_item,
                parent,
                false
            )
            return InnerHolder(viewBinding)
        }

        override fun onBindAdvanceViewHolder(holder: InnerHolder, position: Int) {
            val item = getItem(position)
            ImageLoader.getEngine().loadRadiusImage(holder.viewBinding.ivGoodsPhoto, item.photo_url, 4f)
            val padding = if (item.shouldAddMargin()) {
                mPhotoPadding
            } else {
                0
            }
            holder.viewBinding.ivGoodsPhoto.setPadding(padding, padding, padding, padding)
            // The tag shows only when is_match_pangu_rule_id equals 1.
            holder.viewBinding.ivGoodsTag.visibility = if (item.is_match_pangu_rule_id == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The currency symbol comes from an HTML entity rather than a plain string.
            holder.viewBinding.tvPriceSymbol.text = Html.fromHtml("&yen")
            holder.viewBinding.tvPrice.text = item.displayPrice

            // Long-pressing an item opens the same cover action view as the card itself.
            holder.viewBinding.root.setOnLongClickListener(this@CartOffShelfRecommendView)
            holder.viewBinding.root.setOnClickListener(DebouncedClickListener {
                openRecomProduct(item, it)
            })
            // The first item has no left padding and each later one has mPadding, so the row spans
            // mTotalWidth. Setting it on every bind clears padding left on a reused holder.
            holder.viewBinding.root.setPadding(if (position == 0) 0 else mPadding, 0, 0, 0)
        }

        private fun openRecomProduct(recom: CartListBean.Recom, view: View) {
            val data = ProductInfoRouterData()
            data.productId = recom.product_id.toString()
            data.sid = recom.sid
            IntentRouter.openProductInfo(view.context, data, null)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }


        /**
         * Holds the item binding so the bind step can reach its views directly.
         */
        inner class InnerHolder(val viewBinding: ViewCartOffshelfRecommendItemBinding) : AdvancedAdapter.ViewHolder(viewBinding.root) {

            override fun getAdpPosition(): Int {
                // Subtracts the adapter's header rows so the position counts data items only.
                return absoluteAdapterPosition - getHeaderCount()
            }
        }
    }
}
