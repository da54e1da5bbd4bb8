/*
 * Sends one business event for a bottom-bar tap, with the tab name as the track id parameter.
 */
package com.welmenex.androidapp.module.statistics

import com.welmenex.androidapp.module.statistics.data.TrackEvent
import com.welmenex.androidapp.module.statistics.data.TrackKeys

/**
 * 页面公共埋点
 */
object StatisticsHelper {
    /** 底部导航栏点击，tab 为 tab1..tab5 */
    fun trackTabClick(tab: String) {
        TrackMgr.trackBiz(TrackEvent("APP底栏", "zpmclick").putParam(TrackKeys.Sensors.TRACK_ID, tab))
    }
}
