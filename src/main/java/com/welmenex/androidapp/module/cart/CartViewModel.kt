/*
 * Holds the cart screen's state in LiveData fields and fills them from network calls made through
 * CartModel. refreshCart is the main path: it zips the cart list, the first off-shelf page and the
 * reporting parameters, then builds the bound item list and runs, in order, the favorites fetch,
 * the select-all status, the price calculation, the cart count refresh and the first
 * guess-you-like page. Each selection change is copied into CartManager, clears the chosen voucher
 * and recalculates the price, and the price result is enriched before it is posted. Guess-you-like
 * paging is gated by two flags and cached, so that rebuilding the off-shelf drawer can append it
 * again. injectDependencies should run before refreshCart, because both the refresh and the price
 * requests read the tracking fields it sets.
 */
package com.welmenex.androidapp.module.cart

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.welmenex.androidapp.base.BaseViewModel
import com.welmenex.androidapp.bean.CartAddBean
import com.welmenex.androidapp.bean.CartListBean
import com.welmenex.androidapp.bean.CartOffshelfBean
import com.welmenex.androidapp.bean.CartPriceBean
import com.welmenex.androidapp.bean.CartSettlementBean
import com.welmenex.androidapp.bean.EventAddCart
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean
import com.welmenex.androidapp.bean.RecordParamsBean
import com.welmenex.androidapp.bean.cart.CartCollectData
import com.welmenex.androidapp.bean.cart.CartOffShelfGoodsTitleData
import com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData
import com.welmenex.androidapp.bean.cart.ICartData
import com.welmenex.androidapp.module.common.SharedSingletonModel
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.router.UrlConstants
import com.welmenex.androidapp.utils.AppContextHolder
import com.welmenex.androidapp.utils.EventBusUtils
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.SettingsHelper
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.utils.UrlUtils
import com.welmenex.androidapp.utils.UserSession
import com.welmenex.retrofit.callback.HttpResult
import com.welmenex.retrofit.callback.HttpResultV2
import com.welmenex.retrofit.callback.ResultSub
import com.welmenex.retrofit.callback.ResultSubV2
import com.welmenex.retrofit.exception.NetException
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CartViewModel : BaseViewModel() {


    val loadingState = MutableLiveData<Boolean>()      //通用加载态
    val succeedState = MutableLiveData<Boolean>()      //通用成功失败态
    val cartListBean = MutableLiveData<CartListBean?>() //购物车数据返回结果
    val cartPriceBean = MutableLiveData<CartPriceBean?>() //购物车价格数据返回结果
    /**
     * Holds a mixed list: on-sale goods, a favorites block, an off-shelf title and its items, and
     * guess-you-like items appended at the end. Several methods change this list in place and then
     * assign it again so that observers are notified.
     */
    val cartDataList = MutableLiveData<MutableList<ICartData>>() //购物车绑定数据
    val isAllGoodsChecked = MutableLiveData<Boolean>() //商品是否全选
    val cartGoodsCount = MutableLiveData<Int>()        // 在售商品个数
    val notifyChanged = MutableLiveData<Boolean>()  // 全局刷新Flag
    val scrollToPosition = MutableLiveData<Int>()   // 要滚动到的位置
    val recordParams = MutableLiveData<RecordParamsBean>()   // 上报参数
    val cartAddBean = MutableLiveData<CartAddBean?>() // 重新加购的返回结果


    /**
     * Set together with sid from the record-params result inside refreshCart's zip. This happens
     * before guess-you-like loading is enabled, so fetchGuessLike always puts the latest values
     * into its URL.
     */
    private var vfm: String? = null                              //埋点参数

    private var sid: String? = null                              //埋点参数


    //埋点vm数据
    private var trackId: String? = ""                    //埋点参数
    /**
     * These tracking fields are set only by injectDependencies. A refresh may replace them with
     * values from a pending jump URL, but only in local copies, so refreshPrice keeps sending the
     * stored values.
     */
    private var sourcePath: String? = ""                 //埋点参数
    private var sourceSubPath: String? = ""              //埋点参数

    // 优惠券
    private var selectVoucherId: String = ""     //优惠券ID

    /**
     * productId and fromPage are only passed to the record-params request in refreshCart.
     */
    private var fromPage: String? = null         //来源页
    private var productId: String? = null        //商品ID
    /**
     * Cleared at the start of every refresh and set again only when a pending jump URL is
     * consumed. When it is non-empty it is appended to the guess-you-like URL.
     */
    private var pushId: String? = null           //推送ID


    private val cartModel = CartModel()   //购物车数据构建器

    //猜你喜欢相关字段
    private var isLoadingGuessLike = false        //猜你喜欢是否正在加载，不要同时多次请求
    private var enableLoadGuessLike = false       //猜你喜欢是否允许加载
    /**
     * Reset to collapsed on every refresh except the one that follows a successful delete, so
     * deleting an item keeps the drawer as it was.
     */
    private var offShelfDrawerExpanded = false    //下架抽屉是否展开
    private var guessLikeSubs: Subscription? = null        //请求猜你喜欢订阅器
    private var guessLikePage = 1                             //猜你喜欢页码
    /**
     * Needed because parseCartDataList rebuilds the list without guess-you-like items.
     * switchOffShelfDrawer appends this cache again, and each successful refresh empties it.
     */
    private var guessLikeCacheList = mutableListOf<ICartData>()//猜你喜欢商品列表缓存

    fun getGuessLikeVfm(): String? {
        return vfm
    }

    fun getGuessLikeSid(): String? {
        return sid
    }

    /**
     * Returns the LiveData's own list when one exists, so changes made to it also change the
     * current value. When the value is null, the returned list is a new empty list and is not
     * stored.
     */
    private fun getCurrCartDataList(): MutableList<ICartData> {
        return cartDataList.value ?: mutableListOf()  //当前购物车数据列表
    }

    private fun getOnSaleGoodsCount(): Int {
        return cartModel.getOnSaleGoodsCount(getCurrCartDataList())
    }

    /**
     * 重新加购
     *
     * @param id 商品ID
     */
    fun addCart(id: Long, sid: String?) {
        AppLogger.info("", "重新加购: $id")
        cartModel.getAddCartObservable(id, sid)
            .subscribe(object : ResultSub<CartAddBean?>() {
                override fun onFiled(e: NetException) {
                    AppLogger.warn("", "重新加购异常: {0}", e.message)
                    cartAddBean.postValue(null)
                    ToastUtils.showShortToast("重新加购失败")
                }

                override fun onSuccess(result: HttpResult<CartAddBean?>?) {
                    if (result != null && result.isSuccess) {
                        AppLogger.info("", "重新加购成功")
                        cartAddBean.postValue(result.data)
                        CartManager.addSelected(id.toString())
                        EventBusUtils.postSafely(EventAddCart.create(id.toString()))
                    } else {
                        AppLogger.warn("", "重新加购失败: {0}", result)
                        cartAddBean.postValue(null)
                        ToastUtils.showShortToast("重新加购失败")
                    }
                }
            })
    }


    /**
     * 移至收藏
     *
     * @param id 商品ID
     */
    fun addWishList(id: Long, sourcePath: String) {
        // Result handling is left to CartWishListObserver, which receives this view model so it
        // can act on the cart afterwards.
        AppLogger.info("", "移至收藏: $id")
        loadingState.postValue(true)

        // doOnEach runs for onNext, onError and onCompleted, so the loading indicator is cleared
        // whether the request succeeds or fails.
        cartModel.getAddWishListObservable(id, sourcePath).doOnEach {
            loadingState.postValue(false)
        }.subscribe(CartWishListObserver(id, this@CartViewModel))
    }

    /**
     * 获取选中的在售商品图片列表
     */
    fun getSelectedProductPhotos(): List<String> {
        // Only on-sale items whose selected is exactly true are counted, and items with a null
        // photo_url are dropped. The list can therefore be shorter than the number of selected
        // items.
        return getCurrCartDataList()
            .filterIsInstance<CartOnSaleGoodsData>()
            .filter { it.selected == true }
            .mapNotNull { it.photo_url }
    }

    /**
     * 请求下单
     *
     */
    fun requestSettlement() {
        AppLogger.info("", "请求结算: $selectVoucherId")

        // The whole bound list is passed, and buildSettlementFormBody decides which items go into
        // the order.
        val goodsDataList = cartDataList.value ?: listOf()
        val body = cartModel.buildSettlementFormBody(
            goodsDataList,
            selectVoucherId
        )

        loadingState.postValue(true)
        cartModel.getCartSettlementObservable(body).doOnEach {
            loadingState.postValue(false)
        }.subscribe(object : ResultSub<CartSettlementBean?>() {
            override fun onFiled(exception: NetException?) {
                ToastUtils.showShortToast("结算失败")
                AppLogger.e("", "请求结算异常: {0}", exception?.message)
            }

            override fun onSuccess(res: HttpResult<CartSettlementBean?>?) {
                val data = res?.data
                if (res == null || data == null || !res.isSuccess) {
                    AppLogger.e("", "请求结算失败: {0}", JsonUtils.toJson(res))
                    // The server's message is shown when it is present; otherwise the default text
                    // is shown.
                    val toastMessage = res?.message
                    val toastText =
                        if (toastMessage.isNullOrEmpty()) "结算失败" else toastMessage
                    ToastUtils.showShortToast(toastText)
                    //刷新购物车
                    refreshCart("结算失败")
                    return
                }
                AppLogger.info("", "请求结算成功")
                // The order id appears twice in this route, as id and as OrderID.
                val routeUrl =
                    "/order/create?id=${data.orderid}&from=cart&showtitle=2&\$title=确认订单&sourcePath=购物袋&track_id=购物袋页-去结算&OrderID=${data.orderid}"
                IntentRouter.openOrderCreate(AppContextHolder.getApplication(), routeUrl)
            }

        })
    }


    /**
     * 清空推送ID
     */
    private fun clearPushId() {
        pushId = null
    }


    /**
     * 清空选中的优惠券ID
     */
    fun clearSelectedVoucherId() {
        selectVoucherId = ""
    }

    /**
     * 删除购物车商品
     *
     * @param id 购物车ID
     */
    fun deleteGoods(
        id: Long,
        action: ((succeed: Boolean) -> Unit)? = {},
        toastError: Boolean = true,
        showLoading: Boolean = true
    ) {
        // A null action is allowed. toastError and showLoading let the caller hide the error toast
        // and the loading indicator; both are on by default.
        AppLogger.info("", "删除购物车商品: $id")
        if (showLoading) loadingState.postValue(true)

        cartModel.getDeleteGoodsObservable(id).doOnEach {
            if (showLoading) loadingState.postValue(false)
        }.subscribe(CartDeleteObserver(action, this, id, toastError))
    }

    /**
     * 刷新购物车 -> 重新拉取数据
     *
     * @param scene 来源
     */
    fun refreshCart(scene: String) {
        AppLogger.info("", "[$scene]刷新购物车")

        // pushId only lives for a single refresh. It is cleared here and can be set again just
        // below from a pending jump URL.
        clearPushId()

        //如果是全局刷新，则显示loading；否则，交由下拉组件控制
        if (scene != "下拉刷新") {
            loadingState.postValue(true)
        }

        //全局刷新，收起下架抽屉
        if (scene != "删除商品成功") {
            offShelfDrawerExpanded = false
        }

        //获取已选择购物车 ID 列表
        val ids = cartModel.getSelectedIds()

        var trackIdRefresh = trackId
        var sourcePathRefresh = sourcePath
        var sourceSubPathRefresh = sourceSubPath
        // jsSwitchType is a one-shot jump parameter. Its values override the tracking fields for
        // this request only, and it is set to null afterwards so a later refresh does not use them
        // again.
        if (UrlConstants.jsSwitchType != null) {
            pushId = UrlUtils.getQueryParam(UrlConstants.jsSwitchType!!.routerUrl, "push_id")

            trackIdRefresh =
                UrlUtils.getQueryParam(UrlConstants.jsSwitchType!!.routerUrl, "track_id")
            sourcePathRefresh =
                UrlUtils.getQueryParam(UrlConstants.jsSwitchType!!.routerUrl, "sourcePath")
            sourceSubPathRefresh =
                UrlUtils.getQueryParam(UrlConstants.jsSwitchType!!.routerUrl, "sourceSubPath")
            //消费掉跳转参数
            UrlConstants.jsSwitchType = null
        }

        //装备参数
        val params = mapOf(
            "listMode" to "0",
            "push_id" to pushId,
            "trackId" to trackIdRefresh,
            "sourcePath" to sourcePathRefresh,
            "sourceSubPath" to sourceSubPathRefresh,
            "selectedIds" to ids,
            "selected_vid" to selectVoucherId,
            "is_select_product" to "0",
            "productGlobalTagAB" to SettingsHelper.AbTestConfig.productGlobalTagAB()
        )
        //终止猜你喜欢请求
        stopLoadingGuessLike()
        // zip emits only after all three requests have emitted. If any of them fails, the zipped
        // stream fails and onFiled runs once.
        Observable.zip(
            cartModel.getCartListObservable(params),
            cartModel.getOffshelfListObservable(0),//拉取下架列表第一页
            cartModel.getRecordParamsObservable(productId, fromPage, sourcePathRefresh, sourceSubPathRefresh, trackIdRefresh, pushId),
            { listResult: HttpResultV2<CartListBean?>?, offshelfResult: HttpResultV2<CartOffshelfBean?>?, recordResult: HttpResult<RecordParamsBean?>? ->
                vfm = recordResult?.data?.vfm
                sid = recordResult?.data?.sid
                recordParams.postValue(recordResult?.data)
                // Loading was disabled by stopLoadingGuessLike just above, and it is enabled again
                // only once this refresh's vfm and sid are known.
                setEnableLoadGuessLike(true)

                // The off-shelf data is attached to the list result only when the list request
                // returned data. The show count falls back to 0 when the off-shelf request
                // returned none.
                if (listResult?.data != null) {
                    listResult.data?.offshelfList = offshelfResult?.data?.offshelfList
                    listResult.data?.offshelfListShowNum = offshelfResult?.data?.offshelfListShowNum ?: 0
                }

                // The result is delivered on the main thread, and that is why the callbacks below
                // can assign .value directly instead of posting.
                listResult //只需要返回listResult，用于下面的success回调处理
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach { loadingState.postValue(false) }
            .subscribe(object : ResultSubV2<CartListBean?>() {
                override fun onFiled(exception: NetException) {
                    AppLogger.warn("", "刷新购物车异常: {0}", exception.message)
                    // Both failure paths empty the bound list, so items from the previous load are
                    // not left on screen.
                    succeedState.value = false
                    cartListBean.value = null
                    cartDataList.value = mutableListOf()
                }

                override fun onSuccess(res: HttpResultV2<CartListBean?>?) {
                    val data = res?.data
                    if (res == null || data == null || !res.isSuccess) {
                        AppLogger.warn("", "刷新购物车失败: {0}", res)
                        succeedState.value = false
                        cartListBean.value = null
                        cartDataList.value = mutableListOf()
                        return
                    }
                    AppLogger.info("", "刷新购物车成功")
                    succeedState.value = true
                    cartListBean.value = data

                    //构建绑定数据列表
                    cartDataList.value = cartModel.parseCartDataList(
                        data,
                        offShelfDrawerExpanded,
                        data.offshelfListShowNum)


                    //清空选中的优惠券ID
                    clearSelectedVoucherId()

                    // Fills the favorites block that parseCartDataList placed in the new list.
                    fetchCollect(data.collect_url, data.collect_target_url)
                    refreshAllChoiceStatus()
                    cartGoodsCount.postValue(getOnSaleGoodsCount())

                    refreshPrice("购物车刷新")

                    refreshCartCount()

                    // Guess-you-like starts again from page 1 on every successful refresh. The zip
                    // above has already enabled it.
                    guessLikeCacheList.clear() //清空猜你喜欢缓存
                    fetchGuessLike(1)  //加载第一页

                }

            })

    }

    /**
     * 每次购物车刷新后调用，刷新购物车商品数量
     *
     */
    private fun refreshCartCount() {
        SharedSingletonModel.refreshCartNum()
    }

    /**
     * 刷新勾选的商品ID列表价格
     *
     * @param scene 刷新来源
     * @param voucherId 优惠券ID，为空时使用当前选中的优惠券ID
     */
    fun refreshPrice(scene: String, voucherId: String = selectVoucherId) {
        // The default voucherId is read when the call is made. An explicit empty id also falls
        // back to the field, so only a non-empty id, as sent on a voucher switch, overrides it.
        AppLogger.info("", "[$scene] 刷新购物车价格 (券ID: $voucherId)")

        loadingState.postValue(true)
        // This is the list object current when the call is made. The callback later reads counts
        // and selections from it.
        val goodsDataList = cartDataList.value ?: emptyList()

        // This local copy keeps the id that was sent, because updateSelectedVoucher changes the
        // field before it is read again at the this@CartViewModel reference.
        val selectVoucherId =
            if (TextUtils.isEmpty(voucherId)) this.selectVoucherId else voucherId


        // 参数
        val params = mapOf(
            "sourcePath" to sourcePath,
            "sourceSubPath" to sourceSubPath,
            "productGlobalTagAB" to SettingsHelper.AbTestConfig.productGlobalTagAB()
        )

        val body = cartModel.buildPriceFormBody(
            goodsDataList,  //购物车数据列表
            selectVoucherId,  //優惠券ID
            params  //其他参数
        )

        cartModel.getCalcPriceObservable(body).doOnEach {
            loadingState.postValue(false)
        }.subscribe(object : ResultSubV2<CartPriceBean>() {
            override fun onFiled(e: NetException?) {
                AppLogger.warn("", "刷新购物车价格异常: {0}", e?.message)
                cartPriceBean.value = null
                succeedState.value = false
            }

            override fun onSuccess(res: HttpResultV2<CartPriceBean>?) {
                val priceData = res?.data
                if (res == null || priceData == null || !res.isSuccess) {
                    AppLogger.warn("", "刷新购物车价格失败: {0}", res)
                    cartPriceBean.value = null
                    succeedState.value = false
                    return
                }
                AppLogger.info("", "刷新购物车价格成功: ￥{0}", priceData.total_price_v1)


                //刷新选中的优惠券ID
                updateSelectedVoucher(priceData, selectVoucherId)

                priceData.selectedVoucherId = this@CartViewModel.selectVoucherId  //选中的优惠券ID

                // The count, the selected goods and the price update use the list captured at
                // request time. getSelectedProductPhotos reads the LiveData's current list
                // instead.
                priceData.onSaleCount = cartModel.getOnSaleGoodsCount(goodsDataList) //在售商品总数

                priceData.selectedProductPhotos = getSelectedProductPhotos() //选中的在售商品图片列表

                priceData.selectedOnSaleGoodsList =
                    cartModel.filterSelectedOnSaleGoodsList(goodsDataList)  //选中的在售商品列表

                // 本次是否由于优惠券发生的更变
                priceData.byUseVoucher = (scene == "优惠券切换")



                cartPriceBean.value = priceData

                //更新原数据上价格信息
                cartModel.updateOnSaleGoods(goodsDataList, priceData)

                // LiveData does not notice changes made inside the list, so the same list is
                // assigned again to notify observers of the new prices.
                cartDataList.value = cartDataList.value  //触发更新

                succeedState.value = true

            }
        })
    }


    /**
     * 刷新全选状态
     *
     */
    fun refreshAllChoiceStatus() {
        // Uses postValue, so this can be called from any thread.
        isAllGoodsChecked.postValue(cartModel.isOnSaleGoodsAllSelected(getCurrCartDataList()))
    }


    /**
     * 全选或取消全选在售商品
     *
     * @param selected 是否选中
     */
    fun onAllGoodsCheckedChanged(selected: Boolean) {
        // Only on-sale goods change. Selecting all records every on-sale product_id in
        // CartManager, while deselecting calls clearSelected.
        AppLogger.info("", "{0}商品", if (selected) "全选" else "取消全选")
        loadingState.postValue(true)

        val goodsDataList = cartModel.filterOnSaleGoodsList(
            getCurrCartDataList()
        )
        goodsDataList.forEach { it.selected = selected }
        if (selected) {
            //全选
            val ids = goodsDataList.map { it.product_id.toString() }.toSet()
            CartManager.addAllSelected(ids)
        } else {
            CartManager.clearSelected()
        }

        // The items were changed in place, so a global redraw flag is posted instead of a new
        // list.
        notifyChanged.postValue(true)
        loadingState.postValue(false)
        // The voucher is cleared before repricing, so the price request falls back to the best
        // voucher for the new selection.
        clearSelectedVoucherId()
        refreshPrice("勾选态变更")

    }


    /**
     * 切换商品情况，是否选中
     *
     * @param data
     * @param selected
     */
    fun onGoodsCheckedChanged(
        data: CartOnSaleGoodsData,
        selected: Boolean
    ) {
        // The product_id string is the same key used by the select-all path and by addCart, so all
        // of them keep CartManager consistent.
        val productId = data.product_id
        AppLogger.info("", "{0}商品ID: $productId", if (selected) "选中" else "取消选中")
        loadingState.postValue(true)
        data.selected = selected

        //更新缓存
        if (selected) {
            CartManager.addSelected(productId.toString())
        } else {
            CartManager.removeSelected(productId.toString())
        }

        // Recomputes the select-all checkbox, which becomes checked once the last unchecked
        // on-sale item is selected.
        refreshAllChoiceStatus()

        loadingState.postValue(false)
        clearSelectedVoucherId()

        refreshPrice("勾选态变更")
    }


    /**
     * 添加购物车绑定数据
     *
     * @param dataList 要绑定的列表数据
     */
    private fun appendDataList(dataList: List<ICartData>) {
        // Adds to the current list in place and assigns it again to notify observers. If the value
        // was null, a new list becomes the value.
        val list = getCurrCartDataList()
        list.addAll(dataList)
        cartDataList.value = list
    }


    /**
     * 拉取我的收藏数据
     *
     * @param url 拉取收藏数据的接口地址
     * @param targetUrl 跳转我的收藏地址
     */
    fun fetchCollect(url: String?, targetUrl: String?) {
        // Returns without any request when there is no URL or no logged-in user.
        if (url.isNullOrEmpty()) {
            return
        }
        if (!UserSession.isLoggedIn()) {
            return
        }
        AppLogger.info("", "请求我的收藏")
        loadingState.postValue(true)

        cartModel.getCartCollectObservable(url).doOnEach {
            loadingState.postValue(false)
        }.subscribe(object : ResultSub<CartCollectData?>() {
            override fun onFiled(exception: NetException?) {
                AppLogger.warn("", "请求我的收藏异常: {0}", exception?.message)
            }

            override fun onSuccess(res: HttpResult<CartCollectData?>?) {
                if(res == null || res.data == null || !res.isSuccess) {
                    AppLogger.warn("", "请求我的收藏失败: {0}", res)
                    return
                }
                AppLogger.info("", "请求我的收藏成功")


                val list = getCurrCartDataList()
                // The response is written into the first favorites item already in the list. If
                // the list has no such item, the response is dropped.
                val cartData = list.filterIsInstance<CartCollectData>().firstOrNull()
                cartData?.let { collectData ->
                    collectData.models = res.data?.models //在原对象上写入数据
                    collectData.collectTargetUrl = targetUrl //在原对象上写入跳转地址
                    cartDataList.value = list  //触发更新
                }

            }

        })
    }


    private fun setEnableLoadGuessLike(enable: Boolean) {
        this.enableLoadGuessLike = enable
    }

    private fun setIsLoadingGuessLike(loading: Boolean) {
        this.isLoadingGuessLike = loading
    }

    /**
     * Disabling the flag and unsubscribing keeps a page requested for the previous list from being
     * appended after a refresh. The loading flag is reset by hand because unsubscribing does not
     * trigger doOnTerminate.
     */
    private fun stopLoadingGuessLike() {
        setEnableLoadGuessLike(false)
        guessLikeSubs?.apply {
            (if (isUnsubscribed) null else this)?.unsubscribe()
        }
        setIsLoadingGuessLike(false)
    }

    /**
     * 拉取 猜你喜欢 数据
     *
     */
    fun fetchGuessLike(page: Int = guessLikePage + 1) {
        // The two flags prevent overlapping requests and further paging after a failure. Only a
        // successful page or the next cart refresh turns paging back on.
        if (isLoadingGuessLike || !enableLoadGuessLike) return
        setIsLoadingGuessLike(true)
        // isFirstPage and the current cache size go to parseGuessLikeGoodsList. For example, after
        // a first page of 10 items, a call with no argument asks for page 2 with nextPosition 10.
        val isFirstPage = page == 1
        var suggestUrl =
            "/product/union-list?suggest=5&nosold=1&api_ver=5&pagenum=$page&vfm=$vfm&sid=$sid"
        // push_id is added only when it is non-empty.
        if (!TextUtils.isEmpty(pushId)) suggestUrl = "$suggestUrl&push_id=$pushId"

        // Both hooks clear the loading flag. doOnEach runs before the subscriber's callbacks, so
        // the flag is already false inside onSuccess.
        guessLikeSubs =  cartModel.getGuessLikeObservable(suggestUrl)
            .doOnEach { setIsLoadingGuessLike(false) }
            .doOnTerminate { setIsLoadingGuessLike(false) }
            .subscribe(object : ResultSub<ProductInfoSugesstionBean?>() {
                override fun onSuccess(res: HttpResult<ProductInfoSugesstionBean?>?) {
                    val resData = res?.data
                    if (res == null || resData == null || !res.isSuccess) {
                        AppLogger.warn("", "请求猜你喜欢失败: 第[$page]页")
                        setEnableLoadGuessLike(false)
                        return
                    }
                    val nextPosition: Int = guessLikeCacheList.size
                    val newCarts: MutableList<ICartData> =
                        cartModel.parseGuessLikeGoodsList(isFirstPage, nextPosition, resData)
                    guessLikeCacheList.addAll(newCarts)
                    appendDataList(newCarts)
                    // The page number advances only on success, which the default argument of the
                    // next call relies on.
                    guessLikePage = page
                    setEnableLoadGuessLike(true)
                }

                override fun onFiled(e: NetException?) {
                    AppLogger.warn("", "请求猜你喜欢异常: 第[$page]页")
                    setEnableLoadGuessLike(false)
                }
            })
    }


    /**
     * 下架抽屉
     *
     */
    fun switchOffShelfDrawer(expanded: Boolean) {

        // Does nothing until a cart list has been loaded. The list is rebuilt from the last server
        // result with the new drawer state.
        val res = cartListBean.value ?: return
        offShelfDrawerExpanded = expanded
        val dataList = cartModel.parseCartDataList(
            res,
            offShelfDrawerExpanded,
            res.offshelfListShowNum
        )

        // Scrolls to the off-shelf title only when the rebuilt list contains one.
        val offShelfPosition = dataList.indexOfFirst { it is CartOffShelfGoodsTitleData }

        if (offShelfPosition != -1) {
            scrollToPosition.value = offShelfPosition
        }
        // 追加猜你喜欢部分
        if (guessLikeCacheList.isNotEmpty()) {
            dataList.addAll(guessLikeCacheList)
        }
        cartDataList.value = dataList
    }


    /**
     * 添加到货提醒订阅
     *
     * @param id
     */
    fun goodsArrivalRemind(id: Long, action: (succeed: Boolean) -> Unit = {}) {
        // The observer receives the caller's action and the product id, and it reports the result
        // through that action.
        AppLogger.info("", "到货提醒订阅: $id")
        loadingState.postValue(true)

        cartModel.getCartGoodsArrivalRemindObservable(id).doOnEach {
            loadingState.postValue(false)
        }.subscribe(GoodsArrivalRemindObserver(action, id))
    }

    /**
     * These values are stored as the defaults used by refreshCart and refreshPrice, and they stay
     * until this is called again.
     */
    fun injectDependencies(
        sourcePath: String?,
        sourceSubPath: String?,
        trackId: String?,
        productId: String?,
        fromPage: String?
    ) {
        this.sourcePath = sourcePath
        this.sourceSubPath = sourceSubPath
        this.trackId = trackId
        this.productId = productId
        this.fromPage = fromPage
    }

    /**
     * 更新选中的优惠券
     *
     * @param data 购物车价格数据
     * @param useVoucherId 优惠券ID
     */
    fun updateSelectedVoucher(data: CartPriceBean, useVoucherId: String) {
        // 选中优惠券的处理逻辑
        // 1.如果是手动选的，走手动的
        // 2.如果不是手动的，拿最优的
        // 3. 手动优先
        var curVoucherId = useVoucherId

        // Collects the available voucher ids, drops null or empty ones and looks for an exact
        // match. For example, with available vouchers A and B and a best voucher of B: A stays A,
        // while an empty id or an unknown C both become B.
        val isValid = data.available_vouchers_arr?.map { it.voucher?.voucher_id }
            ?.filter { !it.isNullOrEmpty() }
            ?.any{TextUtils.equals(it,useVoucherId)} ?: false
        if (useVoucherId.isNotEmpty() && isValid) {
            curVoucherId = useVoucherId
            AppLogger.info("", "选中券设置为手动ID: $curVoucherId")
        } else {
            curVoucherId = data.best_voucher
            AppLogger.info("", "选中券设置为最优ID: $curVoucherId")
        }
        selectVoucherId = curVoucherId
        // When a voucher is chosen, isSelect becomes true only on the matching voucher and false
        // on the others. When none is chosen, the flags stay as the server returned them.
        if (selectVoucherId?.isNotEmpty() == true) {
            //处理一下选择状态，用来展示使用优惠券
            data.available_vouchers_arr?.forEach {
                it.voucher?.let { voucher ->
                    voucher.isSelect =
                        TextUtils.equals(it.voucher?.voucher_id, selectVoucherId)
                }
            }
        }
    }
}
