/*
 * Callback interface for components that are notified when content scrolls back to the top.
 */
package com.welmenex.androidapp.module.h5

interface OnScrollTopListener {
    /**
     * 滚动至顶部
     */
    fun onScrollTop()

}
