/*
 * Integer indexes for the app's tabs, with NONE as -1 for no tab.
 */
package com.welmenex.androidapp.module.homepage

object TabIndex {
    const val NONE: Int = -1

    const val HOME: Int = 0

    const val LIVE: Int = 1

    const val MINE: Int = 2

    const val SELLER: Int = 3

    const val CART: Int = 4
}
