/*
 * A FrameLayout that inflates a product card layout and, on each setData call, binds one
 * ProductListBean either as an ad banner (when its id is empty) or as a product card. setData
 * stores the list context (type, vfm, sid, source paths) and the cart proxy and callback in
 * fields. The click handlers in the companion object later read those fields back through the view
 * to build routing data and analytics reports, so setData must run before any click is handled.
 * The type string sets the image margin, the routing parameters, which overlay actions are
 * offered, and the page title used in reports.
 */
package com.welmenex.androidapp.module.product

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.ProductInfoRouterData
import com.welmenex.androidapp.bean.ProductListBean
import com.welmenex.androidapp.bean.image.CornerType
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.ViewProductCardBinding
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.module.mine.MyFragmentV2
import com.welmenex.androidapp.module.product.view.ProductOverlayView
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.welmenex.androidapp.utils.glide.GlideImageLoader
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.callback.HttpResultV2
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.ralsavex.welmenex.module.logger.AppLogger

/**
 * 商品卡片视图
 * 封装商品列表中单个商品卡片的所有UI和交互逻辑
 * 通过setData()一体化设置所有数据和回调
 */
open class ProductCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once at construction with attachToParent true, so the card layout becomes this
     * FrameLayout's child; every later bind reuses the same child views.
     */
    private val binding: ViewProductCardBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_product_card, this, true)

    // 业务数据字段
    private var adapterPosition: Int? = null
    /**
     * Empty until setData runs. It is compared against fixed values such as "product", "mine",
     * "search", "search_result_guess_like" and "type_cart_guess_like" to choose layout, routing
     * and reporting behaviour.
     */
    private var type: String = ""
    private var list_sort: String = ""
    private var vfm: String = ""
    private var sid: String = ""
    private var sourcePath: String = ""
    private var sourceSubPath: String = ""

    // 回调接口
    private var overlayProxy: ICartProxy? = null
    /**
     * Invoked only when the card sits on the cart guess-like list or the mine page, after opening
     * product details or the similar-items page.
     */
    private var intoProductInfoCallback: MyFragmentV2.ActionCallback? = null

    // 布局参数
    private var horizontalMarginDp: Int = 0

    /**
     * 一体化设置数据、布局参数和回调
     */
    open fun setData(
        position: Int,
        item: ProductListBean,
        type: String,
        list_sort: String,
        vfm: String,
        sid: String,
        sourcePath: String,
        sourceSubPath: String,
        overlayProxy: ICartProxy,
        intoProductInfoCallback: MyFragmentV2.ActionCallback
    ) {
        // 保存业务数据
        this.adapterPosition = position
        this.type = type
        this.list_sort = list_sort
        this.vfm = vfm
        this.sid = sid
        this.sourcePath = sourcePath
        this.sourceSubPath = sourceSubPath
        this.overlayProxy = overlayProxy
        this.intoProductInfoCallback = intoProductInfoCallback

        // 计算动态参数
        horizontalMarginDp = if (TextUtils.equals(type, "type_cart_guess_like")) 16 else 12

        // The padding of 3dp on each side and 6dp at the bottom is applied before the ad/product
        // branch, so both kinds of cell get the same spacing.
        binding.rootLayout.setPadding(
            DensityUtils.dpToPx(3f),
            0,
            DensityUtils.dpToPx(3f),
            DensityUtils.dpToPx(6f)
        )

        // 根据商品ID判断是广告还是商品
        if (TextUtils.isEmpty(item.id)) {
            // 广告
            binding.adView.visibility = VISIBLE
            // The view can be rebound from ad to product and back, so both branches set the
            // visibility of both parts rather than relying on an earlier state.
            binding.productRootLayout.visibility = GONE

            // An ad cell takes one column's width plus 119dp, so its height follows the product
            // cards in the same row. Example: a 1080px screen at 3x density with horizontalMarginDp 12
            // gives (1080 - 36) / 2 = 522px, and the height is 522 + 357 = 879px.
            val width =
                (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(horizontalMarginDp.toFloat())) / 2
            // Only the height is computed; the ad image fills the parent's width.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                width + DensityUtils.dpToPx(119f)
            )
            binding.adView.layoutParams = params

            // When photo_url is empty, no image load is issued for this bind.
            if (!TextUtils.isEmpty(item.photo_url)) {
                ImageLoader.getEngine().loadUrlImage(binding.adView, item.photo_url)
            }

            // With no target_url, the click listener is cleared and no ad impression is reported.
            // A listener from an earlier binding of this view does not remain.
            if (!TextUtils.isEmpty(item.target_url)) {
                // track_id is read from the target URL's query string and is null when the
                // parameter is absent.
                val uri = Uri.parse(item.target_url)
                val trackId = uri.getQueryParameter("track_id")

                // On the product details page the title is fixed. Elsewhere it comes from the
                // URL's sourcePath parameter and may be null, and the sub title below follows the
                // same rule.
                val pageTitle: String? = if (TextUtils.equals(type, "product")) {
                    "商品详情页"
                } else {
                    uri.getQueryParameter("sourcePath")
                }

                val subPageTitle: String? =
                    if (TextUtils.equals(type, "product")) {
                        "商品详情页"
                    } else {
                        uri.getQueryParameter("sourceSubPath")
                    }

                // The lambda captures the item, trackId and titles computed during this bind, so
                // the click report uses the values from the moment the ad was bound.
                binding.adView.setOnClickListener { onBannerClick(this, item, trackId, pageTitle, subPageTitle, it) }

                // The impression is reported on every setData call that binds an ad with a
                // target_url, so rebinding the same ad reports it again.
                UmStatUtil.reportAdBannerView(
                    item.id,
                    trackId,
                    pageTitle,
                    subPageTitle
                )
            } else {
                binding.adView.setOnClickListener(null)
            }
            // Ad cells stop here, so the product listeners and overlay actions below are never set
            // for them.
            return
        }

        // 商品卡片
        binding.productRootLayout.visibility = VISIBLE
        binding.adView.visibility = GONE
        // The image is square, with sides of half the screen width after the horizontal margins.
        // horizontalMarginDp is 16 for the cart guess-like list and 12 elsewhere.
        val width = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(horizontalMarginDp.toFloat())) / 2
        // Example: a 1080px screen at 3x density on the cart guess-like list (16dp, which is 48px)
        // gives (1080 - 48) / 2 = 516, so the image is 516 by 516px.
        val params = RelativeLayout.LayoutParams(width, width)
        binding.imageView.layoutParams = params

        // 加载商品图片
        val isOutOfStockDialog = TextUtils.equals(type, "product_out_stock_dialog")
        // Only this branch changes the decorative icons' visibility. In the out-of-stock dialog
        // the image is loaded with an 8 radius on the top corners only.
        if (isOutOfStockDialog) {
            // 无货弹窗模式：顶部圆角 + 隐藏装饰图标
            binding.leftDecorImageView.visibility = GONE
            binding.rightDecorImageView.visibility = GONE
            ImageLoader.getEngine().loadRadiusImage(
                binding.imageView,
                item.photo_url,
                8f,
                CornerType.TOP
            )
        } else {
            // 普通模式
            ImageLoader.getEngine().loadUrlImage(binding.imageView, item.photo_url)
        }

        // The live icon is shown only when both live_banner and its style are present; either null
        // hides it.
        if (item.live_banner != null) {
            // 直播商品处理
            val liveBanner = item.live_banner
            if (liveBanner.style != null) {
                // 显示直播图标
                binding.liveIconView.visibility = VISIBLE

                // 根据直播banner样式设置尺寸
                val liveParams = binding.liveIconView.layoutParams
                // The width and height come from the style values converted by pxToDpScaled and
                // are written into the icon's existing layout params object.
                liveParams.width = DensityUtils.pxToDpScaled(
                    context,
                    liveBanner.style.width
                )
                liveParams.height = DensityUtils.pxToDpScaled(
                    context,
                    liveBanner.style.height
                )

                // 加载直播图标
                GlideImageLoader.loadSizedImage(
                    context,
                    binding.liveIconView,
                    liveBanner.style.url
                )
            } else {
                binding.liveIconView.visibility = GONE
            }
        } else {
            binding.liveIconView.visibility = GONE
        }

        // 处理活动标签
        val actImgConf = item.act_img_conf
        // The activity tag needs both a config and a non-empty image; otherwise it is hidden.
        if (actImgConf != null && !TextUtils.isEmpty(actImgConf.image)) {
            // 显示活动标签
            binding.actImageView.visibility = VISIBLE

            // 加载活动图片
            GlideImageLoader.loadRoundedCorners(context, binding.actImageView, 3, actImgConf.image)
        } else {
            binding.actImageView.visibility = GONE
        }

        // 绑定底部信息
        binding.bottomView.setData(item)


        // Sets the status badge from item.status; see logicOnSellTag for the mapping.
        logicOnSellTag(item)



        // 模特上身图引导标签
        if (item.image_guide == 1) {
            // The guide tag is shown only when image_guide equals 1. Its click passes setData's
            // parameters directly, which hold the same values as the fields saved above.
            binding.bannerTagContainer.visibility = VISIBLE
            GlideImageLoader.loadResourceSized(
                context,
                binding.bannerTagImageView,
                R.drawable.ic_bannertag_right
            )
            binding.bannerTagContainer.setOnClickListener(DebouncedClickListener { v ->
                onGuideTagClick(
                    item,
                    type,
                    vfm,
                    sid,
                    list_sort,
                    this,
                    v
                )
            })
        } else {
            binding.bannerTagContainer.visibility = GONE
        }

        // 设置卡片交互
        binding.productRootLayout.setOnLongClickListener { v ->
            onLongPressCard(this, item, v)
        } // 长按显示过度层
        // Clicks are wrapped in DebouncedClickListener. The card and the live icon both lead to
        // product details, differing only in the isLive flag passed to intoProduct.
        binding.productRootLayout.setOnClickListener(DebouncedClickListener { v ->
            // 点击卡片移除覆盖层并前往商品详情
            onCardClick(this, item, v)
        }) // 点击卡片移除覆盖层并前往详情
        binding.liveIconView.setOnClickListener(DebouncedClickListener { v ->
            // 点击直播图标前往商详并隐藏引导标签
            onLiveBannerClick(
                this,
                item,
                v
            )
        }) // 点击直播图标跳商详

        // 设置半透明过度层的按钮点击事件
        binding.overlayLayout.setManualCloseAction { removeOverlayView(false) } // 关闭蒙层
        // "Not interested" is always offered. The repeat-recommendation and irrelevant-to-search
        // actions are mutually exclusive: search pages get the irrelevant action and every other
        // page gets the repeat action, each receiving null for the one it lacks.
        binding.overlayLayout.setNotInterestAction { v ->
            onNotInterestClick(
                item,
                this,
                v
            )
        } // 商品不感兴趣
        binding.overlayLayout.setRepeatRecommendAction(if (inSearchResultPage()) null else ({ v: ProductOverlayView ->
            onRepeatRecommendClick(
                item,
                this,
                v
            )
        })) // 商品重复推荐
        binding.overlayLayout.setIrrelevantAction(if (inSearchResultPage()) ({ v: ProductOverlayView ->
            onIrrelevantClick(
                item,
                this,
                v
            )
        }) else null) // 搜索词无关
        // The callback passed here is setData's non-null parameter, so onFindSimilarClick can call
        // it without a null check.
        binding.overlayLayout.setFindSimilarAction { v ->
            onFindSimilarClick(
                this,
                item,
                intoProductInfoCallback,
                v
            )
        } // 找相似
    }

    /**
     * "sold" shows 已抢光, and "sendback" or "offshelf" show 已下架, both on the same oval background.
     * "tosubscribe" shows 可预约 on a different background. Any other status, including null, hides
     * the badge.
     */
    private fun logicOnSellTag(item: ProductListBean) {
        if (item.status == "sold") {
            binding.sellerTextView.text = "已抢光"
            binding.sellerTextView.visibility = VISIBLE
            binding.sellerTextView.setBackgroundResource(R.drawable.productinfo_shape_oval)
        } else if (item.status == "sendback" || item.status == "offshelf") {
            binding.sellerTextView.text = "已下架"
            binding.sellerTextView.visibility = VISIBLE
            binding.sellerTextView.setBackgroundResource(R.drawable.productinfo_shape_oval)
        } else {
            if (item.status == "tosubscribe") {
                binding.sellerTextView.setText("可预约")
                binding.sellerTextView.setVisibility(VISIBLE)
                binding.sellerTextView.setBackgroundResource(R.drawable.productinfo_item_shape_oval)
            } else {
                binding.sellerTextView.setVisibility(GONE)
            }
        }
    }

    /**
     * 展示过度层
     * @param overlay 过度层
     */
    private fun showOverlayView(overlay: ProductOverlayView) {
        // The overlay receives the adapter position, or -1 if setData has not stored one.
        overlay.showAt(if (adapterPosition != null) adapterPosition!! else -1)
        // The proxy records this overlay as the current one, which is what removeOverlayView later
        // asks it to close.
        overlayProxy?.updateCurrentOverlayView(overlay)
    }

    /**
     * 前往商详页
     * @param product 商品
     * @param isLive 商详页是否联系主播 非直播商品不联系主播
     */
    private fun intoProduct(product: ProductListBean, isLive: Boolean) {
        // Example: type "mine" gives sourcePath "/my/index" and trackId 猜你喜欢. Only "search"
        // forwards the stored list_sort. "search_result_guess_like" and every other type fall to
        // the last branch with all three values empty.
        val sourcePath: String?
        val listSort: String?
        val trackId: String?
        if (TextUtils.equals(type, "product")) {
            sourcePath = "/product/view"
            listSort = ""
            trackId = "/product/view"
        } else if (TextUtils.equals(type, "mine")) {
            sourcePath = "/my/index"
            listSort = ""
            trackId = "猜你喜欢"
        } else if (TextUtils.equals(type, "search")) {
            sourcePath = ""
            listSort = list_sort
            trackId = ""
        } else {
            sourcePath = ""
            listSort = ""
            trackId = ""
        }
        val productInfoRouterData = ProductInfoRouterData()
        productInfoRouterData.productId = product.getId()
        // The position is appended after a colon. For example, vfm "home" with product position 3
        // gives "home:3".
        productInfoRouterData.vfm = this.vfm + ":" + product.getPosition()
        productInfoRouterData.sid = this.sid
        productInfoRouterData.viewFrom = ""
        productInfoRouterData.sourcePath = sourcePath
        productInfoRouterData.sourceSubPath = ""
        productInfoRouterData.trackId = trackId
        productInfoRouterData.productType = ""
        productInfoRouterData.productS = ""
        productInfoRouterData.listSort = listSort
        productInfoRouterData.bannerTag = ""
        // 是否直播
        if (isLive && product.live_banner != null && product.live_banner
                .style != null
        ) {
            // haveTalk is set only for live-icon clicks (isLive true) when the product has a live
            // style; card clicks never set it.
            productInfoRouterData.setHaveTalk(product.live_banner.style.haveTalk)
        }
        // The overlay is closed with removeItem false, keeping the item, before the product
        // details screen opens.
        removeOverlayView(false)
        IntentRouter.openProductInfo(context, productInfoRouterData, null)

        // 进入商详回调
        if (intoProductInfoCallback != null) {
            // The callback fires only on the cart guess-like list and the mine page, even though
            // it is stored for every type.
            if (isCartPage() || inMinePage()) {
                intoProductInfoCallback!!.onAction()
            }
        }
    }

    /**
     * 是否是购物车猜你喜欢
     * @return Boolean
     */
    private fun isCartPage(): Boolean {
        return TextUtils.equals(type, "type_cart_guess_like")
    }

    /**
     * 是否是我的页面
     * @return Boolean
     */
    private fun inMinePage(): Boolean {
        return TextUtils.equals(type, "mine")
    }

    /**
     * 是否是商品详情页
     * @return Boolean
     */
    private fun inProductInfoPage(): Boolean {
        // The out-of-stock dialog counts as the product details page, so both give the same page
        // title.
        return TextUtils.equals(type, "product")
                || TextUtils.equals(
            type,
            "product_out_stock_dialog"
        )
    }

    /**
     * 是否是搜索结果页
     * @return Boolean
     */
    private fun inSearchResultPage(): Boolean {
        return TextUtils.equals(type, "search_result_guess_like")
                || TextUtils.equals(type, "search")
    }

    /**
     * The checks run in order: mine, product details, cart, then search, with null for any other
     * type. This property feeds the overlay reports and is separate from the local pageTitle built
     * for ads in setData.
     */
    private val pageTitle: String?
        /**
         * 获取当前商品卡片所在页面标题
         */
        get() {
            if (inMinePage()) {
                return "我的页面"
            } else if (inProductInfoPage()) {
                return "商品详情页"
            } else if (isCartPage()) {
                return "购物袋"
            } else if (inSearchResultPage()) {
                return "搜索结果页"
            }
            return null
        }

    /**
     * 移除过度层
     */
    private fun removeOverlayView(removeItem: Boolean) {
        // This does nothing before setData has stored a proxy. The not-interested handlers pass
        // true, while navigation and long press pass false.
        if (overlayProxy != null) overlayProxy!!.removeCurrentOverlayView(removeItem)
    }

    /**
     * 商品卡不感兴趣
     * @param productId 商品ID
     * @param type
     * 不感兴趣的具体原因  1-商品不感兴趣    2-商品重复推荐 3-和搜索词无关
     */
    private fun reportCancel(productId: String, type: Int) {
        // The request runs on the IO scheduler and delivers its result on the main thread. Success
        // and failure are only logged, and the overlay has already been removed by the caller
        // before this request starts.
        RetrofitClientManager.getApiService().productNoStock(productId, type)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { result: HttpResultV2<String>? ->
                    AppLogger.info(
                        "",
                        "商品卡不感兴趣上报成功: {0}",
                        result
                    )
                },
                { error: Throwable -> logReportCancelError(error) }
            )
    }

    /**
     * The handlers are static and receive the card as a parameter, reading its private fields and
     * binding through it. The lambdas in setData pass this for that reason.
     */
    companion object {

        /**
         * 直播商品直播按钮点击
         */
        @SensorsDataInstrumented
        private fun onLiveBannerClick(
            view: ProductCardView,
            product: ProductListBean,
            responseView: View
        ) {
            // Passing true lets intoProduct forward the live style's haveTalk value.
            view.intoProduct(product, true)
            view.binding.bannerTagContainer.visibility = GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(responseView)
        }

        /**
         * 商品不感兴趣
         * @param product  商品
         * @param view 商品卡
         * @param overlay 过度层
         */
        private fun onNotInterestClick(
            product: ProductListBean,
            view: ProductCardView,
            overlay: ProductOverlayView
        ) {
            // The order is: report the click with the card's page title and source paths, ask the
            // proxy to remove the overlay and the item, then send reason code 1 to the server.
            UmStatUtil.reportProductElementClick(
                product.id,
                view.pageTitle,
                null,
                view.sourcePath,
                view.sourceSubPath,
                "商品卡片不感兴趣浮层-商品不感兴趣"
            )
            view.removeOverlayView(true)
            view.reportCancel(product.id, 1)
        }

        /**
         * 商品重复推荐
         */
        private fun onRepeatRecommendClick(
            product: ProductListBean,
            view: ProductCardView,
            overlay: ProductOverlayView
        ) {
            // The same sequence as the not-interested handler, with reason code 2. It is reachable
            // only outside search pages.
            UmStatUtil.reportProductElementClick(
                product.id,
                view.pageTitle,
                null,
                view.sourcePath,
                view.sourceSubPath,
                "商品卡片不感兴趣浮层-商品重复推荐"
            )
            view.removeOverlayView(true)
            view.reportCancel(product.id, 2)
        }

        /**
         * 和搜索词无关
         */
        private fun onIrrelevantClick(
            product: ProductListBean, view: ProductCardView,
            overlay: ProductOverlayView
        ) {
            // Reason code 3. Only search pages register this action.
            UmStatUtil.reportProductElementClick(
                product.id,
                view.pageTitle,
                null,
                view.sourcePath,
                view.sourceSubPath,
                "商品卡片不感兴趣浮层-和搜索词无关"
            )
            view.removeOverlayView(true)
            view.reportCancel(product.id, 3)
        }

        /**
         * 找相似处理逻辑
         */
        private fun onFindSimilarClick(
            view: ProductCardView,
            product: ProductListBean,
            intoProductInfoCallback: MyFragmentV2.ActionCallback,
            overlay: ProductOverlayView
        ) {
            // The overlay is closed without removing the item, then similar_url is opened. The
            // callback follows the same cart/mine rule as intoProduct.
            view.removeOverlayView(false)
            IntentRouter.openWebUrlInContext(view.context, product.similar_url)

            // 进入商详回调
            if (view.isCartPage() || view.inMinePage()) {
                intoProductInfoCallback.onAction()
            }
        }

        private fun logReportCancelError(throwable: Throwable) {
            AppLogger.e("", "商品卡不感兴趣上报失败: {0}", throwable)
        }

        /**
         * Banner点击处理逻辑 前往目标链接
         */
        @SensorsDataInstrumented
        private fun onBannerClick(
            view: ProductCardView,
            product: ProductListBean,
            trackId: String?,
            pageTitle: String?,
            subPageTitle: String?,
            responseView: View
        ) {
            // trackId and the titles are the values captured when the ad was bound, not values
            // re-read from the card.
            view.removeOverlayView(false)
            IntentRouter.openTargetUrl(view.context, product.target_url)
            UmStatUtil.reportProductElementClickWithArea(
                product.id,
                trackId,
                pageTitle,
                subPageTitle
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(responseView)
        }

        /**
         * 模特上身图引导标签点击 前往商详页
         */
        @SensorsDataInstrumented
        private fun onGuideTagClick(
            product: ProductListBean,
            sourcePathType: String?,
            vfm: String,
            sid: String?,
            listSort: String?,
            view: ProductCardView,
            responseView: View?
        ) {
            // The tag click is always reported under fixed list-page names, whatever the card's
            // type.
            UmStatUtil.reportProductTagClick(
                product.id,
                "商品列表页",
                "商品列表页_点击模特上身图引导标签"
            )
            // This mirrors intoProduct's mapping but has no "search" branch. listSort is forwarded
            // for every type, and sourceSubPath is always empty.
            val sourcePath: String?
            val sourceSubPath: String?
            val trackId: String?
            if (TextUtils.equals(sourcePathType, "product")) {
                sourcePath = "/product/view"
                sourceSubPath = ""
                trackId = "/product/view"
            } else if (TextUtils.equals(sourcePathType, "mine")) {
                sourcePath = "/my/index"
                sourceSubPath = ""
                trackId = "猜你喜欢"
            } else {
                sourcePath = ""
                sourceSubPath = ""
                trackId = ""
            }
            val productInfoRouterData = ProductInfoRouterData()
            productInfoRouterData.productId = product.getId()
            productInfoRouterData.vfm = "$vfm:${product.getPosition()}"
            productInfoRouterData.sid = sid
            productInfoRouterData.sourcePath = sourcePath
            productInfoRouterData.sourceSubPath = sourceSubPath
            productInfoRouterData.trackId = trackId
            // The tag is shown only when image_guide is 1, so bannerTag is always "1" here.
            productInfoRouterData.bannerTag = product.image_guide.toString()
            productInfoRouterData.listSort = listSort
            view.removeOverlayView(false)
            // Unlike intoProduct, which passes null, this call passes 0 as the last argument.
            IntentRouter.openProductInfo(view.context, productInfoRouterData, 0)
            // Both this and the card and live-icon clicks hide the guide tag after opening product
            // details.
            view.binding.bannerTagContainer.visibility = GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(responseView)
        }

        /**
         * 商品长按事件
         */
        private fun onLongPressCard(
            view: ProductCardView,
            product: ProductListBean,
            clickView: View
        ): Boolean {
            // The overlay the proxy currently tracks is closed before this card's overlay is shown
            // and registered, then the popup view is reported.
            view.removeOverlayView(false)
            val overlay = view.binding.overlayLayout
            view.showOverlayView(overlay)
            UmStatUtil.reportPopupViewWithSpu(
                view.pageTitle,
                product.id,
                "商品卡片不感兴趣浮层",
                null,
                view.sourcePath,
                view.sourceSubPath
            )
            // Returning true consumes the long press, so Android does not also deliver a click to
            // the card.
            return true
        }

        /**
         * 商品正常点击事件
         */
        @SensorsDataInstrumented
        private fun onCardClick(view: ProductCardView, product: ProductListBean, responseView: View) {
            // Normal card clicks pass isLive false, so haveTalk is never set from this path.
            view.intoProduct(product, false)
            view.binding.bannerTagContainer.visibility = GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(responseView)
        }
    }
}
