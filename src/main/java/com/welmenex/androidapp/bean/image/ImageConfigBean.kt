/*
 * Builds a per-scene table of image-processing parameter strings sized to the current device.
 * createDefaultConfig reads the screen width, the screen height and several dp-to-pixel
 * conversions once. It forms each scene's string by appending a "WIDTHxHEIGHT" size, either side
 * possibly empty, to a shared processing prefix. It wraps each pair into an ImageConfig through
 * createItem and keys the list by scene value. ImageConfigBean itself only holds an optional list
 * of such configs, and the companion can be called from Java as a static method without an
 * instance.
 */
package com.welmenex.androidapp.bean.image

import com.ralsavex.welmenex.module.core.utils.DimenUtils
import com.welmenex.androidapp.utils.ScreenUtils

/**
 * 配置化图片展示
 * 提供不同用途的图片处理参数配置。
 */
class ImageConfigBean {
    /**
     * Both the list and its entries are nullable, so any consumer has to handle a null list as
     * well as null items.
     */
    var configList: MutableList<ImageConfig?>? = null

    /**
     * Pairs a scene value with its processing string; a fresh instance has the default scene and
     * null params until createItem fills both.
     */
    class ImageConfig {

        /**
         * 类型：参照{@link ImageScene}
         */
        var scene = ImageScene.DEFAULT.value

        /**
         * 配置参数：图片处理参数格式 {strConfig + width + "x" + height}
         */
        var params: String? = null

    }

    /**
     * Everything here depends only on the screen and dimension utilities, not on any bean
     * instance.
     */
    companion object {

        /**
         * Ends with the thumbnail step's slash, so the size text appended after it becomes that
         * step's argument; leaving one side of the x empty lets that dimension scale by ratio,
         * which the scaled-height scenes rely on.
         */
        private const val strConfig = "imageMogr2/auto-orient/interlace/1/quality/50/format/webp/thumbnail/"

        /**
         * Plain factory, so each table entry fits as one expression inside listOf.
         */
        private fun createItem(scene: Int, params: String?): ImageConfig {
            val item = ImageConfig()
            item.scene = scene
            item.params = params
            return item
        }

        /**
         * 获取默认的配置化图片参数，以场景值为键
         */
        @JvmStatic
        fun createDefaultConfig(): Map<Int, ImageConfig> {
            // Sizes are converted to pixels at call time, so the same scene yields different
            // strings on screens of different density; for example, if dp2px(60f) returns 180, the
            // avatar string ends in 180x180.
            val dp13 = DimenUtils.dp2px(13f)
            val dp21 = DimenUtils.dp2px(21f)
            val dp24 = DimenUtils.dp2px(24f)
            val dp32 = DimenUtils.dp2px(32f)
            val dp42 = DimenUtils.dp2px(42f)
            val dp44 = DimenUtils.dp2px(44f)
            val dp46 = DimenUtils.dp2px(46f)
            val dp60 = DimenUtils.dp2px(60f)
            val dp66 = DimenUtils.dp2px(66f)
            val dp68 = DimenUtils.dp2px(68f)
            val dp69 = DimenUtils.dp2px(69f)
            val dp74 = DimenUtils.dp2px(74f)
            val dp80 = DimenUtils.dp2px(80f)
            // Screen size is read once per call, so a later rotation or resize only shows up after
            // createDefaultConfig is called again.
            val screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight = ScreenUtils.getScreenHeight()
            // Width fractions multiply before dividing in integer arithmetic, so on a 1080 px wide
            // screen the header-recommend scene gets 360x, the flaw main photo gets 2160 / 3 =
            // 720x and the small flaw photo gets 120x. The seller banner scales height instead: a
            // 2400 px tall screen gives x240, followed by a crop width of 1080 minus the 20 dp
            // margin. The collect-goods side is (screenWidth minus 22 dp) / 4, truncated; for
            // example (1080 − 66) / 4 = 253.5 gives 253x253.
            val confList = listOf(
                    //详情-商品
                    createItem(ImageScene.PRODUCT_INFO_HEADER.value,
                            "$strConfig${screenWidth}x"),
                    //详情-商品主图推荐
                    createItem(ImageScene.PRODUCT_INFO_HEADER_RECOMMEND.value,
                            "$strConfig${screenWidth / 3}x"),
                    //详情-同款推荐
                    createItem(ImageScene.PRODUCT_INFO_SIMILAR_RECOMMEND.value,
                            "$strConfig${screenWidth / 4}x"),
                    //详情-瑕疵说明-瑕疵图(默认展示)
                    createItem(ImageScene.PRODUCT_INFO_FINENESS_SINGLE_COLUMN.value,
                            "$strConfig${screenWidth}x"),
                    //详情-瑕疵说明-瑕疵图(大图)
                    createItem(ImageScene.PRODUCT_INFO_FINENESS_DOUBLE_COLUMN.value,
                            "$strConfig${screenWidth / 2}x"),
                    //详情-大家都在看
                    createItem(ImageScene.PRODUCT_INFO_MORE_RECOMMEND.value,
                            "$strConfig${screenWidth / 2}x"),
                    //瑕疵说明主题
                    createItem(ImageScene.PRODUCT_INFO_FLAW_MAIN_PHOTO.value,
                            "$strConfig${screenWidth * 2 / 3}x"),
                    //瑕疵说明小主题
                    createItem(ImageScene.PRODUCT_INFO_FLAW_SMALL_PHOTO.value,
                            "$strConfig${screenWidth / 9}x"),
                    //卖家首页大banner
                    createItem(ImageScene.SELLER_MID_BANNER.value,
                            // 高度按屏幕高度的10%缩放，再居中裁剪为屏幕宽减去边距的宽度
                            "${strConfig}x${(screenHeight * 0.1f).toInt()}/gravity/Center/crop/${screenWidth - DimenUtils.dp2px(20f)}x"), //根据屏幕实时计算
                    //商品详情提问窗口
                    createItem(ImageScene.PRODUCT_INFO_QA_DIALOG_PHOTO.value,
                            "$strConfig${screenWidth}x"),
                    //我的用户头像
                    createItem(ImageScene.MINE_USER_AVATAR.value,
                            "$strConfig${dp60}x$dp60"),
                    //我的用户VIP标签
                    createItem(ImageScene.MINE_USER_LEVEL.value,
                            "$strConfig${dp69}x$dp21"),
                    //我的中部各服务icon
                    createItem(ImageScene.MINE_SERVICE_ITEM.value,
                            "$strConfig${dp42}x$dp42"),
                    //我的中部各服务icon 角标
                    createItem(ImageScene.MINE_SERVICE_ITEM_MARKER.value,
                            "${strConfig}x$dp13"),
                    //我的 买卖 banner
                    createItem(ImageScene.MINE_MYBUYSELL_BANNER_ITEM.value,
                            "${strConfig}x$dp46"),
                    //我的 底部热变区域 banner
                    createItem(ImageScene.MINE_HOTAREA_BANNER.value,
                            "$strConfig${screenWidth}x"),
                    //优惠券领取窗弹出
                    createItem(ImageScene.SELLER_VOUCHER_RECEIVED_DIALOG_PIC.value,
                            "$strConfig${screenWidth * 2 / 3}x"),
                    //直播tab标题背景
                    createItem(ImageScene.LIVE_TAB_TITLE_BACKGROUND.value,
                            "$strConfig${screenWidth}x"),
                    //商品详情我想卖左侧icon
                    createItem(ImageScene.PRODUCT_INFO_WANT_SELL_LEFT_ICON.value,
                            "$strConfig${dp24}x$dp24"),
                    //活动top图
                    createItem(ImageScene.ACT_TOP_IMG.value,
                            "$strConfig${screenWidth}x"),
                    //通知推送每日推荐
                    createItem(ImageScene.PRODUCT_INFO_DAILY_POPUP.value,
                            "$strConfig${screenWidth}x"),
                    //问答详情商品图片
                    createItem(ImageScene.QA_DETAIL_PRODUCT_IMAGE.value,
                            "$strConfig${dp80}x$dp80"),
                    //搜索结果页系列icon
                    createItem(ImageScene.SEARCH_TREND_SERIES_ICON.value,
                            "$strConfig${dp13}x$dp13"),
                    //问答详情商品图片
                    createItem(ImageScene.QA_DETAIL_PRODUCT_IMAGE.value,
                            "$strConfig${dp80}x$dp80"),
                    //购物车降价商品图
                    createItem(ImageScene.CART_CHEAP_DETAIL_IMAGE.value,
                            "$strConfig${dp74}x$dp74"),
                    //购物车收藏商品图片
                    createItem(ImageScene.CART_COLLECT_GOODS_PHOTO.value,
                            "$strConfig${((screenWidth - DimenUtils.dp2px(22f)) / 4f).toInt()}x${((screenWidth - DimenUtils.dp2px(22f)) / 4f).toInt()}"),
                    //购物车商品图
                    createItem(ImageScene.CART_PRODUCT_IMAGE.value,
                            "$strConfig${dp68}x$dp68"),
                    //购物车推荐商品图
                    createItem(ImageScene.CART_RECOMMEND_GOODS_PHOTO.value,
                            "$strConfig${dp68}x$dp68"),
                    //首页顶部头图
                    createItem(ImageScene.HOME_TOP_HEADER_IMAGE.value,
                            "$strConfig${screenWidth}x"),
                    //优惠券选择弹窗商品图
                    createItem(ImageScene.CART_VOUCHER_SELECTED_PRO_PHOTO.value,
                            "$strConfig${dp32}x$dp32"),
                    //拍照识别
                    createItem(ImageScene.IDENTIFY_CAMERA_THUMBNAIL.value,
                            "$strConfig${dp66}x$dp66"),
                    //优惠券选择弹窗商品图
                    createItem(ImageScene.CART_VOUCHER_SELECTED_PRO_PHOTO.value,
                            "$strConfig${dp32}x$dp32"),
                    //拍图搜搜搜索结果页：图像区域
                    createItem(ImageScene.PIC_SEARCH_RESULT_HEADER_PHOTO.value,
                            "$strConfig${dp44}x$dp44"),
                    //屏幕宽度，高度按比例缩放
                    createItem(ImageScene.SCREEN_WIDTH_SCALED_HEIGHT.value,
                            "$strConfig${screenWidth}x"),
                    //半屏宽度，高度按比例缩放
                    createItem(ImageScene.HALF_SCREEN_WIDTH_SCALED_HEIGHT.value,
                            "$strConfig${screenWidth / 2}x")
            )
            // associateBy keeps the last entry when scene values repeat; the repeated scenes in
            // the list carry identical strings, so the resulting map is the same either way.
            return confList.associateBy { it.scene }
        }
    }
}
