/*
 * Groups network requests that several screens share: binding a WeChat customer-service contact,
 * reading mini-program settings for a scene, refreshing the cart count and refreshing the PPU
 * login cookies. Each method builds an RxJava request from RetrofitClientManager, runs it on the
 * IO scheduler and handles the result on the Android main thread, so callbacks and event posts may
 * touch the UI. Results leave either through a callback the caller passes in or through
 * EventBusUtils. Nothing is stored on the object between calls.
 */
package com.welmenex.androidapp.module.common

import android.annotation.SuppressLint
import com.welmenex.androidapp.bean.BindWeChatServiceBean
import com.welmenex.androidapp.bean.EventUpdateCartNum
import com.welmenex.androidapp.bean.MiniAppBean
import com.welmenex.androidapp.bean.ProductinfoCartCountBean
import com.welmenex.androidapp.bean.ZzPpuBean
import com.welmenex.androidapp.utils.EventBusUtils
import com.welmenex.androidapp.utils.UserSession
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.callback.HttpResult
import com.welmenex.retrofit.callback.HttpResultV2
import com.welmenex.retrofit.callback.ResultSub
import com.welmenex.retrofit.callback.ResultSubV2
import com.welmenex.retrofit.exception.NetException
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * The Subscription returned by each subscribe call is discarded, and this annotation silences the
 * lint warning about unused results.
 */
@SuppressLint("CheckResult")
object SharedSingletonModel {
    private const val TAG = "SharedSingletonModel"
    //微信消息路由部分
    @JvmStatic
    fun bindWeChatService(productId: String?, salerId: String?, bindType: String?) {
        // Null arguments are sent as empty strings, so the request always carries all three
        // parameters.
        RetrofitClientManager.getApiService().bindWXService(productId ?: "", salerId ?: "", bindType ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( object : ResultSubV2<BindWeChatServiceBean?>(){
                    override fun onFiled(e: NetException?) {
                        AppLogger.log(TAG, "上报绑定微信客服异常: ${e?.message}")
                    }

                    override fun onSuccess(v: HttpResultV2<BindWeChatServiceBean?>?) {
                        // A response is usable only when it is present, flagged successful and
                        // carrying data; in any other case it is only logged and no event is
                        // posted.
                        if (v == null || !v.isSuccess || v.data == null) {
                            AppLogger.logFormat("", "商详页绑定微信客服接口失败: {0}", v)
                        } else {
                            // Bus subscribers receive the BindWeChatServiceBean itself, not a
                            // wrapping event.
                            EventBusUtils.postSafely(v.data)
                        }
                    }
                })

    }
    /**
     * 根据场景获取APP注册的微信ID
     */
    @JvmStatic
    fun getConfigWxV2(scene: String, productID: Long?,callback: Action1<MiniAppBean?>) {
        // The callback runs on the main thread, with the bean on success, or with null for an
        // unsuccessful response, a missing payload or a network failure.
        RetrofitClientManager
                .getApiService().miniAppParams(scene,productID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                        ResultSubV2<MiniAppBean?>() {
                    override fun onSuccess(v: HttpResultV2<MiniAppBean?>?) {

                        val data: MiniAppBean? = v?.data;
                        if(data!=null && v?.isSuccess() == true){
                            // The requested scene is copied into the nested wxKf object, so the
                            // delivered bean carries the scene it was fetched for; if wxKf is
                            // null, this step is skipped and the data is still delivered.
                            data.wxKf?.scene = scene
                            callback.call(data)
                        }else{

                            callback.call(null)
                        }
                    }

                    override fun onFiled(e: NetException) {
                        callback.call(null)
                    }
                })
    }

    @JvmStatic
    fun refreshCartNum(){
        // Calls the full overload with the default apiVer "2" and an empty callback. Without
        // @JvmOverloads, Java callers see only the two-argument form, so this explicit overload
        // gives them a no-argument call.
        refreshCartNum {  }
    }

    @JvmStatic
    fun refreshCartNum(apiVer:String? = "2", callback: (ProductinfoCartCountBean?)->Unit = {  }){
        RetrofitClientManager.getApiService().cart_count(apiVer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultSub<ProductinfoCartCountBean>(){
                    override fun onSuccess(result: HttpResult<ProductinfoCartCountBean>?) {
                        // A missing or unsuccessful result passes null to the callback and posts
                        // no cart event.
                        if(result==null || !result.isSuccess){
                            callback.invoke(null)
                            return
                        }
                        callback.invoke(result.data)
                        // After the callback, a non-null bean's count is broadcast as
                        // EventUpdateCartNum so that other subscribers can update the cart number
                        // they show.
                        result.data?.let { EventBusUtils.postSafely(EventUpdateCartNum( it.count)) }
                    }

                    // Network failures are ignored here, and the callback is not invoked, so
                    // callers must not wait on it.
                    override fun onFiled(e: NetException?) {}
                })
    }

    /**
     * 刷新PPU
     */
    @JvmStatic
    fun refreshZzPPU() {
        // Skipped entirely when no user is logged in.
        if(!UserSession.isLoggedIn()) return
        RetrofitClientManager.getApiService().refreshPpu()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultSubV2<ZzPpuBean>(){
                override fun onFiled(e: NetException?) {
                    AppLogger.log(TAG, "刷新PPU异常: ${e?.message}")
                }

                override fun onSuccess(v: HttpResultV2<ZzPpuBean>?) {
                    val bean = v?.data;
                    val ppu = bean?.ppu ?: ""
                    // The zzuid is saved before any check, so it is stored, possibly as null, even
                    // when the ppu or the cookie list turns out to be empty.
                    UserSession.saveZzUid( bean?.zzuid)
                    val cookieUrl = bean?.ppuCookieUrl ?: emptyList()
                    // Cookies are written only when the ppu and at least one cookie URL are both
                    // present; for example, a ppu with an empty URL list only logs the failure.
                    if (ppu.isNotEmpty() && cookieUrl.isNotEmpty()) {
                        UserSession.savePpuCookies( ppu, cookieUrl)
                    } else {
                        AppLogger.log(TAG, "刷新PPU失败，数据异常")
                    }
                }
            })

    }


}
