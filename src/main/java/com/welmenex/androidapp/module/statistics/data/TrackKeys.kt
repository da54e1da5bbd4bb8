/*
 * Shared string keys for event parameter maps; the nested Sensors object groups the keys used in
 * Sensors event lists.
 */
package com.welmenex.androidapp.module.statistics.data

/**
 * 埋点事件列表统一的key
 */
object TrackKeys {
    const val INFO_ID = "infoId"               //卡片id
    const val SORT_NAME = "sortName"         //卡片名称
    const val SECTION_ID = "sectionId"     //专区id
    const val AB_CONTENT = "ABContent"          //cms推荐日志id
    const val CONFIG_TEXT = "configtext"        //内容配置
    const val SORT_ID = "sortId"

    /**
     * 神策列表相关的key
     */
    object Sensors {
        /**
         * The backslash stops Kotlin from reading it as a string template, so the stored key is
         * the literal text $title.
         */
        const val TITLE = "\$title"                    //详情目标页的标题，如：商品详情页写商品名称
        const val PRODUCT_ID = "ProductID"            //商品id
        const val DESC = "describe"
        const val TRACK_ID = "track_id"
        const val SOURCE_PATH = "sourcePath"        //来源页面路径
        const val SOURCE_SUB_PATH = "sourceSubPath" //来源落地子页面的路径
    }

}
