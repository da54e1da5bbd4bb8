package com.welmenex.androidapp.module.search

import com.welmenex.androidapp.bean.PicSearchRegion

/**
 * 图片点击监听
 */
interface ThumbClickListener {
    /**
     * 点击
     */
    fun onThumbClicked(position: Int, region: PicSearchRegion)
}
