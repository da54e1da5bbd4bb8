package com.welmenex.androidapp.module.statistics.data

/**
 * 上报动作定义
 */
object TrackAction {

    const val ZPM_CLICK = "zpmclick"     // lego zpm点击事件
    const val ZPM_SHOW = "zpmshow"      //lego zpm曝光
    /**
     * Keep the capital A: these values are case-sensitive strings, so a case change makes a
     * different action value.
     */
    const val AREA_EXPOSURE = "Areaexposure"  //卡片曝光
}
