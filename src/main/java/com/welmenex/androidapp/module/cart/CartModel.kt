/*
 * Wraps the cart page's network calls as RxJava Observables and turns a fetched cart into a flat
 * list of ICartData rows for the page. Each request is subscribed on the IO scheduler and delivers
 * on the Android main thread. parseCartDataList builds the rows from the promotion bar, the
 * on-sale groups, the off-shelf section and a trailing collect row. On-sale selection is restored
 * from CartManager's stored ids and then written back to it. The price and settlement bodies read
 * the selected rows, and updateOnSaleGoods writes a price response back into those same row
 * objects.
 */
package com.welmenex.androidapp.module.cart

import com.welmenex.androidapp.bean.CartAddBean
import com.welmenex.androidapp.bean.CartListBean
import com.welmenex.androidapp.bean.CartOffshelfBean
import com.welmenex.androidapp.bean.CartPriceBean
import com.welmenex.androidapp.bean.CartSettlementBean
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean
import com.welmenex.androidapp.bean.ProductListBean
import com.welmenex.androidapp.bean.RecordParamsBean
import com.welmenex.androidapp.bean.cart.CartCollectData
import com.welmenex.androidapp.bean.cart.CartDividerData
import com.welmenex.androidapp.bean.cart.CartEmptyStateData
import com.welmenex.androidapp.bean.cart.CartFullReturnTipsData
import com.welmenex.androidapp.bean.cart.CartGuessLikeTitleData
import com.welmenex.androidapp.bean.cart.CartOffShelfDrawerData
import com.welmenex.androidapp.bean.cart.CartOffShelfGoodsData
import com.welmenex.androidapp.bean.cart.CartOffShelfGoodsTitleData
import com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData
import com.welmenex.androidapp.bean.cart.CartOnSaleGroupHeaderData
import com.welmenex.androidapp.bean.cart.ICartData
import com.welmenex.androidapp.bean.env.AppEnvManager
import com.welmenex.androidapp.bean.image.CornerType
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.callback.HttpResult
import com.welmenex.retrofit.callback.HttpResultV2
import okhttp3.FormBody
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Has no fields of its own; the only state it touches is the selection kept by CartManager, which
 * parseOnSaleGroupList and getSelectedIds read and write.
 */
class CartModel {

    // ==================== 网络请求方法 ====================

    /**
     * 获取购物车列表请求流
     * @param map 请求参数，值为空的参数会被忽略
     */
    fun getCartListObservable(map: Map<String, String?>): Observable<HttpResultV2<CartListBean?>> {
        // Entries with a null value are dropped before the call, so {"page":"1","sid":null} sends
        // only page; the request then runs on the IO scheduler and is observed on the main thread,
        // like every request method here.
        return RetrofitClientManager.getApiService()
            .cartListV2(map.filterValues { it != null }.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取失效商品列表请求流
     * @param listMode 列表模式
     */
    fun getOffshelfListObservable(listMode: Int): Observable<HttpResultV2<CartOffshelfBean?>> {
        return RetrofitClientManager.getApiService()
            .offshelfList(listMode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取猜你喜欢列表请求流
     * @param url 接口路径，拼接在 API 主机之后
     */
    fun getGuessLikeObservable(url: String): Observable<HttpResult<ProductInfoSugesstionBean?>> {
        // The host and url are joined by plain string concatenation with no separator added, so
        // url must supply its own leading slash if the host has no trailing one.
        return RetrofitClientManager.getApiService()
            .productOtherSugesstion(AppEnvManager.getInstance().apiHost + url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取购物车页记录参数请求流
     */
    fun getRecordParamsObservable(
        pid: String?,
        fromPage: String?,
        sourcePath: String?,
        sourceSubPath: String?,
        trackId: String?,
        pushId: String?
    ): Observable<HttpResult<RecordParamsBean?>> {
        // The page path is a fixed, already percent-encoded literal, so every call records against
        // the same page whatever the other, possibly null, arguments are.
        return RetrofitClientManager.getApiService()
            .recordParams("%2Fcart%2Findex", pid, fromPage, sourcePath,
                sourceSubPath, trackId, pushId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取加入购物车请求流
     */
    fun getAddCartObservable(id: Long, sid: String?): Observable<HttpResult<CartAddBean?>> {
        // The id is sent as its decimal string and sid is passed through even when null; the other
        // arguments are fixed literals.
        return RetrofitClientManager.getApiService()
            .cartAdd(id.toString(), "2", "cart",sid, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取加入心愿单请求流
     */
    fun getAddWishListObservable(pid: Long, sourcePath: String): Observable<HttpResult<String>> {
        return RetrofitClientManager.getApiService()
            .addWishList(pid, sourcePath)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取删除商品请求流
     */
    fun getDeleteGoodsObservable(id: Long): Observable<HttpResult<String>> {
        return RetrofitClientManager.getApiService()
            .deleteCart(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取商品到货提醒请求流
     */
    fun getCartGoodsArrivalRemindObservable(id: Long): Observable<HttpResultV2<String>> {
        return RetrofitClientManager.getApiService()
            .recomSubscribe(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 计算购物车商品价格请求流
     * @param body 请求参数
     */
    fun getCalcPriceObservable(body: FormBody): Observable<HttpResultV2<CartPriceBean>> {
        // The body is normally the result of buildPriceFormBody.
        return RetrofitClientManager.getApiService()
            .cartCalculatePrice(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 根据 url 获取 CartCollectData 请求流
     */
    fun getCartCollectObservable(url: String): Observable<HttpResult<CartCollectData?>> {
        // Unlike getGuessLikeObservable, the url is passed on unchanged, with no host prefix.
        return RetrofitClientManager.getApiService()
            .cartCollectData(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 结算请求流
     */
    fun getCartSettlementObservable(formBody: FormBody): Observable<HttpResult<CartSettlementBean?>> {
        // The body is normally the result of buildSettlementFormBody.
        return RetrofitClientManager.getApiService()
            .cartSettlement(formBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // ==================== 业务数据方法 ====================

    /**
     * 构建价格计算请求参数
     * @param cartDataList 购物车数据列表
     * @param voucherId 优惠券ID
     * @param extraParams 额外参数，值为空的参数会被忽略
     * @return FormBody 请求参数
     */
    fun buildPriceFormBody(
        cartDataList: List<ICartData>,
        voucherId: String = "",
        extraParams: Map<String, String?>
    ): FormBody {
        // Keys are numbered by position in this filtered list of selected on-sale rows, not in
        // cartDataList, so indices run from 0 to n-1 with no gaps.
        val onSaleGoods = filterSelectedOnSaleGoodsList(cartDataList)
        val builder = FormBody.Builder()
        onSaleGoods.forEachIndexed { index, cartOnSaleGoodsData ->
            val price = cartOnSaleGoodsData.prices
            // Uses the type of the first price entry and falls back to "plum" when prices is null
            // or empty, or when that type is null or empty, so prices=[{type:""}] gives "plum".
            val type = price?.getOrNull(0)?.type.takeUnless { it.isNullOrEmpty() } ?: "plum"
            // Each selected row adds four fields. For products 11 and 42 this sends
            // selectedIds[0]=11, selected_price[0][pid]=11, selected_price[0][price_type],
            // selected_price[0][sid], then the same four with index 1 for 42, and a null sid is
            // sent as an empty string.
            builder.add("selectedIds[$index]", (cartOnSaleGoodsData.product_id).toString())
                .add(
                    "selected_price[$index][pid]",
                    (cartOnSaleGoodsData.product_id).toString()
                )
                .add(
                    "selected_price[$index][price_type]",
                    type
                )
                .add(
                    "selected_price[$index][sid]",
                    cartOnSaleGoodsData.sid ?: ""
                )
        }
        // Always sent, as an empty value when no voucher is given.
        builder.add("selected_vid", voucherId)
        // The null check comes just before, so the !! cannot throw; OkHttp's add appends rather
        // than replaces, so an extra key equal to one added above would be sent twice.
        extraParams.filterValues { it != null }.forEach { builder.add(it.key, it.value!!) }
        return builder.build()
    }

    /**
     * 构建结算请求参数
     * @param cartDataList 购物车数据列表
     * @param voucherId 优惠券ID
     * @return FormBody 请求参数
     */
    fun buildSettlementFormBody(cartDataList: List<ICartData>, voucherId: String = ""): FormBody {
        // Picks the same selected on-sale rows as filterSelectedOnSaleGoodsList, in list order.
        val selectedOnSaleGoodsData = cartDataList.filterIsInstance<CartOnSaleGoodsData>().filter { it.selected }
        val builder = FormBody.Builder()
        // Uses pids rather than selectedIds, and takes price_type from select_black. It falls back
        // to "plum" only when that is null, so an empty string is sent as is, unlike the price
        // body.
        selectedOnSaleGoodsData.forEachIndexed { index, cartOnSaleGoodsData ->
            builder.add("pids[$index]", (cartOnSaleGoodsData.product_id).toString())
                .add(
                    "selected_price[$index][pid]",
                    (cartOnSaleGoodsData.product_id).toString()
                )
                .add(
                    "selected_price[$index][price_type]",
                    cartOnSaleGoodsData.select_black ?: "plum"
                )
                .add(
                    "selected_price[$index][sid]",
                    cartOnSaleGoodsData.sid ?: ""
                )
        }
        // voucher_id is always present and refer is always "cart".
        builder.add("voucher_id", voucherId)
        builder.add("refer", "cart")
        return builder.build()
    }

    /**
     * 解析购车页数据列表
     * @param cartListBean 购物车数据
     * @param expanded 失效栏目全部展示标志
     * @param minShowNum 失效栏目折叠时展示数量
     */
    fun parseCartDataList(cartListBean: CartListBean, expanded: Boolean, minShowNum: Int): MutableList<ICartData> {
        // Rows come out in a fixed order: the optional promotion bar, then on-sale rows or one
        // empty-state row, then the off-shelf section. A CartCollectData is always last, so the
        // result is never empty.
        val finalList: MutableList<ICartData> = mutableListOf()
        // 折扣横条
        val collectivePromotionBar = parseFullReturnTips(cartListBean)
        if (collectivePromotionBar != null) {
            finalList.add(collectivePromotionBar)
        }
        // 在售商品组列表
        finalList.addAll(parseOnSaleGroupList(cartListBean))
        // 失效商品列表
        finalList.addAll(parseOffShelfGoodsList(cartListBean, expanded, minShowNum))
        // 购车页引导链接部分
        val collectData = CartCollectData()
        // A new default CartCollectData is appended on every parse.
        finalList.add(collectData)
        return finalList
    }

    /**
     * 解析满返提示横条，内容为空时返回 null
     */
    private fun parseFullReturnTips(data: CartListBean): ICartData? {
        val collectivePromotionBar = data.collective_promotion_bar
        // Returns the bar object itself only when its contentList exists and has items; a null bar
        // or an empty list gives null, and no bar row is shown.
        return if (collectivePromotionBar?.contentList?.isNotEmpty() == true) collectivePromotionBar else null
    }

    /**
     * 过滤在售商品组列表
     */
    private fun parseOnSaleGroupList(data: CartListBean): List<ICartData> {
        val finalList = mutableListOf<ICartData>()
        val groupList = data.list
        // A null or empty group list yields one empty-state row, and the stored selection is
        // cleared as a side effect.
        if (groupList.isNullOrEmpty()) {
            // 购车页空状态数据
            val finalData = CartEmptyStateData()
            finalList.add(finalData)
            // 清空已选商品ID列表
            CartManager.clearSelection()
        } else {
            // 获取之前已选商品ID列表
            val previousSelection = CartManager.getSelectedIds()
            // 准备新选择ID集合
            val newSelectedIds = mutableSetOf<String>()
            // 商品组
            for ((index, groupData) in groupList.withIndex()) {
                // 最后一个商品组标志
                val isLast = (index == groupList.size - 1)
                // 商品组标题标志
                val isGroupTitle = groupData.icon_txt.isNullOrEmpty().not()
                        || groupData.icon.isNullOrEmpty().not()
                // 商品组标题，icon或icon_txt存在，就填充商品组标题模块
                if (isGroupTitle) {
                    // The header row is added only when icon_txt or icon is non-empty; otherwise
                    // the group's products are shown as separate cards.
                    val cartOnSaleGroupHeaderData = CartOnSaleGroupHeaderData(groupData)
                    finalList.add(cartOnSaleGroupHeaderData)
                }
                // A null cart_product gives no product rows, so a titled group can then show only
                // its header.
                val cartProductList = groupData.cart_product?.toList() ?: emptyList()
                // 商品列表
                for ((index, cartProduct) in cartProductList.withIndex()) {
                    // 恢复之前的勾选状态
                    val productId = cartProduct.product_id.toString()
                    // Selection is restored by product id string, so a product not in the previous
                    // selection, including a newly added one, always starts unselected.
                    cartProduct.selected = previousSelection.contains(productId)
                    // 记录新的选择状态
                    if (cartProduct.selected) {
                        // Only ids of products present in this response and selected are
                        // collected, so saving them drops ids of products that have left the cart.
                        newSelectedIds.add(productId)
                    }
                    // 单本商品组
                    val isSingleGoods = (index == 0 && index == (cartProductList.size - 1))
                    // 最后一个商品
                    val isLastCartProduct = (index == (cartProductList.size - 1))
                    // Shapes the card rows. A single product gets BOTTOM under a header, otherwise
                    // ALL, and is always followed by a divider, even in the last group. A titled
                    // group of 3 gives NONE, NONE, BOTTOM, plus a divider unless it is the last
                    // group. An untitled group gives ALL with a divider after every product.
                    if (isSingleGoods) {
                        cartProduct.cornerType = if (isGroupTitle) CornerType.BOTTOM else CornerType.ALL
                        finalList.add(cartProduct)
                        // 分割线
                        finalList.add(CartDividerData())
                    }else {
                        if (isGroupTitle) {
                            // 末尾商品
                            if (isLastCartProduct) {
                                cartProduct.cornerType = CornerType.BOTTOM
                                finalList.add(cartProduct)
                                // 最后商品组，不留白
                                if (!isLast) {
                                    // 分割线
                                    finalList.add(CartDividerData())
                                }
                            } else {
                                cartProduct.cornerType = CornerType.NONE
                                finalList.add(cartProduct)
                            }
                        }else {
                            cartProduct.cornerType = CornerType.ALL
                            finalList.add(cartProduct)
                            // 分割线
                            finalList.add(CartDividerData())
                        }
                    }
                    // 有标题的商品组只有末尾商品保留下边距
                    if (isGroupTitle) {
                        // Every product gets 15dp top space. In a titled group only the last
                        // product keeps 15dp bottom space, and the others get 0 so the rows join
                        // into one card; untitled products get 15dp on both sides.
                        cartProduct.topSpace = DensityUtils.dpToPx(15f)
                        val bottomSpace = if (isLastCartProduct) DensityUtils.dpToPx(15f) else 0
                        cartProduct.bottomSpace = bottomSpace
                    }else {
                        cartProduct.topSpace = DensityUtils.dpToPx(15f)
                        cartProduct.bottomSpace = DensityUtils.dpToPx(15f)
                    }
                }
            }
            // 保存清理后的已选商品ID列表
            CartManager.saveSelection(newSelectedIds)
        }
        return finalList
    }

    /**
     * 获取在售商品列表数量
     */
    fun getOnSaleGoodsCount(cartDataList: List<ICartData>): Int = filterOnSaleGoodsList(cartDataList).size

    /**
     * 获取在售商品列表
     */
    fun filterOnSaleGoodsList(cartDataList: List<ICartData>): List<CartOnSaleGoodsData> =
        cartDataList.filterIsInstance<CartOnSaleGoodsData>()

    /**
     * 获取选中的在售商品列表
     */
    fun filterSelectedOnSaleGoodsList(cartDataList: List<ICartData>): List<CartOnSaleGoodsData> =
        cartDataList.filterIsInstance<CartOnSaleGoodsData>().filter { it.selected }

    /**
     * 是否全选在售商品
     */
    fun isOnSaleGoodsAllSelected(cartDataList: List<ICartData>): Boolean {
        // An empty on-sale list returns false, so a cart with no on-sale goods never reads as all
        // selected.
        val onSaleGoodsDataList = filterOnSaleGoodsList(cartDataList)
        return onSaleGoodsDataList.isNotEmpty() && onSaleGoodsDataList.all { it.selected }
    }

    /**
     * 过滤猜你喜欢列表
     */
    fun parseGuessLikeGoodsList(
        isFirstPage: Boolean,
        offsetIndex: Int,
        bean: ProductInfoSugesstionBean
    ): MutableList<ICartData> {
        val goodsList = bean.models
        // An empty models list returns an empty list, with no title even on the first page. A null
        // models list carries on, so the first page then holds only the title row.
        if (goodsList != null && goodsList.isEmpty()) return mutableListOf()
        val finalList = mutableListOf<ICartData>()
        // 猜你喜欢模块占位符
        if (isFirstPage) {
            finalList.add(CartGuessLikeTitleData())
        }
        // 重新设置position
        goodsList.orEmpty().forEachIndexed { index, productInfoSugesstionBean ->
            productInfoSugesstionBean.position = index + offsetIndex
        }
        // Positions were rewritten on the bean objects just above as index plus offsetIndex, so
        // with offset 20 the items get 20, 21 and so on.
        finalList.addAll(goodsList.orEmpty())
        return finalList
    }

    /**
     * 过滤失效商品列表
     */
    private fun parseOffShelfGoodsList(data: CartListBean, isShowAll: Boolean, firstLoadNum: Int): List<ICartData> {
        val offShelfDataList = data.offshelfList
        if (offShelfDataList.isNullOrEmpty()) {
            return emptyList()
        }
        // 默认四角圆角
        offShelfDataList.forEach {
            // Every off-shelf item starts with all four corners rounded; only the folded layout
            // below changes the last shown item.
            it.cornerType = CornerType.ALL
        }
        val offShelfCount = offShelfDataList.size
        val finalList = mutableListOf<ICartData>()
        // 失效商品模块占位符
        val offShelfGoodsTitle = CartOffShelfGoodsTitleData(offShelfCount)
        finalList.add(offShelfGoodsTitle)
        // 数量超过折叠展示数量时展示折叠入口
        if (firstLoadNum > 0 && firstLoadNum < offShelfCount) {
            if (isShowAll) {
                finalList.addAll(offShelfDataList)
            } else {
                // 失效商品列表
                finalList.add(offShelfDataList[0])
                // Adds a divider before each of items 1 to firstLoadNum-1, so dividers appear only
                // in the collapsed layout.
                for (index in 1 until firstLoadNum) {
                    // 分割线
                    finalList.add(CartDividerData())
                    finalList.add(offShelfDataList[index])
                }
            }
            (finalList.last() as? CartOffShelfGoodsData)?.cornerType = CornerType.TOP
            // 折叠入口
            finalList.add(
                CartOffShelfDrawerData(isShowAll)
            )
        }else {
            finalList.addAll(offShelfDataList)
        }
        return finalList
    }

    /**
     * 根据价格数据更新在售商品价格及商品组优惠文案
     * @param cartDataList 购物车数据列表
     * @param priceBean 价格数据
     */
    fun updateOnSaleGoods(cartDataList: List<ICartData>, priceBean: CartPriceBean) {
        cartDataList.filterIsInstance<CartOnSaleGoodsData>().forEach {
            val productId = it.product_id.toString()
            // A product missing from the response gets an empty price string and a null calculated
            // item, which overwrites any earlier value. The rows are updated in place, so the
            // caller's list reflects the change without a rebuild.
            val afterCalcPrice = priceBean.prices?.get(productId) ?: ""
            it.after_calc_on_hand_price = afterCalcPrice
            val itemData = priceBean.cart_list_product_map?.get(productId)
            it.cart_product_from_calculate_price = itemData
        }
        cartDataList.filterIsInstance<CartOnSaleGroupHeaderData>().forEach {
            // Discount text is looked up by the group id string; a missing entry sets both
            // activeContent and active_sale_product_url to empty strings.
            val groupId = it.groupData.group_id.toString()
            val discountData = priceBean.discountTextMap?.get(groupId)
            it.groupData.activeContent = discountData?.txt ?: ""
            it.groupData.active_sale_product_url = discountData?.url ?: ""
        }
    }

    /**
     * 获取已选商品ID列表
     */
    fun getSelectedIds(): String {
        // Joins the stored ids with a comma after each one, including the last, so {"11","42"}
        // gives "11,42," and an empty selection gives an empty string. The order follows the set's
        // iteration order.
        val builder = StringBuilder()
        CartManager.getSelectedIds().forEach { builder.append(it).append(",") }
        return builder.toString()
    }
}
