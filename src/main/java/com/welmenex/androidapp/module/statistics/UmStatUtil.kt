/*
 * Sends analytics events through the SensorsDataAPI SDK from a set of static helpers. Most report
 * methods call buildCommonParams for a fresh JSONObject of device, token, user and app-version
 * fields, put their own keys on top, and pass it to track with an event name; a JSONException is
 * printed and that event is dropped. A few reports first call isTokenInvalid and send nothing
 * while the stored token is null or empty. Page-duration timing is a pair of calls: a start helper
 * starts the SDK timer for EVENT_PAGE_DURATION and a later end helper ends it with a payload.
 */
package com.welmenex.androidapp.module.statistics

import android.net.Uri
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.welmenex.androidapp.bean.JsJumpSaData
import com.welmenex.androidapp.bean.search.SearchHistoryBean
import com.welmenex.androidapp.router.UrlConstants
import com.welmenex.androidapp.utils.AppContextHolder
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.SharedPrefsHelper
import com.welmenex.androidapp.utils.SwitcherManager
import com.welmenex.androidapp.utils.UserSession
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.ralsavex.welmenex.module.logger.AppLogger
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

class UmStatUtil {

    /**
     * Constants here are event names and property keys handed to the SDK; in Kotlin source the \$
     * escape yields a literal dollar sign, so EVENT_PAGE_VIEW, URL and TITLE really start with $,
     * matching the SDK's preset naming.
     */
    companion object {
        //神策列表
        const val EVENT_PAGE_VIEW = "\$pageview"
        /**
         * Event names passed as the first argument of track; a typo here creates a new, separate
         * event on the analytics side rather than failing.
         */
        const val EVENT_SCREEN_SHOT = "ScreenShot"
        /**
         * Shared by both timer start helpers, both timer end helpers and
         * reportSearchResultDuration; a start and its end have to use this same name for the SDK
         * to pair them.
         */
        const val EVENT_PAGE_DURATION = "PageViewDuration"
        const val EVENT_SEARCH_NO_RESULT = "SearchNoResult" // 无搜索结果
        const val EVENT_PRODUCT_SCENE_IMG_SHOW = "ProductSceneImgShow"
        const val EVENT_VIEW_SELLER_INTRO_NEW = "ViewSellerIntroNew"

        //神策 字段
        const val VFM = "vfm"
        /**
         * Property keys; JSON keys are case-sensitive, so the literal "productid" that some
         * reports use is a different property from PRODUCT_ID, and "Sid" written as a literal is
         * the same string as SID.
         */
        const val URL = "\$url"
        const val TITLE = "\$title" //标题
        const val SHARE_BY = "ShareBy"
        const val SMS_ID = "sms_id"
        /**
         * Most reports fill this key, some with a caller value and some with a fixed label.
         */
        const val TRACK_ID = "track_id" //埋点id
        const val POSITION = "Position" //位置
        const val PRODUCT_ID = "ProductID" // 商品id
        const val SOURCE_PATH = "sourcePath" // 跳转来源path
        const val SRC_PAGE_ID = "src_page_id"  //来源埋点id
        const val SRC_PAGE_TYPE = "src_page_type"  //来源埋点类型
        const val SOURCE_SUB_PATH = "sourceSubPath" // 跳转来源subPath
        const val SID = "Sid"
        const val DESCRIBE = "describe"
        const val DURATION_SECONDS = "duration" // 持续时间（秒）
        /**
         * Private: only the voucher and order reports in this object put these two keys,
         * reportAutoVoucherElementClick, reportOrderElementClick and reportOrderModularShow for
         * VOUCHER_ID and the two order reports for ORDER_PRODUCT_ID.
         */
        private const val VOUCHER_ID = "VoucherID" //优惠券ID
        private const val ORDER_PRODUCT_ID = "order_product_id" //订单商品id
        /**
         * These three equal the literals "ElementClick", "PopupView" and "ModularShow" that many
         * reports pass directly, so a constant and its literal land on the same event.
         */
        const val ELEMENT_CLICK = "ElementClick"
        const val POPUP_VIEW = "PopupView"
        const val MODULAR_SHOW = "ModularShow"

        const val GUESS_KEY_WORD_SHOW = "GuessKeyWordShow"
        /**
         * Sent by reportHotSearchListShow; it is a separate event from the "HotKeyWordShow"
         * literal used by reportHotKeywordShow.
         */
        const val HOT_SEARCH_LIST_SHOW = "HotSearchListShow"
        const val GUESS_SUG_KEY_WORD_SHOW = "GuessSugKeyWordShow"
        const val SUGGESTION_LIST_SHOW = "SuggestionListShow"


        /**
         * Private event name sent only by reportAddCart.
         */
        private const val ADD_CART = "AddCart"

        /**
         * Returns null when nobody is logged in; otherwise joins the user id, the clock in whole
         * seconds and a random number with underscores. Random.nextInt(1000, 9999) excludes its
         * upper bound, so the suffix runs from 1000 to 9998. Example: id "42" and a clock of
         * 5_000_750 ms give 5000 s and a result such as "42_5000_1234". Two calls in the same
         * second differ only by the random part, so equal values can occur.
         */
        @JvmStatic
        fun generateSellerSid(): String? {
            if (!UserSession.isLoggedIn()) {
                return null
            }
            // Integer division drops the milliseconds before string concatenation, so the middle
            // part has no fraction.
            return UserSession.getUserId() + "_" + System.currentTimeMillis() / 1000 + "_" + Random.nextInt(
                1000,
                9999
            )
        }

        /**
         * Sends an event whose name and extra fields come from the caller. A null or empty
         * eventName returns before any work. Map entries are put after the common fields, so a
         * caller key with the same name replaces the common value, and a null value removes that
         * key from the payload, because org.json's put with a null value deletes the mapping. A
         * null map sends only the common fields.
         */
        @JvmStatic
        fun reportCustomEvent(eventName: String?, params: Map<String, Any?>?) {
            try {
                if (eventName.isNullOrEmpty()) {
                    return
                }
                val jsonObject = buildCommonParams()
                // Each key is looked up again in the map; a key mapped to null removes any earlier
                // value under that name, including a common one such as OriginUserId.
                params?.keys?.forEach {
                    jsonObject.put(it, params[it])
                }
                // JSONException is the only exception caught here; any other exception thrown by
                // the SDK or by buildCommonParams reaches the caller.
                SensorsDataAPI.sharedInstance().track(eventName, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Page view of the personal page with both source fields fixed; it takes no input, so only
         * the common fields vary between calls.
         */
        @JvmStatic
        fun reportMinePageView() {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(SOURCE_PATH, "/my/index")
                jsonObject.put(SOURCE_SUB_PATH, "我的页")
                SensorsDataAPI.sharedInstance().track(EVENT_PAGE_VIEW, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Starts an SDK timer under sensorKey and hands back the string the SDK returns unchanged.
         * No end helper in this object takes that returned value; they end EVENT_PAGE_DURATION
         * instead.
         */
        @JvmStatic
        fun startTrackTimer(sensorKey: String): String {
            return SensorsDataAPI.sharedInstance().trackTimerStart(sensorKey)
        }

        /**
         * 商品详情页弹窗曝光埋点
         */
        fun reportProductPopupView(productId: String?, from: String?) {
            // PopupView for the product detail pop-up: `from` becomes the track id and the product
            // id goes under the lower-case "productid" key; both source fields are fixed.
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, from)
                jsonObject.put(SOURCE_PATH, "'商品详情页")
                jsonObject.put(SOURCE_SUB_PATH, "'商品详情页")
                jsonObject.put("productid", productId)
                SensorsDataAPI.sharedInstance().track(POPUP_VIEW, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * 商品元素点击
         */
        fun reportProductElementClick(
            productId: String?,
            title: String?,
            describe: String?,
            sourcePath: String?,
            sourceSubPath: String?,
            trackId: String?
        ) {
            // ElementClick where each argument goes to the key of the same name; a null argument
            // removes its key instead of sending an empty string.
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put(TITLE, title)
                jsonObject.put(DESCRIBE, describe)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track(ELEMENT_CLICK, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * 商详点击
         */
        fun reportProductDetailClick(productId: String?, trackId: String?) {
            // ElementClick with both source fields fixed to the product detail label; the product
            // id travels under "productid", not under PRODUCT_ID.
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(SOURCE_PATH, "商品详情页")
                jsonObject.put(SOURCE_SUB_PATH, "商品详情页")
                jsonObject.put("productid", productId)
                SensorsDataAPI.sharedInstance().track(ELEMENT_CLICK, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * 结束埋点时间统计
         */
        fun endPageViewDuration(
            title: String?,
            sourcePath: String?,
            sourceSubPath: String?,
            trackId: String?
        ) {
            // A null or empty title skips the end call, the same check startPageViewTimer makes,
            // so a page without a title neither starts nor ends the timer. The title itself is not
            // put in the payload. There is no try here, so a JSONException from buildCommonParams
            // or put reaches the caller.
            if (!TextUtils.isEmpty(title)) {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                // trackTimerEnd closes the timer started under EVENT_PAGE_DURATION, and the SDK
                // adds the measured time to this payload as $event_duration.
                SensorsDataAPI.sharedInstance().trackTimerEnd(EVENT_PAGE_DURATION, jsonObject)
            }
        }

        /**
         * 登录 token 是否为空
         */
        fun isTokenInvalid(): Boolean {
            // Reads the same preference key that buildCommonParams sends as
            // OriginAppDeviceAppToken, with an empty default; null or empty counts as invalid,
            // which makes the token-gated reports return without sending.
            val token = SharedPrefsHelper("com.plum.header").getString(
                "com.plum.token1", ""
            )
            return token.isNullOrEmpty()
        }

        /**
         * 开启埋点统计 - PageViewDuration
         */
        fun startPageViewTimer(title: String?) {
            // Starts the SDK timer for EVENT_PAGE_DURATION only for a non-empty title. The title
            // is not stored, so the matching end call makes its own check.
            if (!TextUtils.isEmpty(title)) {
                SensorsDataAPI.sharedInstance().trackTimerStart(EVENT_PAGE_DURATION)
            }
        }

        /**
         * Catches any Exception, not only JSONException, and logs it with AppLogger.d and an empty
         * message. The elvis defaults turn nulls into empty strings, so DESCRIBE and TRACK_ID are
         * present in every event this sends, and TITLE is fixed.
         */
        fun reportMinePageClick(title: String?, sourcePath: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, "我的页面")
                jsonObject.put(DESCRIBE, title ?: "")
                jsonObject.put(TRACK_ID, sourcePath ?: "")
                SensorsDataAPI.sharedInstance().track(ELEMENT_CLICK, jsonObject)
            } catch (e: Exception) {
                AppLogger.d("", e)
            }
        }

        /**
         * Sends the literal event "SwitchTabClick" with the four values passed straight through;
         * null values drop their keys.
         */
        fun reportSwitchTabClick(
            title: String?,
            sourcePath: String?,
            sourceSubPath: String?,
            trackId: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, title)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track("SwitchTabClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Same payload and same exception handling as reportMinePageClick, sent as MODULAR_SHOW
         * instead of ElementClick, so a show and a click of one item can share their two
         * arguments.
         */
        fun reportMinePageExposure(title: String?, sourcePath: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, "我的页面")
                jsonObject.put(DESCRIBE, title ?: "")
                jsonObject.put(TRACK_ID, sourcePath ?: "")
                SensorsDataAPI.sharedInstance().track(MODULAR_SHOW, jsonObject)
            } catch (e: Exception) {
                AppLogger.d("", e)
            }
        }

        /**
         * Sends nothing while isTokenInvalid is true. The title is put twice, under TITLE and
         * SOURCE_SUB_PATH, and the event name "$PageView_client" is a different string from
         * EVENT_PAGE_VIEW, so these views are counted apart from $pageview.
         */
        fun reportLoggedInPageView(title: String?, sourcePath: String?, trackId: String?) {
            try {
                // The return sits inside the try, so a failure reading the token with a
                // JSONException would be printed, while other exceptions propagate.
                if (isTokenInvalid()) {
                    return
                }
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, title)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, title)
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track("\$PageView_client", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Token-gated like reportLoggedInPageView and sent under the same "$PageView_client"
         * event; the source path is fixed to "/site/index" and trackId doubles as the sub path, so
         * trackId "banner" yields SOURCE_SUB_PATH "banner".
         */
        fun reportIndexPageView(trackId: String?, pageName: String?) {
            try {
                if (isTokenInvalid()) {
                    return
                }
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(SOURCE_PATH, "/site/index")
                jsonObject.put(SOURCE_SUB_PATH, trackId)
                jsonObject.put("PageName", pageName)
                SensorsDataAPI.sharedInstance().track("\$PageView_client", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Passes the three values straight to TRACK_ID, SOURCE_PATH and SOURCE_SUB_PATH; the
         * literal event name is the same string as ELEMENT_CLICK.
         */
        fun reportElementClickWithSource(trackId: String?, sourcePath: String?, pageName: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, pageName)
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * The literal "\$pageview" is the same string as EVENT_PAGE_VIEW, so this lands on the
         * ordinary page-view event with a fixed title.
         */
        fun reportQualityReviewPageView(productId: String?, sourcePath: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, "成色评测页")
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put(TRACK_ID, sourcePath)
                SensorsDataAPI.sharedInstance().track("\$pageview", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Same three-field shape as reportElementClickWithSource, sent as PopupView.
         */
        fun reportPopupViewWithSource(trackId: String?, sourcePath: String?, pageName: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, pageName)
                SensorsDataAPI.sharedInstance().track("PopupView", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Sends "ViewAdBanner" with the product id under the lower-case "productid" key and the
         * three source values passed through.
         */
        fun reportAdBannerView(
            productId: String?,
            trackId: String?,
            sourcePath: String?,
            sourceSubPath: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put("productid", productId)
                SensorsDataAPI.sharedInstance().track("ViewAdBanner", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Every value is fixed, so repeated calls differ only in their common fields.
         */
        fun reportPersonalHomeAreaClick() {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, "个人主页区域")
                jsonObject.put(SOURCE_PATH, "我的页面")
                jsonObject.put(SOURCE_SUB_PATH, "我的页面")
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Same payload as reportAdBannerView, sent as ElementClick instead.
         */
        fun reportProductElementClickWithArea(
            productId: String?,
            trackId: String?,
            sourcePath: String?,
            sourceSubPath: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put("productid", productId)
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Reports the notification permission state once. The switch is read first, outside the
         * try; then the method returns without sending if the token is empty or SwitcherManager
         * says the state was already reported.
         */
        fun reportDeviceAuthorize() {
            val isEnable = NotificationManagerCompat.from(AppContextHolder.getApplication())
                .areNotificationsEnabled()
            try {
                if (isTokenInvalid()) {
                    return
                }
                if (SwitcherManager.isNotifyStateReported()) {
                    return
                }
                // 通知权限状态只上报一次
                SwitcherManager.setNotifyStateReported(true)
                // The reported flag is set just above, before the payload is built, so if building
                // or tracking throws, later calls still find it set and do not retry for as long
                // as SwitcherManager keeps it.
                val jsonObject = buildCommonParams()
                // Only the state at call time is sent; a later change of the notification setting
                // is not reported while the flag stays set.
                if (isEnable) {
                    jsonObject.put("IsAuthorize", "授权")
                } else {
                    jsonObject.put("IsAuthorize", "未授权")
                }
                SensorsDataAPI.sharedInstance().track("DeviceAuthorize", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Same three-field shape as reportElementClickWithSource, sent as ModularShow.
         */
        fun reportModularShowWithSource(trackId: String?, sourcePath: String?, pageName: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, pageName)
                SensorsDataAPI.sharedInstance().track("ModularShow", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * PopupView with spuId under "pangu_spu_id"; no SOURCE_SUB_PATH is set, and null arguments
         * drop their keys.
         */
        fun reportPopupViewWithSpu(
            title: String?,
            productId: String?,
            trackId: String?,
            describe: String?,
            sourcePath: String?,
            spuId: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, title)
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(DESCRIBE, describe)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put("pangu_spu_id", spuId)
                SensorsDataAPI.sharedInstance().track("PopupView", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ModularShow with a fixed TITLE; `from` fills TRACK_ID and pageName fills
         * SOURCE_SUB_PATH.
         */
        fun reportProductModularShow(
            productId: String?,
            from: String?,
            sourcePath: String?,
            pageName: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put(TITLE, "商品详情")
                jsonObject.put(TRACK_ID, from)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, pageName)
                SensorsDataAPI.sharedInstance().track("ModularShow", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Page view built only from the three source values; with all three null it carries just
         * the common fields.
         */
        fun reportPageViewBySource(sourcePath: String?, sourceSubPath: String?, from: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put(TRACK_ID, from)
                SensorsDataAPI.sharedInstance().track(EVENT_PAGE_VIEW, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Same keys as reportProductModularShow plus BrandID and BrandName, on the same
         * ModularShow event, so brand blocks can be split from other product modules by those two
         * keys.
         */
        fun reportProductBrandModularShow(
            productId: String?,
            from: String?,
            sourcePath: String?,
            pageName: String?,
            brandName:String?,
            brandId:String?
        ){
            try{
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID,productId)
                jsonObject.put(TITLE,"商品详情")
                jsonObject.put(TRACK_ID,from)
                jsonObject.put("BrandID",brandId)
                jsonObject.put("BrandName",brandName)
                jsonObject.put(SOURCE_PATH,sourcePath)
                jsonObject.put(SOURCE_SUB_PATH,pageName)
                SensorsDataAPI.sharedInstance().track("ModularShow",jsonObject)
            }catch (e:JSONException){
                e.printStackTrace()
            }
        }

        /**
         * Sends "ProductClickImgShow"; position arrives here as a String and is sent as a JSON
         * string.
         */
        fun reportProductImgClickShow(
            productId: String?,
            productUrl: String?,
            position: String?,
            productArea: String?,
            trackId: String?,
            title: String?,
            describe: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put("ProductUrl", productUrl)
                jsonObject.put(POSITION, position)
                jsonObject.put("ProductArea", productArea)
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(TITLE, title)
                jsonObject.put(DESCRIBE, describe)
                SensorsDataAPI.sharedInstance().track("ProductClickImgShow", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * The caller names the event, so one helper serves several Q&A events. The duration String
         * goes under "$event_duration", the key the SDK itself fills when a timer ends, and TITLE
         * is fixed.
         */
        fun reportProductQaEvent(
            event: String?,
            productId: String?,
            qaId: String?,
            duration: String?,
            sourcePath: String?,
            sourceSubPath: String?,
            trackId: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put("qa_content_id", qaId)
                jsonObject.put("\$event_duration", duration)
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put(TITLE, "商品详情页")
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track(event, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Four-field image payload shared with reportProductShotImgShow and reportProductImgClick;
         * the three differ only in event name.
         */
        fun reportProductDetailImgShow(
            productId: String?,
            productUrl: String?,
            position: String?,
            productArea: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put("ProductUrl", productUrl)
                jsonObject.put(POSITION, position)
                jsonObject.put("ProductArea", productArea)
                SensorsDataAPI.sharedInstance().track("ProductDetailImgShow", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * The caller names the event and TITLE is fixed; the remaining arguments are put under the
         * keys below in the order shown.
         */
        fun reportProductVideoEvent(
            eventName: String?,
            videoId: String?,
            sourcePath: String?,
            videoType: String?,
            videoProgress: String?,
            videoIsException: String?,
            productId: String?,
            sourceSubPath: String?,
            pageUrl: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, videoId)
                jsonObject.put(TITLE, "商品详情页")
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, videoType)
                jsonObject.put("video_duration", videoProgress)
                jsonObject.put("play_progress", videoIsException)
                jsonObject.put(URL, productId)
                jsonObject.put(TRACK_ID, sourceSubPath)
                jsonObject.put(SID, pageUrl)
                SensorsDataAPI.sharedInstance().track(eventName, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Same four-field payload as reportProductDetailImgShow, sent as "ProductShotImgShow".
         */
        fun reportProductShotImgShow(
            productId: String?,
            productUrl: String?,
            position: String?,
            productArea: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put("ProductUrl", productUrl)
                jsonObject.put(POSITION, position)
                jsonObject.put("ProductArea", productArea)
                SensorsDataAPI.sharedInstance().track("ProductShotImgShow", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @Throws(JSONException::class)
        fun buildCommonParams(): JSONObject {
            val jsonObject = JSONObject()
            // reportProductDetailPageClick and reportProductDetailModularShow put
            // "ExperimentGroup" again after this call, replacing this value, or removing it when
            // their argument is null.
            jsonObject.put("ExperimentGroup", UrlConstants.EXPERIMENT_GROUP)
            jsonObject.put(
                "OriginAppDeviceAppToken", SharedPrefsHelper(
                    "com.plum.header"
                ).getString("com.plum.token1", "")
            )
            jsonObject.put("PlumFrontend", "Android客户端")
            // Two preference helpers are created per call, one for the token and one for device
            // data; values are read fresh each time rather than cached.
            val deviceInfo = SharedPrefsHelper("com.plum.deviceinfo")
            jsonObject.put("OriginAppDeviceId", deviceInfo.getString("com.plum.deviceid", ""))
            jsonObject.put("OriginAppDeviceIdType", deviceInfo.getString("com.plum.devicetype", ""))
            if (UserSession.isLoggedIn()) {
                jsonObject.put("OriginUserId", UserSession.getUserId())
            }
            // RAM and ROM are turned into strings with toString before they are put, so they
            // arrive as JSON strings rather than numbers.
            jsonObject.put("\$app_version", ScreenUtils.getAppVersionName())
            jsonObject.put("phone_brand", ScreenUtils.getPhoneBrand())
            jsonObject.put("phone_model", ScreenUtils.getPhoneModel())
            jsonObject.put("phone_system", ScreenUtils.getPhoneSystem())
            jsonObject.put("phone_ram", ScreenUtils.getPhoneRam().toString())
            jsonObject.put("phone_rom", ScreenUtils.getPhoneRom().toString())
            return jsonObject
        }


        /**
         * Same four-field payload as reportProductDetailImgShow, sent as "ProductImgClick";
         * reportProductImgClickAtPosition sends that same event with a numeric position.
         */
        fun reportProductImgClick(
            productId: String?,
            productUrl: String?,
            position: String?,
            productArea: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put("ProductUrl", productUrl)
                jsonObject.put(POSITION, position)
                jsonObject.put("ProductArea", productArea)
                SensorsDataAPI.sharedInstance().track("ProductImgClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Sent on the ordinary $pageview event with a fixed TITLE; the arguments fill the other
         * keys in the order shown.
         */
        fun reportQaResultPageView(
            from: String?,
            typeUrl: String?,
            type: String?,
            productId: String?,
            sourcePath: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(DESCRIBE, from)
                jsonObject.put("Status", typeUrl)
                jsonObject.put(PRODUCT_ID, type)
                jsonObject.put("sourcePath", productId)
                jsonObject.put(TITLE, "问答结果页")
                jsonObject.put(TRACK_ID, sourcePath)
                SensorsDataAPI.sharedInstance().track("\$pageview", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ElementClick with SOURCE_PATH fixed to the product detail label; the other three keys
         * take the arguments in the order shown.
         */
        fun reportProductElementClickSource(
            from: String?,
            sourceSubPath: String?,
            productId: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, from)
                jsonObject.put(TRACK_ID, sourceSubPath)
                jsonObject.put(SOURCE_PATH, "商品详情页")
                jsonObject.put(SOURCE_SUB_PATH, productId)
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ElementClick with a fixed TITLE; nulls drop their keys, unlike the elvis-defaulted
         * reports further down.
         */
        fun reportProductDetailElementClick(
            productId: String?,
            describe: String?,
            sourcePath: String?,
            sourceSubPath: String?,
            trackId: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put(DESCRIBE, describe)
                jsonObject.put(TITLE, "商品详情页")
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Wrapper: reportProductDetailEvent takes (productId, trackId, sourceSubPath, eventName),
         * so this sends ElementClick with track id "商详页_客服" and sub path "客服". The other
         * product-detail wrappers below follow the same pattern with their own labels.
         */
        fun reportCustomerServiceClick(productId: String?) {
            reportProductDetailEvent(productId, "商详页_客服", "客服", "ElementClick")
        }

        /**
         * Page view of the recycle photo screen with a fixed TITLE; subPathTitle goes under its
         * own "sourceSubPathTitle" key beside SOURCE_SUB_PATH.
         */
        fun reportRecycleCameraShow(
            sourcePath: String?,
            sourceSubPath: String?,
            subPathTitle: String?,
            trackId: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, "回收商品拍照")
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put("sourceSubPathTitle", subPathTitle)
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track(EVENT_PAGE_VIEW, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Shared body for the product-detail wrappers: SOURCE_PATH and PageName are fixed, while
         * the caller picks track id, sub path and event name. Example:
         * reportPriceDetailModularShow("p1") arrives here as ("p1", "商详页_价格详情", "价格详情",
         * "ModularShow").
         */
        fun reportProductDetailEvent(
            productId: String?,
            trackId: String?,
            sourceSubPath: String?,
            eventName: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(SOURCE_PATH, "商品详情页")
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put("PageName", "product_detail")
                SensorsDataAPI.sharedInstance().track(eventName, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Every parameter defaults to null and a null removes its key, so reportAddCart(productId
         * = "p1") sends only ProductID on top of the common fields. tabID goes under the literal
         * "Sid", the same string as SID.
         */
        fun reportAddCart(
            title: String? = null,
            sourcePath: String? = null,
            sourceSubPath: String? = null,
            trackId: String? = null,
            tabID: String? = null,
            productId: String? = null
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, title)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put("Sid", tabID)
                jsonObject.put(PRODUCT_ID, productId)
                SensorsDataAPI.sharedInstance().track(ADD_CART, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * PopupView whose only own field is a fixed track id.
         */
        fun reportTrustPopupView() {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, "信任弹屏")
                SensorsDataAPI.sharedInstance().track(POPUP_VIEW, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Uses the same track id and sub path as reportPriceDetailModularShow, so the click and
         * the show of that block differ only by event name.
         */
        fun reportPriceDetailClick(productId: String?) {
            reportProductDetailEvent(productId, "商详页_价格详情", "价格详情", "ElementClick")
        }

        /**
         * Catches any Exception. Nulls become empty strings so those keys stay in the payload,
         * except PRODUCT_ID: a null productId stays null and removes the key, while a non-null one
         * is trimmed, so " 123 " is sent as "123".
         */
        fun reportAutoVoucherElementClick(
            productId: String?,
            voucherName: String?,
            voucherId: String?,
            sourceTrackId: String?,
            sourcePath: String?,
            sourceSubPath: String?,
            trackId: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, productId?.trim())
                jsonObject.put("VoucherName", voucherName ?: "")
                jsonObject.put(VOUCHER_ID, voucherId ?: "")
                jsonObject.put("source_track_id", sourceTrackId ?: "")
                jsonObject.put(TITLE, "商品详情页")
                jsonObject.put(SOURCE_PATH, sourcePath ?: "")
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath ?: "")
                jsonObject.put(TRACK_ID, trackId ?: "")
                SensorsDataAPI.sharedInstance().track(ELEMENT_CLICK, jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * ModularShow counterpart of reportPriceDetailClick, with the same labels.
         */
        fun reportPriceDetailModularShow(productId: String?) {
            reportProductDetailEvent(productId, "商详页_价格详情", "价格详情", "ModularShow")
        }

        /**
         * Catches any Exception. The elvis defaults keep most keys present as empty strings, while
         * PRODUCT_ID is trimmed and dropped when its argument is null; TITLE is fixed.
         */
        fun reportAutoVoucherPopupView(
            productId: String?,
            title: String?,
            sourcePath: String?,
            subPath: String?,
            trackId: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put("source_track_id", productId ?: "")
                jsonObject.put(PRODUCT_ID, title?.trim())
                jsonObject.put(TITLE, "商品详情页")
                jsonObject.put(SOURCE_PATH, sourcePath ?: "")
                jsonObject.put(SOURCE_SUB_PATH, subPath ?: "")
                jsonObject.put(TRACK_ID, trackId ?: "")
                SensorsDataAPI.sharedInstance().track(POPUP_VIEW, jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * trackId is a non-null String here, so Kotlin callers cannot drop TRACK_ID by passing
         * null; the other fields may be null and then vanish.
         */
        fun reportProductRotationImgShow(
            title: String?,
            productId: String?,
            productUrl: String?,
            position: String?,
            trackId: String,
            productArea: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, title)
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put("ProductUrl", productUrl)
                jsonObject.put(POSITION, position)
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put("ProductArea", productArea)
                SensorsDataAPI.sharedInstance().track("ProductRotationImgShow", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Defaults to null throughout, and the private VOUCHER_ID and ORDER_PRODUCT_ID keys are
         * filled only when named: reportOrderElementClick(voucherId = "v1") sends VoucherID but no
         * order_product_id.
         */
        fun reportOrderElementClick(
            title: String? = null,
            productId: String? = null,
            sourcePath: String? = null,
            sourceSubPath: String? = null,
            trackId: String? = null,
            voucherId: String? = null,
            orderProductId: String? = null
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, title)
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(VOUCHER_ID, voucherId)
                jsonObject.put(ORDER_PRODUCT_ID, orderProductId)
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Non-null parameters, so TITLE and TRACK_ID are present in every event this sends;
         * TagType is fixed. reportProductTagShow sends the same payload as "ProductTagShow".
         */
        fun reportProductTagClick(
            productId: String,
            title: String,
            track_id: String
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put("TagType", "商品模特上身图引导标签")
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put(TITLE, title)
                jsonObject.put(TRACK_ID, track_id)
                SensorsDataAPI.sharedInstance().track("ProductTagClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Same payload as reportProductTagClick, sent as "ProductTagShow".
         */
        fun reportProductTagShow(
            productId: String,
            title: String,
            track_id: String
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put("TagType", "商品模特上身图引导标签")
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put(TITLE, title)
                jsonObject.put(TRACK_ID, track_id)
                SensorsDataAPI.sharedInstance().track("ProductTagShow", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ModularShow twin of reportOrderElementClick, but productId comes before title in the
         * parameter list; positional callers have to follow this order, not the order of the click
         * method.
         */
        fun reportOrderModularShow(
            productId: String? = null,
            title: String? = null,
            sourcePath: String? = null,
            sourceSubPath: String? = null,
            trackId: String? = null,
            voucherId: String? = null,
            orderProductId: String? = null
        ) {

            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put(TITLE, title)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(VOUCHER_ID, voucherId)
                jsonObject.put(ORDER_PRODUCT_ID, orderProductId)
                SensorsDataAPI.sharedInstance().track("ModularShow", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Product-detail wrapper like reportCustomerServiceClick, with its own label for track id
         * and sub path.
         */
        fun reportDetailClick(productId: String?) {
            reportProductDetailEvent(productId, "商详页_详情", "详情", "ElementClick")
        }

        /**
         * Product-detail wrapper for the inspection report entry, same pattern as
         * reportCustomerServiceClick.
         */
        fun reportAuthenticationReportClick(productId: String?) {
            reportProductDetailEvent(productId, "商详页_鉴定报告", "鉴定报告", "ElementClick")
        }

        /**
         * Unlike reportProductImgClick, position is an Int sent as a JSON number and ProductArea
         * is fixed to "Detail"; both send "ProductImgClick", so that event's Position can arrive
         * as a number or as a string.
         */
        fun reportProductImgClickAtPosition(productId: String?, productUrl: String?, position: Int) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put("ProductUrl", productUrl)
                jsonObject.put(POSITION, position)
                jsonObject.put("ProductArea", "Detail")
                SensorsDataAPI.sharedInstance().track("ProductImgClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * All four parameters default to null, so a call with no arguments sends a page view
         * holding only the common fields.
         */
        fun reportPageViewWithSource(
            title: String? = null,
            sourcePath: String? = null,
            sourceSubPath: String? = null,
            trackId: String? = null
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, title)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track(EVENT_PAGE_VIEW, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Product-detail wrapper for the product card, same pattern as reportCustomerServiceClick.
         */
        fun reportProductCardClick(productId: String?) {
            reportProductDetailEvent(productId, "商详页_商品", "商品", "ElementClick")
        }

        /**
         * Same three-field shape as reportElementClickWithSource with the parameters in a
         * different order: trackId, sourcePath, sourceSubPath.
         */
        fun reportSourceElementClick(trackId: String?, sourcePath: String?, sourceSubPath: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Product-detail wrapper for the recommend block, same pattern as
         * reportCustomerServiceClick.
         */
        fun reportRecommendClick(productId: String?) {
            reportProductDetailEvent(productId, "商详页_推荐", "推荐", "ElementClick")
        }

        /**
         * Sends only ProductID on top of the common fields.
         */
        fun reportLogoutDetailPage(productId: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, productId)
                SensorsDataAPI.sharedInstance().track("LogoutDetailPage", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        fun reportElementClickNoMap(
            title: String?,
            from: String?,
            sourcePath: String?,
            pageName: String?
        ) {
            reportElementClick(title, from, sourcePath, pageName, null)
        }

        /**
         * ElementClick with fixed source labels; the argument becomes the track id.
         */
        fun reportRecentSearchClick(sourceSubPath: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, sourceSubPath)
                jsonObject.put(SOURCE_PATH, "搜索页")
                jsonObject.put(SOURCE_SUB_PATH, "最近搜索")
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * PopupView whose three own fields are all fixed labels.
         */
        fun reportCartPriceDropPopup() {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, "我的页面-加购商品降价弹窗")
                jsonObject.put(SOURCE_PATH, "我的页面")
                jsonObject.put(SOURCE_SUB_PATH, "我的页面")
                SensorsDataAPI.sharedInstance().track(POPUP_VIEW, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ElementClick with four standard keys plus any number of extra ones.
         */
        fun reportElementClick(
            title: String?,
            from: String?,
            sourcePath: String?,
            pageName: String?,
            extraMap: Map<String, String>? = null
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, title)
                jsonObject.put(TRACK_ID, from)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, pageName)

                // Extra entries are put after the standard keys, so an entry named "track_id"
                // replaces `from`; a null map adds nothing.
                extraMap?.forEach { (k, v) ->
                    jsonObject.put(k, v)
                }
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Sends EVENT_PAGE_DURATION directly with track, not through trackTimerEnd, so it needs no
         * timer start; the caller supplies the duration. A NaN or infinite Float makes put throw
         * JSONException, which is printed, and the event is dropped.
         */
        fun reportSearchResultDuration(
            searchKeyword: String?,
            changeKeyword: String?,
            recommendChangeKeyword: String?,
            sourcePath: String?,
            trackId: String?,
            duration: Float
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put("search_keyword", searchKeyword)
                jsonObject.put("change_keyword", changeKeyword)
                jsonObject.put("recommend_change_keyword", recommendChangeKeyword)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(TITLE, "搜索结果页")
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put("\$event_duration", duration)
                SensorsDataAPI.sharedInstance().track(EVENT_PAGE_DURATION, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * PopupClick with fixed source labels; title is sent under DESCRIBE.
         */
        fun reportMinePopupClick(title: String?, trackId: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(SOURCE_PATH, "我的页面")
                jsonObject.put(SOURCE_SUB_PATH, "我的页面")
                jsonObject.put(DESCRIBE, title)
                SensorsDataAPI.sharedInstance().track("PopupClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Same keyword fields as reportSearchResultDuration, sent as EVENT_PAGE_VIEW without a
         * duration.
         */
        fun reportSearchResultPageView(
            searchKeyword: String?,
            changeKeyword: String?,
            recommendChangeKeyword: String?,
            sourcePath: String?,
            trackId: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put("search_keyword", searchKeyword)
                jsonObject.put("change_keyword", changeKeyword)
                jsonObject.put("recommend_change_keyword", recommendChangeKeyword)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(TITLE, "搜索结果页")
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track(EVENT_PAGE_VIEW, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Passes the id straight to the SDK's login call; no null or empty check is made here.
         */
        fun loginUser(userId: String?) {
            SensorsDataAPI.sharedInstance().login(userId)
        }

        /**
         * Only eventName is required; any optional value left at null removes its key. The literal
         * "describe" is the same string as DESCRIBE.
         */
        fun reportCustomEventWithParams(
            eventName: String,
            title: String? = null,
            sourcePath: String? = null,
            sourceSubPath: String? = null,
            trackId: String? = null,
            searchWord: String? = null,
            describe: String? = null,
            positionalOrder: String? = null,
            page: String? = null
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, title)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put("search_word", searchWord)
                jsonObject.put("describe", describe)
                jsonObject.put("positional_order", positionalOrder)
                jsonObject.put("Page", page)
                SensorsDataAPI.sharedInstance().track(eventName, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Sends "IndexBottomTabClick" with the track id as its only own field.
         */
        fun reportIndexBottomTabClick(trackId: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track("IndexBottomTabClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Passes the id straight to the SDK's identify call; no null or empty check is made here.
         */
        fun identifyUser(userId: String?) {
            SensorsDataAPI.sharedInstance().identify(userId)
        }

        /**
         * The caller names the event; title and both source fields are fixed to the home recommend
         * labels, and a null trackId drops TRACK_ID.
         */
        fun reportHomeRecommendEvent(eventName: String, trackId: String? = null) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, "首页")
                jsonObject.put(SOURCE_PATH, "/site/index")
                jsonObject.put(SOURCE_SUB_PATH, "推荐")
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track(eventName, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Same check and same timer as startPageViewTimer; either one pairs with
         * endPageViewDuration or endPageViewDurationWithUser, since all four use
         * EVENT_PAGE_DURATION.
         */
        fun startPageViewTimerChecked(title: String?) {
            if (!TextUtils.isEmpty(title)) {
                SensorsDataAPI.sharedInstance().trackTimerStart(EVENT_PAGE_DURATION)
            }
        }

        /**
         * 分享详情页
         */
        fun reportShareDetailPage(productId: String?) {
            // Sends only ProductID on top of the common fields.
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, productId)
                SensorsDataAPI.sharedInstance().track("ShareDetailPage", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Checks trackId rather than a title: a null or empty trackId skips the end call. There is
         * no try, so a JSONException from building the payload reaches the caller. trackId doubles
         * as the sub path and the source path is fixed to "/site/index".
         */
        fun endPageViewDurationWithUser(trackId: String?, pageName: String?) {
            if (!TextUtils.isEmpty(trackId)) {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(SOURCE_PATH, "/site/index")
                jsonObject.put(SOURCE_SUB_PATH, trackId)
                if (UserSession.isLoggedIn()) {
                    jsonObject.put("OriginUserId", UserSession.getUserId())
                }
                jsonObject.put("PageName", pageName)
                SensorsDataAPI.sharedInstance().trackTimerEnd(EVENT_PAGE_DURATION, jsonObject)
            }
        }

        /**
         * ElementClick with fixed title and source labels; the argument becomes the track id.
         */
        fun reportPersonalCenterClick(track: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, "个人中心")
                jsonObject.put(SOURCE_SUB_PATH, "我的")
                jsonObject.put(SOURCE_PATH, "/my/index")
                jsonObject.put(TRACK_ID, track)
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Catches any Exception. A null jsJumpSaData leaves its three fields as empty strings
         * rather than removing them, and the other two values default to empty strings as well.
         */
        fun reportJumpBackClick(
            returnMethod: String?,
            track: String?,
            title: String?,
            jsJumpSaData: JsJumpSaData?
        ) {
            try {
                val jsonObject = buildCommonParams()
                // The elvis defaults keep every key present, unlike the reports that pass nulls
                // straight to put.
                jsonObject.put("return_method", returnMethod ?: "")
                jsonObject.put("source_track_id", jsJumpSaData?.source_track_id ?: "")
                jsonObject.put(TITLE, track ?: "")
                jsonObject.put(SOURCE_PATH, jsJumpSaData?.sourcePath ?: "")
                jsonObject.put(SOURCE_SUB_PATH, jsJumpSaData?.sourceSubPath ?: "")
                jsonObject.put(TRACK_ID, title ?: "")
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Sends "ViewSearchPage" with the argument as SOURCE_PATH; a null drops that key.
         */
        fun reportSearchPageView(from: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(SOURCE_PATH,from)
                SensorsDataAPI.sharedInstance().track("ViewSearchPage",jsonObject)
            }catch (e:JSONException){
                e.printStackTrace()
            }

        }

        /**
         * ModularShow with fixed title and source labels; the argument becomes the track id.
         */
        fun reportPersonalCenterModularShow(from: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE,"个人中心")
                jsonObject.put(SOURCE_SUB_PATH,"个人中心")
                jsonObject.put(SOURCE_PATH,"/my/index")
                jsonObject.put(TRACK_ID,from)
                SensorsDataAPI.sharedInstance().track("ModularShow",jsonObject)
            }catch (e:JSONException){
                e.printStackTrace()
            }
        }

        /**
         * Token-gated page view built from the same JsJumpSaData fields as reportJumpBackClick;
         * catches any Exception, and nulls become empty strings.
         */
        fun reportPageViewWithJumpData(track: String?, jsJumpSaData: JsJumpSaData?) {
            try {
                if (isTokenInvalid()) {
                    return
                }
                val jsonObject = buildCommonParams()
                jsonObject.put("source_track_id", jsJumpSaData?.source_track_id ?: "")
                jsonObject.put(TITLE, track ?: "")
                jsonObject.put(SOURCE_PATH, jsJumpSaData?.sourcePath ?: "")
                jsonObject.put(SOURCE_SUB_PATH, jsJumpSaData?.sourceSubPath ?: "")
                SensorsDataAPI.sharedInstance().track(EVENT_PAGE_VIEW, jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Sends "WechatNumberShow"; `from` fills both source keys and the other arguments go to
         * the keys in the order shown.
         */
        fun reportWechatNumberShow(
            track: String?,
            from:String?,
            spuId:String?,
            title:String?,
            type:String?,
            sourcePath:String?,
            productId:String?
        ){
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID,track)
                jsonObject.put(SOURCE_PATH,from)
                jsonObject.put(SOURCE_SUB_PATH,from)
                jsonObject.put("PageName",spuId)
                jsonObject.put(PRODUCT_ID,title)
                jsonObject.put("CurrentUrl",type)
                jsonObject.put(DESCRIBE,sourcePath)
                jsonObject.put(TITLE,productId)
                SensorsDataAPI.sharedInstance().track("WechatNumberShow",jsonObject)
            }catch (e:JSONException){
                e.printStackTrace()
            }
        }

        /**
         * Joins the words with "_$_", the \$ escape giving a literal dollar sign, and adds no
         * separator after the last: ["a", "b", "c"] becomes "a_$_b_$_c", a single word stays as
         * is, and a null or empty list leaves describe empty. Duplicates and order are kept.
         */
        fun reportHotKeywordShow(result: List<String>?, from: String?) {
            var describe = ""
            result?.forEachIndexed { index, hotWordBean ->
                describe += if (index == result.size - 1) {
                    hotWordBean
                } else {
                    "${hotWordBean}_\$_"
                }
            }
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, "搜索页_热门搜索词")
                jsonObject.put(SOURCE_PATH, from)
                jsonObject.put(SOURCE_SUB_PATH, "搜索页")
                jsonObject.put(DESCRIBE, describe)
                jsonObject.put("PageName", "搜索页")
                SensorsDataAPI.sharedInstance().track("HotKeyWordShow", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Puts "ExperimentGroup" after buildCommonParams, so the caller's value replaces the
         * common one; a null experimentGroup removes the key entirely.
         */
        fun reportProductDetailPageClick(
            currentUrl: String?,
            productId: String?,
            experimentGroup: String?,
            trackId: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put("CurrentUrl", currentUrl)
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put("ExperimentGroup", experimentGroup)
                jsonObject.put(TITLE, "商品详情页")
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ElementClick on the search page; `from` becomes the track id and `track` goes under
         * DESCRIBE.
         */
        fun reportSearchPageClick(track: String?, from: String?, sourcePath: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, from)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, "搜索页")
                jsonObject.put(DESCRIBE, track)
                jsonObject.put("PageName", "搜索页")
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ModularShow with the four values passed straight through.
         */
        fun reportModularShowByTitle(
            title: String?,
            sourcePath: String?,
            sourceSubPath: String?,
            trackId: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, title)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath)
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track("ModularShow", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Puts "ExperimentGroup" after the common fields, so `type` replaces the common value, or
         * removes it when null; TITLE is fixed.
         */
        fun reportProductDetailModularShow(
            typeUrl: String?,
            spuId: String?,
            type: String?,
            title: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put("CurrentUrl", typeUrl)
                jsonObject.put(PRODUCT_ID, spuId)
                jsonObject.put("ExperimentGroup", type)
                jsonObject.put(TITLE, "商品详情页")
                jsonObject.put(TRACK_ID, title)
                SensorsDataAPI.sharedInstance().track("ModularShow", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Token-gated; sends nothing while the stored token is null or empty.
         */
        fun reportDefaultKeywordShow(describe: String?, sourcePath: String?, trackId: String?) {
            try {

                if (isTokenInvalid()) {
                    return
                }

                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, "搜索页")
                jsonObject.put(DESCRIBE, describe)
                jsonObject.put("PageName", "搜索页")
                SensorsDataAPI.sharedInstance().track("DefaultKeyWordShow", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Joins each entry's text the same way as reportHotKeywordShow, keeping list order and
         * duplicates, and sends it as "LatelyKeyWordShow".
         */
        fun reportRecentKeywordShow(recentKeywords: List<SearchHistoryBean>?, from: String?) {
            var describe = ""
            recentKeywords?.forEachIndexed { index, recentKeyword ->
                describe += if (index == recentKeywords.size - 1) {
                    recentKeyword.text
                } else {
                    "${recentKeyword.text}_\$_"
                }
            }
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, "搜索页_最近搜索词")
                jsonObject.put(SOURCE_PATH, from)
                jsonObject.put(SOURCE_SUB_PATH, "搜索页")
                jsonObject.put(DESCRIBE, describe)
                jsonObject.put("PageName", "搜索页")
                SensorsDataAPI.sharedInstance().track("LatelyKeyWordShow", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Page view with the four values passed straight through; null values drop their keys.
         */
        fun reportPageViewWithSourceSub(
            title: String?,
            sourcePath: String?,
            subPath: String?,
            trackId: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, title)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(SOURCE_SUB_PATH, subPath)
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track(EVENT_PAGE_VIEW, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Token-gated; records the source of an app open from utm and push values. Catches any
         * Exception.
         */
        fun reportAppSchemeSource(
            utmMedium: String?,
            utmCampaign: String?,
            utmContent: String?,
            pushBatchId: String?,
            pushTime: String?,
            pushType: String?
        ) {
            try {
                if (isTokenInvalid()) {
                    return
                }
                var campaign = utmCampaign
                // Worked cases: "a%20b" becomes "a%20b|||a b", and a value with no escapes repeats
                // itself, "x" giving "x|||x". A null or empty campaign is left as is, and a null
                // then removes the key.
                if (!TextUtils.isEmpty(campaign)) {
                    // 原值后拼接解码后的值
                    campaign = campaign + "|||" + Uri.decode(campaign)
                }
                val jsonObject = buildCommonParams()
                jsonObject.put("\$utm_medium", utmMedium)
                jsonObject.put("\$utm_campaign", campaign)
                jsonObject.put("\$utm_content", utmContent)
                jsonObject.put("push_batch_id", pushBatchId)
                jsonObject.put("push_time", pushTime)
                jsonObject.put("push_type", pushType)
                SensorsDataAPI.sharedInstance().track("OpenAppSource", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * ElementClick with a fixed TITLE; the two source keys default to empty strings, while
         * PRODUCT_ID and TRACK_ID drop when null.
         */
        fun reportProductDetailPageElementClick(
            from: String?,
            pageName: String?,
            title: String?,
            describe: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, from)
                jsonObject.put(TITLE, "商品详情页")
                jsonObject.put(TRACK_ID, describe)
                jsonObject.put(SOURCE_PATH, pageName ?: "")
                jsonObject.put(SOURCE_SUB_PATH, title ?: "")
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Uses the plain "event_duration" key, which is a separate property from the
         * "$event_duration" set by other duration reports.
         */
        fun reportAppOpenDuration(duration: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, "App使用时长")
                jsonObject.put("event_duration", duration)
                SensorsDataAPI.sharedInstance().track("AppOpenDuration", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Catches any Exception. PRODUCT_ID is set only for a non-empty spuId and is trimmed, so "
         * 9 " is sent as "9" and "" leaves the key out; TITLE and TRACK_ID are fixed.
         */
        fun reportProductDetailReturnClick(
            method: String?,
            spuId: String?,
            from: String?,
            track: String?,
            jsJumpSaData: JsJumpSaData?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put("return_method", method ?: "")
                if (!TextUtils.isEmpty(spuId)) {
                    jsonObject.put(PRODUCT_ID, spuId?.trim())
                }
                jsonObject.put("source_track_id", jsJumpSaData?.source_track_id ?: "")
                jsonObject.put(TITLE, "商品详情页")
                jsonObject.put(SOURCE_PATH, from ?: "")
                jsonObject.put(SOURCE_SUB_PATH, track ?: "")
                jsonObject.put(TRACK_ID, "商品详情页-回退")
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * back_type is non-null, so that key is present in every event this sends; TRACK_ID is
         * fixed.
         */
        fun reportBackPage(
            title: String?,
            spuId: String?,
            from: String?,
            back_type: String
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, title)
                jsonObject.put(SOURCE_PATH, spuId)
                jsonObject.put(SOURCE_SUB_PATH, from)
                jsonObject.put(TRACK_ID, "新人页专区")
                jsonObject.put("back_type", back_type)
                SensorsDataAPI.sharedInstance().track("BackPage", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Catches any Exception; true picks the "打开push" label and false "关闭push".
         */
        fun reportPushSwitchState(open: Boolean) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, if (open) "打开push" else "关闭push")
                SensorsDataAPI.sharedInstance().track("PushSwitch", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * ElementClick with SOURCE_PATH fixed to "category"; `from` doubles as track id and sub
         * path.
         */
        fun reportCategoryClick(from: String?, categoryName: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, from)
                jsonObject.put(SOURCE_PATH, "category")
                jsonObject.put(SOURCE_SUB_PATH, from)
                jsonObject.put("PageName", categoryName)
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ElementClick with a fixed TITLE; the source keys default to empty strings, while
         * PRODUCT_ID and TRACK_ID drop when null.
         */
        fun reportProductDetailElementEvent(
            spuId: String?,
            sourcePath: String?,
            sourceSubPath: String?,
            track: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, spuId)
                jsonObject.put(TITLE, "商品详情页")
                jsonObject.put(TRACK_ID, track)
                jsonObject.put(SOURCE_PATH, sourcePath ?: "")
                jsonObject.put(SOURCE_SUB_PATH, sourceSubPath ?: "")
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ElementClick on the home page; `track` doubles as track id and sub path, and `title`
         * goes under PageName.
         */
        fun reportIndexElementClick(
            track: String?,
            title: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, track)
                jsonObject.put(SOURCE_PATH, "/site/index")
                jsonObject.put(SOURCE_SUB_PATH, track)
                jsonObject.put("PageName", title)
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * The Long argument is put under "$event_duration" as a JSON number.
         */
        fun reportAppResponseTime(
            track: String?,
            from: String?,
            spuId: String?,
            title: Long
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, track)
                jsonObject.put(TRACK_ID, from)
                jsonObject.put(PRODUCT_ID, spuId)
                jsonObject.put("\$event_duration", title)
                SensorsDataAPI.sharedInstance().track("AppResponseTime", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Sends "push_click" with the three source keys fixed to "push"; the message fields use
         * $sf_msg_ keys, and a null Int for IsAppOpen drops that key.
         */
        fun reportPushClick(
            title: String?,
            describe: String?,
            track: String?,
            from: String?,
            sourcePath: Int?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, "push")
                jsonObject.put(SOURCE_PATH, "push")
                jsonObject.put(SOURCE_SUB_PATH, "push")
                jsonObject.put("\$sf_msg_title", title)
                jsonObject.put("\$sf_msg_content", describe)
                jsonObject.put("\$sf_msg_id", track)
                jsonObject.put("push_id", from)
                jsonObject.put("IsAppOpen", sourcePath)
                SensorsDataAPI.sharedInstance().track("push_click", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ElementClick with an optional position.
         */
        fun reportElementClickWithPosition(
            from: String?,
            sourcePath: Int?,
            title: String?,
            spuId: String?,
            type: String?,
            pageName: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(DESCRIBE, from)
                // -1 marks "no position" and skips the key; null also passes this test, and put
                // then removes the key, so only a real number such as 3 is sent as
                // $element_position 3.
                if (sourcePath != -1) {
                    jsonObject.put("\$element_position", sourcePath)
                }
                jsonObject.put(TITLE, title)
                jsonObject.put(SOURCE_PATH, spuId)
                jsonObject.put(SOURCE_SUB_PATH, type)
                jsonObject.put(TRACK_ID, pageName)
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ElementClick where `track` fills both source keys; the remaining arguments go to the
         * keys in the order shown.
         */
        fun reportCurrentUrlElementClick(
            from: String?,
            track: String?,
            spuId: String?,
            title: String?,
            pageName: String?,
            sourcePath: String?,
            type: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, from)
                jsonObject.put(SOURCE_PATH, track)
                jsonObject.put(SOURCE_SUB_PATH, track)
                jsonObject.put("PageName", spuId)
                jsonObject.put(PRODUCT_ID, title)
                jsonObject.put("CurrentUrl", pageName)
                jsonObject.put(DESCRIBE, sourcePath)
                jsonObject.put(TITLE, type)
                SensorsDataAPI.sharedInstance().track("ElementClick", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * The track id is built with a string template, so describe "shoes" gives "搜索商品列表-shoes"
         * and a null describe gives "搜索商品列表-null".
         */
        fun reportSearchProductListClick(describe: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, "搜索结果页")
                jsonObject.put(SOURCE_PATH, "site/index")
                jsonObject.put(SOURCE_SUB_PATH, ("搜索页"))
                jsonObject.put(TRACK_ID, "搜索商品列表-$describe")
                SensorsDataAPI.sharedInstance().track(ELEMENT_CLICK, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ElementClick with the six values passed to their keys; position is sent as a String.
         */
        fun reportProductPositionClick(
            title: String?,
            trackId: String?,
            position: String?,
            productId: String?,
            describe: String?,
            productArea: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, trackId)
                jsonObject.put(POSITION, position)
                jsonObject.put(TITLE, title)
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put(DESCRIBE, describe)
                jsonObject.put("ProductArea", productArea)
                SensorsDataAPI.sharedInstance().track(ELEMENT_CLICK, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Same payload as reportSearchProductListClick, sent as MODULAR_SHOW; the same template
         * rule applies to a null describe.
         */
        fun reportSearchProductListShow(describe: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE, "搜索结果页")
                jsonObject.put(SOURCE_PATH, "site/index")
                jsonObject.put(SOURCE_SUB_PATH, ("搜索页"))
                jsonObject.put(TRACK_ID, "搜索商品列表-$describe")
                SensorsDataAPI.sharedInstance().track(MODULAR_SHOW, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ElementClick on the search page with fixed title and sub path.
         */
        fun reportSearchPageElementClick(spuId: String?, describe: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TITLE,"搜索页")
                jsonObject.put(SOURCE_PATH,spuId)
                jsonObject.put(SOURCE_SUB_PATH,"搜索页")
                jsonObject.put(TRACK_ID,describe)
                SensorsDataAPI.sharedInstance().track(ELEMENT_CLICK,jsonObject)
            }catch (e:JSONException){
                e.printStackTrace()
            }
        }

        /**
         * Sends HOT_SEARCH_LIST_SHOW with a fixed track id; describe and the source path come from
         * the caller.
         */
        fun reportHotSearchListShow(describe: String?, spuId: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(DESCRIBE,describe)
                jsonObject.put(TITLE,"搜索页")
                jsonObject.put(SOURCE_PATH,spuId)
                jsonObject.put(SOURCE_SUB_PATH,"搜索页")
                jsonObject.put(TRACK_ID,"搜索页-热搜榜单的曝光")
                SensorsDataAPI.sharedInstance().track(HOT_SEARCH_LIST_SHOW,jsonObject)
            }catch (e:JSONException){
                e.printStackTrace()
            }
        }

        /**
         * ModularShow for a series banner; `type` is placed in the track id by a string template,
         * so a null type yields the text "null" at its end.
         */
        fun reportSeriesBannerShow(describe: String?, type: String?, spuId: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(DESCRIBE,describe)
                jsonObject.put(TITLE,"搜索结果页")
                jsonObject.put(URL,spuId)
                jsonObject.put(SOURCE_PATH,"搜索页")
                jsonObject.put(TRACK_ID,"搜索结果页_系列banner_$type")
                SensorsDataAPI.sharedInstance().track(MODULAR_SHOW,jsonObject)
            }catch (e:JSONException){
                e.printStackTrace()
            }
        }

        /**
         * PopupView with a fixed track id; the argument goes under the lower-case "productid" key.
         */
        fun reportNewUserPopupView(from: String?) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(TRACK_ID, "新用户_商详_弹窗_加购商品")
                jsonObject.put(SOURCE_PATH, "'商品详情页")
                jsonObject.put(SOURCE_SUB_PATH, "'商品详情页")
                jsonObject.put("productid", from)
                SensorsDataAPI.sharedInstance().track(POPUP_VIEW, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * ElementClick with five values passed straight through; no SOURCE_SUB_PATH is set.
         */
        fun reportProductElementClickWithDescribe(
            productId: String?,
            title: String?,
            sourcePath: String?,
            describe: String?,
            trackId: String?
        ) {
            try {
                val jsonObject = buildCommonParams()
                jsonObject.put(PRODUCT_ID, productId)
                jsonObject.put(TITLE, title)
                jsonObject.put(SOURCE_PATH, sourcePath)
                jsonObject.put(DESCRIBE, describe)
                jsonObject.put(TRACK_ID, trackId)
                SensorsDataAPI.sharedInstance().track(ELEMENT_CLICK, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /** 以公共参数加上给出的字段上报事件；值为 null 的字段不上报 */
        @JvmStatic
        fun trackWith(event: String, vararg pairs: Pair<String, Any?>) = reportCustomEvent(event, mapOf(*pairs))

        /** H5 页面浏览时长上报所带的参数 */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildPageViewParams(sensorsKey: String?): JSONObject = buildCommonParams().put(TITLE, sensorsKey)
    }
}
