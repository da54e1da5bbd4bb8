// Missing part of the in-tree TigerTally copy, stand-in for TigerTally captcha's dialog (obfuscated name a): a WebView showing the captcha page
// (the option's customUri) with TTJsBridge as its "TTJsBridge" JavaScript interface, through which
// the page reports success, failure or an error.
package com.aliyun.TigerTally.captcha.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.aliyun.TigerTally.captcha.api.TTCaptcha;

public class a extends Dialog {
    private final TTCaptcha.TTOption option;
    private final c callback;

    public a(Activity activity, TTCaptcha.TTOption option, c callback) {
        super(activity);
        this.option = option;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(getContext());
        web.getSettings().setJavaScriptEnabled(true);
        TTJsBridge bridge = new TTJsBridge();
        bridge.setOptions(option, callback);
        web.addJavascriptInterface(bridge, "TTJsBridge");
        setContentView(web);
        web.loadUrl(option.customUri);
    }
}
