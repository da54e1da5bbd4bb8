/*
 * Common type for cart list rows: each row returns one TYPE_ constant from getAdapterType. The
 * codes run from 0 to 12 with no gaps or repeats, so a new row type needs an unused value.
 */
package com.welmenex.androidapp.bean.cart

interface ICartData {

    fun getAdapterType(): Int

    companion object {
        const val TYPE_DIVIDER = 0
        const val TYPE_EMPTY_STATE = 1
        const val TYPE_FULL_RETURN_TIPS = 2
        const val TYPE_COLLECT = 3
        const val TYPE_ONSALE_GROUP_HEADER = 4
        const val TYPE_ONSALE_GOODS = 5
        const val TYPE_OFFSHELF_GOODS_TITLE = 6
        const val TYPE_OFFSHELF_GOODS = 7
        const val TYPE_OFFSHELF_RECOMMEND = 8
        const val TYPE_GUESS_LIKE_TITLE = 9
        const val TYPE_GUESS_LIKE_GOODS = 10
        const val TYPE_OFFSHELF_DRAWER = 11
        const val TYPE_EXPIRED_GOODS_TITLE = 12
    }
}
