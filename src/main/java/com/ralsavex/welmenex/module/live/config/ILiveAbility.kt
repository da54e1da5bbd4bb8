/*
 * Defines everything the live module needs the host app to perform, from login checks to cart and
 * order calls. Calls with a result report back through an IApiResult or a lambda instead of a
 * return value, so answers may come later.
 */
package com.ralsavex.welmenex.module.live.config

import android.app.Activity
import com.ralsavex.welmenex.module.live.bean.LiveAddCartResult
import com.ralsavex.welmenex.module.live.bean.LiveCreateOrderResult
import com.ralsavex.welmenex.module.live.bean.LiveReceiveVoucherRst
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV1
import com.ralsavex.welmenex.module.live.utils.IApiResult

/**
 * What the live module asks of the host app: login, pages, cart, orders, tracking.
 */
interface ILiveAbility {
    fun shareLiveRoom(act: Activity, roomId: String, sid: String?)
    fun forceReLogin()
    /**
     * The cart count comes back through apiResult instead of a return value.
     */
    fun refreshCartNum(apiResult: IApiResult<Int>)
    fun jumpCart(act: Activity, sourcePath: String?, sourceSubPath: String?, trackId: String?)
    fun isPermissionsGranted(vararg permissions: String): Boolean
    fun isLogin(): Boolean
    /**
     * apiResult is nullable, so a caller that does not need the outcome passes null.
     */
    fun getVoucher(code: String, type: Int, scene: String, apiResult: IApiResult<LiveHttpResultV1<LiveReceiveVoucherRst?>>?)
    /**
     * permissions is a vararg followed by a lambda, so Kotlin callers pass the lambda last and
     * Java callers pass a String array; callback gets true or false for the request's outcome.
     */
    fun requestPermissions(act: Activity, title: String, content: String, vararg permissions: String, callback: (Boolean) -> Unit)
    fun jumpSellProduct(act: Activity, roomId: String)
    fun reportSA(event: String, params: Map<String, Any?>?)
    fun getBlackCardType(): String?
    fun onLiveRoomClosed(roomId: String)
    fun addToCart(pid: String, roomId: String, addFrom: String?, sid: String?, apiResult: IApiResult<LiveAddCartResult>)
    fun jumpQyWeChat(url: String)
    /**
     * onLogin is nullable; passing null just opens the login page with nothing to run afterwards.
     */
    fun jumpLogin(act: Activity, onLogin: (() -> Unit)?)
    fun jumpProductDetail(act: Activity, pid: String, roomId: String, vfm: String?, sid: String?)
    fun createOrder(act: Activity, pid: String?, voucherId: String?, refer: String?, sid: String?, apiResult: IApiResult<LiveCreateOrderResult>?)
    fun jumpWebPage(act: Activity, url: String)
    /**
     * May return null, so callers must check before reading any position from the array.
     */
    fun getFloatHiddenPosition(): IntArray?
}
