/*
 * Collects the parameters of one tracking event in a lazily created map; every builder method
 * returns the same event so calls can be chained.
 */
package com.welmenex.androidapp.module.statistics.data

/**
 * 一条埋点事件：页面类型、动作类型、专区id与业务参数
 */
class TrackEvent(val pageType: String?, val actionType: String) {
    var sectionId: String? = null
    var params: MutableMap<String?, String>? = null

    /** 值为 null 的参数不写入 */
    fun putParam(key: String?, value: String?): TrackEvent {
        // The map is created on the first non-null value, so an event that keeps no parameters
        // leaves params null.
        if (value != null) (params ?: mutableMapOf<String?, String>().also { params = it })[key] = value
        return this
    }

    /** sectionId 作为专区写入事件本身 */
    fun putString(key: String?, value: String?): TrackEvent {
        if (key == TrackKeys.SECTION_ID) sectionId = value
        return putParam(key, value)
    }

    fun putInt(key: String?, value: Int): TrackEvent = putString(key, value.toString())
}
