/*
 * Implements the live-streaming module's ILiveAbility contract as a stateless singleton, so the
 * live room can share, log in, open cart, product, seller and web pages, request permissions,
 * claim vouchers, add to cart, create orders and send analytics through this app's own services.
 * Network calls run on the io scheduler and deliver on the Android main thread through ResultSub.
 * Their onSuccess and onFiled callbacks are turned into the live module's own result beans and
 * handed back through IApiResult. Navigation methods fill a router data object and pass it to
 * IntentRouter. Cart, session and user state stay in CartManager, UserSession and
 * SharedSingletonModel.
 */
package com.welmenex.androidapp.module.live

import android.app.Activity
import android.text.TextUtils
import com.welmenex.androidapp.bean.CartAddBean
import com.welmenex.androidapp.bean.CartRouterData
import com.welmenex.androidapp.bean.EventAddCart
import com.welmenex.androidapp.bean.EventLiveRefresh
import com.welmenex.androidapp.bean.JsShareBean
import com.welmenex.androidapp.bean.ProductInfoRouterData
import com.welmenex.androidapp.bean.ProductinfoOrderIdBean
import com.welmenex.androidapp.bean.ReceiveVoucherRst
import com.welmenex.androidapp.bean.SellerRouterData
import com.welmenex.androidapp.module.cart.CartManager
import com.welmenex.androidapp.module.common.SharedSingletonModel
import com.welmenex.androidapp.module.login.AuthCallback
import com.welmenex.androidapp.module.login.LoginManager
import com.welmenex.androidapp.module.login.LoginRouterData
import com.welmenex.androidapp.module.login.LoginScene
import com.welmenex.androidapp.module.login.LoginType
import com.welmenex.androidapp.module.product.ProductPageHost
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.share.ShareButtonListener
import com.welmenex.androidapp.utils.ActivityStack
import com.welmenex.androidapp.utils.EventBusUtils
import com.welmenex.androidapp.utils.PermissionDialogRequest
import com.welmenex.androidapp.utils.UrlUtils
import com.welmenex.androidapp.utils.UserSession
import com.welmenex.androidapp.wxapi.WeChatApiManager
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.callback.HttpResult
import com.welmenex.retrofit.callback.ResultSub
import com.welmenex.retrofit.exception.NetException
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.ralsavex.welmenex.module.live.bean.LiveAddCartResult
import com.ralsavex.welmenex.module.live.bean.LiveCreateOrderResult
import com.ralsavex.welmenex.module.live.bean.LiveReceiveVoucherRst
import com.ralsavex.welmenex.module.live.config.ILiveAbility
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV1
import com.ralsavex.welmenex.module.live.utils.IApiResult

object LiveAbilityImpl : ILiveAbility {
    override fun shareLiveRoom(act: Activity, roomId: String, sid: String?) {
        // If the room path cannot be turned into an absolute URL, the method returns before any
        // request is made, so nothing is shared.
        val url = UrlUtils.toAbsoluteUrl("/live/room?room_id=" + roomId) ?: return
        RetrofitClientManager.getApiService().shareParam(url, sid)
            .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ResultSub<JsShareBean?>() {
                override fun onSuccess(result: HttpResult<JsShareBean?>) {
                    // The share sheet opens only when the call succeeded, data is present and its
                    // type is non-empty; every other outcome ends quietly with no feedback to the
                    // caller.
                    if (!result.isSuccess()) return
                    val data = result.data ?: return
                    if (data.type.isNullOrEmpty()) return
                    val shareListener = ShareButtonListener(act, "live/view", false, true)
                    shareListener.share(data)
                }

                // Network failures are dropped here; shareLiveRoom has no callback to report them
                // to.
                override fun onFiled(e: NetException?) {}
            })
    }

    override fun forceReLogin() {
        LoginManager.forceRelogin()
    }

    override fun refreshCartNum(apiResult: IApiResult<Int>) {
        // A null bean is reported as 0, so the caller always gets a count rather than a null.
        SharedSingletonModel.refreshCartNum("2") { bean ->
            apiResult.onComplete(if (bean == null) 0 else bean.count)
        }
    }

    override fun jumpCart(
        act: Activity,
        sourcePath: String?,
        sourceSubPath: String?,
        trackId: String?
    ) {
        // Only the source fields and trackId come from the caller; fromPage is fixed to "live" for
        // every cart opened from the live room.
        val data = CartRouterData()
        data.sourcePath = sourcePath
        data.sourceSubPath = sourceSubPath
        data.trackId = trackId
        data.fromPage = "live"
        IntentRouter.openCart(act, data, null)
    }

    override fun isPermissionsGranted(vararg permissions: String): Boolean {
        return PermissionDialogRequest.hasPermissions(*permissions)
    }

    override fun isLogin(): Boolean {
        return UserSession.isLoggedIn()
    }

    override fun getVoucher(
        code: String,
        type: Int,
        scene: String,
        apiResult: IApiResult<LiveHttpResultV1<LiveReceiveVoucherRst?>>?
    ) {
        RetrofitClientManager.getApiService().receiveVoucher(code, type, scene)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ResultSub<ReceiveVoucherRst?>() {
                // Transport failures reach the caller through onException. Server-side rejections
                // arrive through onSuccess with success set to false.
                override fun onFiled(e: NetException) {
                    apiResult?.onException(e)
                }

                override fun onSuccess(result: HttpResult<ReceiveVoucherRst?>?) {
                    // The app's voucher response is copied field by field into the live module's
                    // own types, so the live module never sees app beans. When result is null,
                    // success becomes false and code, message and msg stay null.
                    val liveResult: LiveHttpResultV1<LiveReceiveVoucherRst?> =
                        LiveHttpResultV1<LiveReceiveVoucherRst?>()
                    liveResult.code = result?.code
                    liveResult.success = if (result != null) result.isSuccess() else false
                    liveResult.message = result?.message
                    liveResult.msg = result?.msg
                    val data: ReceiveVoucherRst? = result?.data
                    // When the server returns no data, liveResult.data stays unset, and the caller
                    // must check success before reading it.
                    if (data != null) {
                        val liveRst: LiveReceiveVoucherRst = LiveReceiveVoucherRst()
                        liveRst.vou_id = data.vou_id
                        liveRst.voucher_name = data.voucher_name
                        liveRst.nondiscount_only = data.nondiscount_only
                        liveRst.condition_value = data.condition_value
                        liveRst.benefit_value = data.benefit_value
                        liveRst.end_time = data.end_time
                        liveRst.reason_id = data.reason_id
                        liveResult.data = liveRst
                    }
                    apiResult?.onComplete(liveResult)
                }
            })
    }

    override fun requestPermissions(
        act: Activity,
        title: String,
        content: String,
        vararg permissions: String,
        callback: (Boolean) -> Unit
    ) {
        val request = PermissionDialogRequest.create(act, "麦克风权限使用说明", "用于语音输入聊天信息")
        // The grant flag from the dialog request is passed unchanged to the caller's callback.
        request.requestPermissions(
            PermissionDialogRequest.RECORD_AUDIO_PERMISSIONS
        ) { granted -> callback(granted) }
    }

    override fun jumpSellProduct(act: Activity, roomId: String) {
        val data = SellerRouterData()
        data.sourcePath = "直播间"
        IntentRouter.openSellerDialog(act, data, null)
    }

    override fun reportSA(event: String, params: Map<String, Any?>?) {
        // Events with a null or empty name are dropped before any properties are built.
        if (TextUtils.isEmpty(event)) return
        val properties = UmStatUtil.buildCommonParams()
        // Entries with empty keys are skipped, and a null params map sends only the common
        // parameters from UmStatUtil.
        params?.filter { entry -> !TextUtils.isEmpty(entry.key) }
            ?.forEach { entry ->
                properties.put(entry.key, entry.value)
            }
        SensorsDataAPI.sharedInstance().track(event, properties)
    }

    override fun getBlackCardType(): String? {
        val userInfo = UserSession.getUserInfo()
        // Returns null both when no user is logged in and when the user has no blackCard object.
        return if (userInfo == null) null else userInfo.blackCard?.hasBlackCard
    }

    override fun onLiveRoomClosed(roomId: String) {
        // The posted refresh event carries no room id, so every subscriber refreshes whichever
        // room closed.
        EventBusUtils.postSafely(EventLiveRefresh())
    }

    override fun addToCart(
        pid: String,
        roomId: String,
        addFrom: String?,
        sid: String?,
        apiResult: IApiResult<LiveAddCartResult>
    ) {
        // The result object is created before the request and filled in only once the response
        // arrives.
        val result = LiveAddCartResult()
        RetrofitClientManager.getApiService().cartAdd(pid, "2", addFrom, sid, roomId)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ResultSub<CartAddBean?>() {
                override fun onFiled(e: NetException) {
                    apiResult.onException(e)
                }

                override fun onSuccess(data: HttpResult<CartAddBean?>) {
                    // On success the local cart record is updated and EventAddCart is posted
                    // before the caller is told, so cart listeners are already up to date when
                    // onComplete runs.
                    if (data.isSuccess()) {
                        CartManager.addCart(pid)
                        EventBusUtils.postSafely(EventAddCart.create(pid))
                    }
                    // onComplete runs for server failures too, with isSucceed false and the
                    // server's code, so callers must check isSucceed.
                    result.code = data.code
                    result.isSucceed = data.isSuccess()
                    apiResult.onComplete(result)
                }
            })
    }

    override fun jumpQyWeChat(url: String) {
        WeChatApiManager.getInstance().openCustomerServiceChat(url, true, null)
    }

    override fun jumpLogin(act: Activity, onLogin: (() -> Unit)?) {
        LoginManager.startLogin(
            LoginRouterData.Builder(
                LoginType.NEED_LOGIN_RESULT,
                LoginScene.DEFAULT
            ).build(), act, object : AuthCallback() {
                // Only a successful login calls onLogin; failed or cancelled logins are not passed
                // back to the caller.
                override fun onSucceed() {
                    onLogin?.invoke()
                }
            })
    }

    override fun jumpProductDetail(
        act: Activity,
        pid: String,
        roomId: String,
        vfm: String?,
        sid: String?
    ) {
        val data = ProductInfoRouterData()
        data.productId = pid
        data.vfm = vfm
        data.sid = sid
        data.fromLiveRoomId = roomId
        // The product page is opened with request code 0, and the live room id travels in
        // fromLiveRoomId.
        IntentRouter.openProductInfo(act, data, 0)
    }

    override fun createOrder(
        act: Activity,
        pid: String?,
        voucherId: String?,
        refer: String?,
        sid: String?,
        apiResult: IApiResult<LiveCreateOrderResult>?
    ) {
        // The single product id is wrapped in brackets as a one-element list, so pid "123" is sent
        // as "[123]".
        RetrofitClientManager.getApiService()
            .productinfoOrderId("[" + pid + "]", "2", voucherId, "", "", "", refer, sid)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ResultSub<ProductinfoOrderIdBean?>() {
                override fun onFiled(e: NetException) {
                    apiResult?.onException(e)
                }

                override fun onSuccess(data: HttpResult<ProductinfoOrderIdBean?>) {
                    // A missing bean or order id becomes "", and orderid "A1" builds
                    // "/order/create?id=A1&from=cart&showtitle=0".
                    val orderid = data.data?.orderid ?: ""
                    val toWebUrl =
                        "/order/create?id=" + orderid + "&from=cart&showtitle=0"
                    // The order page opens before the caller is notified, and it opens whatever
                    // isSuccess returns.
                    IntentRouter.openWebUrl(act, toWebUrl)
                    val result = LiveCreateOrderResult()
                    result.code = data.code
                    result.isSucceed = data.isSuccess()
                    result.orderid = orderid
                    apiResult?.onComplete(result)
                }
            })
    }

    override fun jumpWebPage(act: Activity, url: String) {
        IntentRouter.openHttpUrl(act, url, null)
    }

    override fun getFloatHiddenPosition(): IntArray? {
        //找到当前的页面activity, 是否与商品相关
        val top = ActivityStack.topActivity
        if (top is ProductPageHost) {
            val productHost = top as ProductPageHost
            // Returns that page's live-explain screen position; any other top activity gives null.
            return productHost.liveExplainLocationInScreen
        }
        return null
    }
}
