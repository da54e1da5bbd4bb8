/*
 * Declares a single toggle for the inner control's expected-size behaviour.
 */
package com.ralsavex.welmenex.module.widget.switcher.ability

interface IHblSwitcher {
    /**
     * 启动内部控件回弹大小
     */
    fun setExpectedSizeEnabled(enabled: Boolean)
}
