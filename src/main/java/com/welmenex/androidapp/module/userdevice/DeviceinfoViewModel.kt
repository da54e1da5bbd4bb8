/*
 * Builds a snapshot of device and app details and publishes it to observers. getData gathers the
 * OS version, screen size, display language, country, time zone, channel and shortened version
 * name from helper classes. It adds the app name from resources and the caller's page path, then
 * sets the LiveData.
 */
package com.welmenex.androidapp.module.userdevice

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welmenex.androidapp.R
import com.welmenex.androidapp.base.BaseViewModel
import com.welmenex.androidapp.bean.AppDeviceInfoBean
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.UserSession

class DeviceinfoViewModel : BaseViewModel() {


    /**
     * Holds the latest snapshot; it is empty until getData runs, and each call replaces the value.
     */
    var appdevInfo: MutableLiveData<AppDeviceInfoBean> = MutableLiveData()

    fun getData(mContext: Context, pagePath: String) {
        var appDeviceInfoBean = AppDeviceInfoBean()
        //获取系统版本
        val systemVersion = ScreenUtils.getOsVersion()
        appDeviceInfoBean.systemVerV = systemVersion
        //屏幕尺寸
        val deviceSize = ScreenUtils.getDeviceSize()
        appDeviceInfoBean.screenV = deviceSize
        //语言显示
        val displayLanguage = ScreenUtils.getDisplayLanguage()
        appDeviceInfoBean.languageV = displayLanguage
        //区域
        val displayCountry = ScreenUtils.getDisplayCountry()
        appDeviceInfoBean.areaV = displayCountry
        //时区
        val currentTimeZone = ScreenUtils.getCurrentTimeZone()
        appDeviceInfoBean.timeAreaV = currentTimeZone
        appDeviceInfoBean.type = pagePath
        val appName = mContext.resources.getString(R.string.app_name)
        appDeviceInfoBean.appNameV =
            appName //APP名字
        appDeviceInfoBean.channelV = ScreenUtils.getChannelNameZh() //渠道
        appDeviceInfoBean.appVersionV =
            UserSession.getShrinkVersionName() //版本号
        // Setting value rather than posting it means getData must run on the main thread.
        appdevInfo.value = appDeviceInfoBean
    }

}
