// Missing part of the in-tree AppLink copy (obfuscated name b): the jump to a item detail, made by the
// Taobao AppLink stand-in (e.e.a.d_2).
package com.alibaba.sdk.android;

import android.content.Context;

import com.taobao.applink.exception.TBAppLinkException;

class b implements AppLinkService.JumpAction<com.taobao.applink.param.c> {
    private final AppLinkService service;

    b(AppLinkService service) {
        this.service = service;
    }

    @Override
    public void execute(Context context, com.taobao.applink.param.c param) throws TBAppLinkException {
        e.e.a.d_2.a().jump(context, param);
    }
}
