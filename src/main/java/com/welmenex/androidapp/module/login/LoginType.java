/*
 * Four login jump types; LoginRouterData treats the last two as phone binding.
 */
package com.welmenex.androidapp.module.login;

import androidx.annotation.Keep;

/**
 * 登录跳转类型
 */
@Keep
public enum  LoginType {
    // 默认类型
    DEFAULT,

    // 需要登录结果
    NEED_LOGIN_RESULT,

    // 需要绑定手机
    BIND_SELLER_PHONE,

    BIND_PHONE

}
