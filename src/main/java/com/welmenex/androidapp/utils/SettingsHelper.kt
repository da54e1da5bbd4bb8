/*
 * Holds server-sent configuration in process memory for pages to share. That covers the startup
 * config, the splash ad, the public config, per-key user settings, and per-product detail and
 * share caches. The startup config is also written to SharedPreferences as JSON and read back
 * lazily. So code that reads it before this launch's copy arrives gets the stored one. The boolean
 * AB helpers compare a public-config field with a group letter, and any other value means the
 * control group.
 */
package com.welmenex.androidapp.utils

import com.welmenex.androidapp.bean.AdlBean
import com.welmenex.androidapp.bean.ProductInfoBean
import com.welmenex.androidapp.bean.ProductMediaViewInfoBean
import com.welmenex.androidapp.bean.PublicConfigBean
import com.welmenex.androidapp.bean.StartupBean
import com.welmenex.androidapp.bean.UserSettingsBean
import com.welmenex.androidapp.view.share.ImageShareData
import java.util.concurrent.ConcurrentHashMap

/**
 * 服务端下发的配置、AB实验分组与页面间共享的缓存
 */
object SettingsHelper {

    object AbTestConfig {

        /** 实验组取值，其余取值（含未下发）走对照组 */
        private const val GROUP_B = "B"
        private const val GROUP_C = "C"
        /**
         * Preference key under which the startup config is kept as JSON.
         */
        private const val KEY_STARTUP = "startup"

        /**
         * The startup config is kept across launches: boots that run before this launch's
         * /config/startup answer read the previous one.
         */
        private val sp by lazy { SharedPrefsHelper("com.plum.ab.config") }
        /**
         * In-memory copy of the startup config. It is null until it is set or first loaded from
         * preferences.
         */
        private var startupBean: StartupBean? = null
        private var adlBean: AdlBean? = null
        /**
         * One instance returned by reference, so fields written into it are seen by every later
         * reader.
         */
        private val publicConfig = PublicConfigBean()
        /**
         * ConcurrentHashMap, so it can be used from several threads. It also rejects null keys and
         * values.
         */
        private val userSettings: MutableMap<String, UserSettingsBean> = ConcurrentHashMap()
        /**
         * Plain HashMaps handed out by reference; callers add and read entries directly.
         */
        private val productInfoMap = HashMap<String, ProductInfoBean>()
        private val shareDataMap = HashMap<String, ImageShareData>()

        /** 首页签到图标：动图只加载一次，之后用静态图 */
        @JvmField
        val group = Group()

        class Group {
            // Starts false in each process and is not persisted.
            var isBitmapMode = false
        }

        /** 启动配置，没有拉取过时为 null */
        @JvmStatic
        fun getDefaultConfig(): StartupBean? {
            // Memory comes first; otherwise the stored JSON is parsed and cached. An empty or
            // unparsable stored value gives null and is read again on the next call.
            return startupBean ?: JsonUtils.fromJson(sp.getString(KEY_STARTUP, ""), StartupBean::class.java)
                ?.also { startupBean = it }
        }

        /** A null config (failed request) keeps the stored one. */
        @JvmStatic
        fun setDefaultConfig(bean: StartupBean?) {
            // Null leaves both the memory copy and the stored JSON as they were.
            bean ?: return
            startupBean = bean
            sp.putString(KEY_STARTUP, JsonUtils.toJson(bean))
        }

        /** 开屏广告，null 表示无广告 */
        @JvmStatic
        fun getAdlBean(): AdlBean? = adlBean

        @JvmStatic
        fun setAdlBean(bean: AdlBean?) {
            // Unlike setDefaultConfig, null is stored here and means no splash ad. Nothing is
            // persisted.
            adlBean = bean
        }

        /** 通用配置，拉取成功时各字段被覆盖 */
        @JvmStatic
        fun getPublicConfig(): PublicConfigBean = publicConfig

        @JvmStatic
        fun getUserSettings(): MutableMap<String, UserSettingsBean> = userSettings

        /**
         * Null when no setting was put under the key.
         */
        @JvmStatic
        fun getUserSetting(key: String): UserSettingsBean? = userSettings[key]

        /** 商品标签实验分组，随购物车请求上报；未下发时为 null，不上报 */
        @JvmStatic
        fun productGlobalTagAB(): String? = getDefaultConfig()?.productGlobalTagAB

        /** 商品详情购买按钮：领券购买组 */
        @JvmStatic
        fun isCouponBuyGroup(): Boolean = publicConfig.productDetailVoucherBuyBtnAB == GROUP_B

        /** 商品详情购买按钮：到手价组 */
        @JvmStatic
        fun isOnHandPriceGroup(): Boolean = publicConfig.productDetailVoucherBuyBtnAB == GROUP_C

        /** 搜索词推荐实验组：热搜用新布局 */
        @JvmStatic
        fun isSearchHotV2Enabled(): Boolean = publicConfig.searchWordRecommendAB == GROUP_B

        /** 搜索词推荐实验组：猜你想搜限两行 */
        @JvmStatic
        fun useTwoLineTagLimit(): Boolean = isSearchHotV2Enabled()

        /** 商品详情数据，按商品id缓存，供成色评测、媒体页读取 */
        @JvmStatic
        fun getProductInfoMap(): MutableMap<String, ProductInfoBean> = productInfoMap

        /**
         * Returns the same map as getProductInfoMap.
         */
        @JvmStatic
        fun getProductInfoCache(): MutableMap<String, ProductInfoBean> = productInfoMap

        /** 商品媒体信息，随商品详情缓存 */
        @JvmStatic
        fun getMediaViewInfo(productId: String?): ProductMediaViewInfoBean? =
            productInfoMap[productId]?.mediaViewInfoBean

        /**
         * Null for a null product id, an uncached product, or a product without media info.
         */
        @JvmStatic
        fun getProductMediaViewInfo(productId: String?): ProductMediaViewInfoBean? = getMediaViewInfo(productId)

        /** 商品分享数据，按商品id缓存，供长按分享图片使用 */
        @JvmStatic
        fun getShareDataMap(): MutableMap<String, ImageShareData> = shareDataMap

        /**
         * Returns the same map as getShareDataMap.
         */
        @JvmStatic
        fun shareImageMap(): MutableMap<String, ImageShareData> = shareDataMap
    }
}
