/*
 * Reports the bottom tab height to the page's callback as a string.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.R
import com.welmenex.androidapp.activity.PlumActivity
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.AppContextHolder

class JsGetBottomTabHeightProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val context = AppContextHolder.getApplication()
        
        // Only a PlumActivity host gets the pixel size, read through application resources rather
        // than the activity's; any other host gets 0.
        val height = if (activity is PlumActivity) {
            val resources = context.resources
            resources?.getDimensionPixelSize(R.dimen.main_page_tab_height) ?: 0f
        } else {
            0
        }
        
        proxy.sendCallback(jsBean.callback, height.toString())
    }
}
