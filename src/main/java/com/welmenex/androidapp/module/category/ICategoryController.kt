/*
 * Declares the callback a category screen uses to scroll back to top.
 */
package com.welmenex.androidapp.module.category

interface ICategoryController {
    fun scrollToTop()
}
