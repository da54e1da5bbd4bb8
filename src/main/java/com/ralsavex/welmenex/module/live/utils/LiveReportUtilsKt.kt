/*
 * Builds property maps for analytics events on live-streaming screens and passes each one, with an
 * event name, to the SdkManager track call. Every function fills a fresh LinkedHashMap, so keys
 * keep their insertion order. Nothing is shared between calls, so the functions can be called in
 * any order. Most parameters are nullable and stored as they are. Several pairs of functions send
 * identical properties and differ only in the event name, such as a popup view and its click.
 */
package com.ralsavex.welmenex.module.live.utils

import android.os.SystemClock
import com.ralsavex.welmenex.module.live.config.SdkManager
import java.util.Locale

object LiveReportUtilsKt{
    /**
     * The backslash escapes the dollar sign, so Kotlin keeps the literal text instead of reading
     * it as a string template.
     */
    private const val EVENT_PAGE_VIEW = "\$pageview"
    private const val EVENT_ELEMENT_CLICK = "ElementClick"

    @JvmStatic
    fun liveExplainDialog(productid: String?) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["track_id"] = "商品讲解提示弹窗"
        params["sourcePath"] = "商品讲解提示"
        params["sourceSubPath"] = "弹窗"
        // The product key is spelled productid here, while the live-room functions below use
        // ProductID, so the two send different property names.
        params["productid"] = productid
        SdkManager.getInstance().track("PopupView", params)
    }

    @JvmStatic
    fun liveExplainDialogCLick(productid: String?) {
        // Sends the same four properties as liveExplainDialog, so a popup view and its click carry
        // matching values and differ only in event name.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["track_id"] = "商品讲解提示弹窗"
        params["sourcePath"] = "商品讲解提示"
        params["sourceSubPath"] = "弹窗"
        params["productid"] = productid
        SdkManager.getInstance().track("ElementClick", params)
    }

    @JvmStatic
    fun liveKuboDialogClick(
        describe: String?,
        roomId: String?,
        productID: String?,
        sourcePath: String,
        trackId: String
    ) {
        // Unlike the explain-dialog events, sourcePath and trackId come from the caller and are
        // non-null, while describe, roomId and productID may be null.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["describe"] = describe
        params["RoomId"] = roomId
        params["ProductID"] = productID
        params["sourcePath"] = sourcePath
        params["track_id"] = trackId
        SdkManager.getInstance().track("PopupClick", params)
    }

    @JvmStatic
    fun liveKuboDialogShow(
        describe: String?,
        roomId: String?,
        productID: String?,
        sourcePath: String,
        trackId: String
    ) {
        // Matches liveKuboDialogClick key for key but sends PopupView instead of PopupClick.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["describe"] = describe
        params["RoomId"] = roomId
        params["ProductID"] = productID
        params["sourcePath"] = sourcePath
        params["track_id"] = trackId
        SdkManager.getInstance().track("PopupView", params)
    }

    @JvmStatic
    fun trackElementClick(roomId: String, trackId: String) {
        // Both parameters are non-null here, unlike the nullable variants below, and the map holds
        // only these two entries.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["RoomId"] = roomId
        params["track_id"] = trackId
        SdkManager.getInstance().track(EVENT_ELEMENT_CLICK, params)
    }

    @JvmStatic
    fun trackExplainClick(roomId: String?, trackId: String?, sourcePath: String?, productID: String?) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["RoomId"] = roomId
        params["sourcePath"] = sourcePath
        params["ProductID"] = productID
        params["track_id"] = trackId
        SdkManager.getInstance().track("ElementClick", params)
    }

    /**
     * 直播场景埋点上报
     * @param trackId track_id
     * @param eventName 事件
     * @param roomId 房间id
     */
    @JvmStatic
    fun trackLiveActivity(trackId: String?, sourcePath: String?, eventName: String, roomId: String?) {
        // The caller picks the event name, so one map of track_id, sourcePath and RoomId serves
        // any live-scene event.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["track_id"] = trackId
        params["sourcePath"] = sourcePath
        params["RoomId"] = roomId
        SdkManager.getInstance().track(eventName, params)
    }

    @JvmStatic
    fun trackLiveBuySellerDialogElementClick(trackId: String?, roomId: String?) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["track_id"] = trackId
        params["RoomId"] = roomId
        SdkManager.getInstance().track(EVENT_ELEMENT_CLICK, params)
    }

    @JvmStatic
    fun trackLiveProductCardElementClick(trackId: String?, roomId: String?, productId: String?) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["track_id"] = trackId
        params["RoomId"] = roomId
        params["ProductID"] = productId
        SdkManager.getInstance().track(EVENT_ELEMENT_CLICK, params)
    }

    /**
     * 留言点击
     * @param trackId track_id
     */
    @JvmStatic
    fun trackMessageClickDialog(trackId: String?, sourcePath: String?, sourceSubPath: String?) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["track_id"] = trackId
        params["sourcePath"] = sourcePath
        params["sourceSubPath"] = sourceSubPath
        SdkManager.getInstance().track(EVENT_ELEMENT_CLICK, params)
    }

    /**
     * 留言弹框
     * @param trackId track_id
     */
    @JvmStatic
    fun trackMessageDialog(trackId: String?, sourcePath: String?, sourceSubPath: String?) {
        // Pairs with trackMessageClickDialog, with identical properties, but is reported as
        // PopupView.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["track_id"] = trackId
        params["sourcePath"] = sourcePath
        params["sourceSubPath"] = sourceSubPath
        SdkManager.getInstance().track("PopupView", params)
    }

    /**
     * 页面曝光
     * @param trackId track_id
     * @param pushId 推送id
     */
    @JvmStatic
    fun trackPageView(sourcePath: String?, sourceSubPath: String?, trackId: String?, pushId: String?) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["sourcePath"] = sourcePath
        params["sourceSubPath"] = sourceSubPath
        params["track_id"] = trackId
        // A null pushId is still put into the map, so all four keys are present whatever values
        // are passed.
        params["push_id"] = pushId
        SdkManager.getInstance().track("\$pageview", params)
    }

    @JvmStatic
    fun trackQuitLiveVideoPlayback(startTime: Long, roomId: String?) {
        // seconds elapsed since startTime (uptime clock)
        val duration = (SystemClock.uptimeMillis() - startTime) * 1.0f / 1000
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["ViewFromZh"] = "直播-直播回放"
        // startTime is subtracted from SystemClock.uptimeMillis, so it must come from that same
        // clock. Locale.US forces a dot as the decimal separator. For example, startTime 1000 and
        // uptime 3500 give 2500 ms, then 2.5f, sent as 2.50.
        params["WatchTime"] = String.format(Locale.US, "%.2f", duration)
        // RoomLiveStatus is a fixed literal, so every call reports the same status whatever the
        // input.
        params["RoomLiveStatus"] = "has_end"
        params["RoomId"] = roomId
        SdkManager.getInstance().track("LogoutWatchVadio", params)
    }

    @JvmStatic
    fun trackViewAnchorDetail(roomId: String?) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // Sends only the room id, and a null roomId still yields a one-entry map.
        params["RoomId"] = roomId
        SdkManager.getInstance().track("ViewAnchorDetail", params)
    }
}
