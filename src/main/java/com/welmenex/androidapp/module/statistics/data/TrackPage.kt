/*
 * Constant page and event names used when reporting tracking events.
 */
package com.welmenex.androidapp.module.statistics.data

/**
 * 页面事件定义
 */
object TrackPage {
    const val PRODUCT_NEW = "C6951"     //浏览商品详情页事件 Sensors专属key
    const val SENSORS_MIGRATE = "sensorsMigrate"     //数据迁移页名称
}
