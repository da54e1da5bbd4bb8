// Missing part of the in-tree AppLink copy (obfuscated name a): the jump to a shop, made by the
// Taobao AppLink stand-in (e.e.a.d_2).
package com.alibaba.sdk.android;

import android.content.Context;

import com.taobao.applink.exception.TBAppLinkException;

class a implements AppLinkService.JumpAction<com.taobao.applink.param.e_2> {
    private final AppLinkService service;

    a(AppLinkService service) {
        this.service = service;
    }

    @Override
    public void execute(Context context, com.taobao.applink.param.e_2 param) throws TBAppLinkException {
        e.e.a.d_2.a().jump(context, param);
    }
}
