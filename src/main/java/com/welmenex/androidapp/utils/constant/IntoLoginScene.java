/*
 * Three plain constants with no fields or methods; their order sets their ordinals.
 */
package com.welmenex.androidapp.utils.constant;

/**
 * 进入到登录的场景
 */
public enum IntoLoginScene {

    DEFAULT,
    WECHAT_LOGIN,

    PRODUCT_WECHAT
    ;
}
