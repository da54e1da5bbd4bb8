/*
 * Hosts the SDK's page in a WebView and wires its WebViewClient so that page events reach the page
 * handler, the resource listener and an optional client listener. Navigation first goes through
 * handleUrl and then lets the client listener decide whether to take the URL over. Load errors and
 * HTTP errors are turned into numeric codes for ErrorReporter. When the debug dialog is on, a
 * finished page injects a debug console script, and the request for it is served from the app's
 * assets through a two-step chain in shouldInterceptRequest.
 */
package com.ixlelor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.web.base.AbstractWebView;
import com.ixlelor.web.base.ActivityLifeCycleListener;
import com.ixlelor.web.base.ErrorReporter;
import com.ixlelor.web.base.UrlUtils;
import com.ixlelor.web.debug.DebugDialog;

import java.util.Map;

/**
 * SDK的页面，对于页面的通用设置都放置在这里。
 */
public class FQLSDKWebView extends AbstractWebView {

    /**
     * Checked in onPageFinished: while false, each finished page also signals the resource
     * listener.
     */
    private boolean pageReady = false;
    /**
     * Written on each navigation in shouldOverrideUrlLoading; it holds the client listener's
     * answer, or false when no listener is set.
     */
    private boolean urlHandled = false;

    public FQLSDKWebView(Context context) {
        this(context, null);
    }

    public FQLSDKWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FQLSDKWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The page handler is created before the bridge because the bridge is built around it.
        pageHandler = new PageHandler(this);
        bridge = new JsBridge(pageHandler);
    }

    @Override
    public void getJSMethodWhiteList() {

    }

    @Override
    public void setOnActivityLifeCycle(ActivityLifeCycleListener l) {
        // The listener is only stored when the view sits inside WebViewSDKActivity; under any
        // other context it is dropped.
        if (getContext() instanceof WebViewSDKActivity) {
            ((WebViewSDKActivity) getContext()).setLifeCycleListener(l);
        }
    }

    @Override
    public void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // indexOf(...) > 0 matches ".png" or ".jpg" anywhere past the first character,
                // query strings included, so each image request counts as a loaded resource.
                if (url.indexOf(".png") > 0 || url.indexOf(".jpg") > 0) {
                    if (resourceListener != null) {
                        resourceListener.onResourceLoaded();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                urlHandled = false;

                // handleUrl runs on every navigation, before the client listener is asked and
                // whatever that listener returns.
                handleUrl(url);
                if (clientListener != null) {
                    urlHandled = clientListener.shouldOverrideUrlLoading(view, url);
                }

                // Returning false lets the WebView load the URL itself; true means the client
                // listener has taken it over.
                return urlHandled;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (pageHandler != null) {
                    pageHandler.onPageStarted(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (clientListener != null) {
                    clientListener.onPageFinished(view, url);
                }
                // currentUrl keeps the last finished URL that UrlUtils accepts, so an invalid URL
                // leaves the previous value in place.
                if (UrlUtils.isValidUrl(url)) {
                    currentUrl = url;
                }

                if (!pageReady) {
                    if (resourceListener != null) {
                        resourceListener.onResourceLoaded();
                    }
                }

                if (DebugDialog.isDebugEnabled()) {
                    // Adds a script tag with a relative src; the request it triggers is caught in
                    // shouldInterceptRequest below and answered from assets.
                    loadUrl("javascript:var VCSCRIPT=document.createElement('script');VCSCRIPT.src='vconsole.min.js';document.body.appendChild(VCSCRIPT);");
                }

            }

            /**
             * 网页加载错误
             *
             * @param view
             * @param errorCode 错误代码
             * @param description 错误信息
             * @param failingUrl 发生错误的网址
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // WebView error codes are negative, so subtracting gives codes above the base,
                // e.g. ERROR_HOST_LOOKUP (-2) gives 90040002.
                ErrorReporter.reportError(true, 90040000 - errorCode,
                        "ReceivedError description:" + description + " failingUrl:" + failingUrl, 4);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                if (DebugDialog.isDebugEnabled() && !TextUtils.isEmpty(url)) {
                    try {
                        // shouldInterceptRequest runs off the UI thread, so each follow-up loadUrl
                        // is posted to the view's handler. The first step serves the bundled
                        // console script and, 150 ms later, injects the custom script.
                        if (url.contains("vconsole.min")) {
                            // 替换默认vconsole
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadUrl("javascript:var VCSCRIPT=document.createElement('script');VCSCRIPT.src='fql_custom_vconsole.js';document.body.appendChild(VCSCRIPT)");
                                }
                            }, 150);

                            return new WebResourceResponse("application/x-javascript", "UTF-8",
                                    getResources().getAssets().open("vconsole.min.js"));
                        } else if (url.contains("fql_custom_vconsole")) {
                            // The second step serves the custom script and, 150 ms later, creates
                            // the console and calls loadPlugin.
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadUrl("javascript:var vConsole = new VConsole();loadPlugin(); ");
                                }
                            }, 150);

                            return new WebResourceResponse("application/x-javascript", "UTF-8",
                                    getResources().getAssets().open("fql_custom_vconsole.js"));
                        }
                    } catch (Exception e) {

                    }
                }
                // Non-debug requests, other URLs and any failure opening an asset all fall through
                // to the default, which returns null so the network is used.
                return super.shouldInterceptRequest(webView, url);
            }

            /**
             * 网页加载错误
             */
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                // getStatusCode, getReasonPhrase and getUrl need API 21, so on older devices
                // nothing is reported and only the default handling runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The HTTP status is added to the base, e.g. a 404 gives 90041404.
                    ErrorReporter.reportError(true, response.getStatusCode() + 90041000,
                            "ReceivedHttpError description:" + response.getReasonPhrase() + " failingUrl:" + request.getUrl(), 4);
                }
                super.onReceivedHttpError(view, request, response);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                ErrorReporter.reportError(true, 90041000,
                        "ReceivedSslError", 4);
                // 默认处理会取消加载
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });
    }

    @Override
    public void setupUserAgent() {
        final WebSettings webSetting = webView.getSettings();
        // The SDK builds its user agent from the WebView's default string rather than replacing it
        // outright.
        String userAgentString = FqlPaySDK.buildUserAgent(webSetting.getUserAgentString());
        webSetting.setUserAgentString(userAgentString);
    }

    @Override
    public Map<String, String> getReferMap() {
        return null;
    }

}
