package com.welmenex.androidapp.module.search

import android.graphics.Bitmap
import com.welmenex.androidapp.bean.PicSearchRegion

/**
 * 图片区域交互监听
 */
interface RegionInteractListener {
    /**
     * 选中时
     */
    fun onSelected(position: Int, region: PicSearchRegion)

    /**
     * 自定义区域变化时
     */
    fun onUserDefinedAreaChanged(position: Int, region: PicSearchRegion, isAdded: Boolean, current: Bitmap)
}
