/*
 * Lists the three scenes that select what happens once login completes.
 */
package com.welmenex.androidapp.module.login;

import androidx.annotation.Keep;

/**
 * 登录场景
 */
@Keep
public enum  LoginScene {
    // 默认场景
    DEFAULT,

    // 微信一键认证登录成功
    WECHAT_LOGIN_AUTHED,

    PRODUCT_WECHAT_SERVICE

}
