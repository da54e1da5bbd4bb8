/*
 * Declares a round view that can take a nullable background URL.
 */
package com.ralsavex.welmenex.module.widget.text.ability

import com.ralsavex.welmenex.module.widget.layout.ability.RoundView

interface TextBackgroundView : RoundView {
    fun setBackgroundUrl(url: String?)
}
