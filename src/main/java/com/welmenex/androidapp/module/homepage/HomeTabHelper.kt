/*
 * Keeps the selected bottom tab index in process memory; it starts at 0, so the home tab counts as
 * selected until setCurrentTab is called.
 */
package com.welmenex.androidapp.module.homepage

/**
 * 主页面底部 tab 的选中状态（0 首页、1 直播、3 购物车、4 我的；2 卖闲置只弹窗，不记录）
 */
object HomeTabHelper {

    @JvmStatic
    fun isHomeTabSelected(): Boolean = HomeTabState.getCurrentTab() == 0

    object HomeTabState {
        private var currentTab = 0

        @JvmStatic
        fun getCurrentTab(): Int = currentTab

        @JvmStatic
        fun setCurrentTab(tab: Int) {
            currentTab = tab
        }

        @JvmStatic
        fun isMineTabSelected(): Boolean = currentTab == 4
    }
}
