/*
 * Holds the login scene used when a page starts login.
 */
package com.welmenex.androidapp.utils.constant

import com.welmenex.androidapp.module.login.LoginScene

object LoginConstants {
    /** 页面内拉起登录的场景 */
    @JvmField
    val LOGIN_SOURCE = LoginScene.DEFAULT
}
