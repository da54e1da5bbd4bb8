/*
 * Pairs a tip message with the LoginRouterData it belongs to; both fields are final.
 */
package com.welmenex.androidapp.module.login;

/**
 * 登录提示信息
 */
public final class LoginTips {

    public final String tips;
    public final LoginRouterData routerData;

    public LoginTips(final String tips, final LoginRouterData data) {
        this.tips = tips;
        this.routerData = data;
    }
}
