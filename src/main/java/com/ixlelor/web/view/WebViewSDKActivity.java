package com.ixlelor.web.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.base.PageManager;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.web.base.AbstractWebView;
import com.ixlelor.web.base.ActivityLifeCycleListener;
import com.ixlelor.web.base.ErrorReporter;
import com.ixlelor.web.base.WebViewListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK提供的WebView，内置一些Schema识别处理
 */
public class WebViewSDKActivity extends BaseActivity implements WebViewListener {

    public static final String URL_KEY = "url";
    public static final String SCHEMA_POP_URL = "http://m.mall.example/schema/pop/";

    /**
     * Set together with jsCallback by setJsCallback. It is cleared on each navigation the client
     * listener sees and on each non-javascript loadUrl, so a callback only applies to the page
     * that registered it.
     */
    private boolean hasJsCallback = false;
    private String jsCallback;
    /**
     * Makes onResume skip the page callback on the first resume, which follows onCreate.
     */
    private boolean firstResume = true;

    public FQLSDKWebView webView;
    private ActivityLifeCycleListener lifeCycleListener;

    /**
     * Payload for the resume and stop callbacks, set only by onReload; until then it is null and
     * the JS call receives the literal null.
     */
    private String resultJson;

    protected String targetUrl; //目标地址
    private String currentUrl; //当前地址

    // 登录页面地址
    public static final String LOGIN_URL = "http://mall.m.example/login.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = new FQLSDKWebView(this);

        // 取消布局无边界限制
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // 取消横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(webView);

        initWebView();

        loadInitialUrl();

        // This check comes after the WebView is set up and the load has started, so the activity
        // closes right away when there is no SDK instance.
        if (FqlPaySDK.getInstance() == null) {

            finishWithoutAnimation();
        }
    }

    /**
     * 设置activity生命进程回调
     *
     * @param l
     */
    public void setLifeCycleListener(ActivityLifeCycleListener l) {
        lifeCycleListener = l;
    }

    @Override
    public void onResume() {
        super.onResume();
        PageManager.getInstance().onPageResume(targetUrl);

        if (lifeCycleListener != null) {
            lifeCycleListener.onActivityResume();
        }

        if (!firstResume) {
            // The page's callback is only called if it exists, thanks to the window.X && X(...)
            // guard.
            webView.loadUrl("javascript:window.FQL_JSBridge_Cb_PageStatus_OnResume&&FQL_JSBridge_Cb_PageStatus_OnResume(" + resultJson + ");");
        }
        firstResume = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifeCycleListener != null) {
            lifeCycleListener.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        webView.loadUrl("javascript:window.FQL_JSBridge_Cb_PageStatus_OnStop&&FQL_JSBridge_Cb_PageStatus_OnStop(" + resultJson + ");");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The view is destroyed and set to null; onActivityResult, onKeyDown,
            // onProgressChanged and loadUrl check for null before using it.
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 初始化
     */
    protected void initWebView() {
        setTitleText("...");
        // A missing extra gives "", so targetUrl is never null here.
        String url = getStringExtra(URL_KEY, "");
        targetUrl = url;
        setupClientListener();
        webView.setListener(this);

        webView.setLoadingType(AbstractWebView.LoadingType.PROGRESS_BAR);

        setReturnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // A page-registered JS callback takes the click instead of closing the activity.
                if (handleBackCallback()) {
                    return;
                }
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webView != null) {
            webView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回按钮的时候判断有没有上一页
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBackCallback()) {
                return true;
            }

            // 判断当前是否为登陆页面
            if (!TextUtils.isEmpty(currentUrl) && !TextUtils.isEmpty(LOGIN_URL)
                    && (currentUrl.startsWith(LOGIN_URL) || LOGIN_URL.startsWith(currentUrl))) {
                finish();
                return true;
            }

            if (webView != null && webView.canGoBack()) { // 访问历史回退

                // popHistory follows goBack so the view's own history record stays in step with
                // the WebView's back stack.
                webView.goBack();
                webView.popHistory();

                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReload() {
        loadUrl(targetUrl);

        // Builds e.g. {"url":"<targetUrl>","retmsg":"success","retcode":"0"}, which is later
        // handed to the resume and stop callbacks.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", targetUrl);
            jsonObject.put("retmsg", "success");
            jsonObject.put("retcode", "0");
        } catch (JSONException e) {
            ErrorReporter.reportException(90040000, e, 4);
        }

        resultJson = jsonObject.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (webView != null) {
            webView.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 设置WebViewClient的处理Schema回调
     */
    private void setupClientListener() {
        webView.setClientListener(new AbstractWebView.ClientListener() {

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Any navigation drops the previous page's back callback before the URL is
                // checked.
                hasJsCallback = false;
                currentUrl = url;
                if (!TextUtils.isEmpty(url)) { //存在weixin协议,直接处理
                    if (url.startsWith("ixlelor://") || url.startsWith("weixin://")) {
                        // The intent is started in a posted runnable after the WebView has been
                        // told the URL is handled. A failure such as having no app for the scheme
                        // is reported rather than thrown.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    startActivity(intent);
                                } catch (Throwable t) {
                                    ErrorReporter.reportException(90040000, t, 4);
                                }
                            }
                        });
                        // true stops the WebView from trying to load the custom scheme itself.
                        return true;
                    }
                }

                return false;
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                setTitleText(s);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Uses the activity's field, not the callback's WebView, and skips the update once
                // onDestroy has cleared it.
                if (WebViewSDKActivity.this.webView != null) {
                    WebViewSDKActivity.this.webView.setProgress(i);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {

            }
        });
    }

    @Override
    protected String getStringExtra(String key, String defalut) {
        // Only a non-null String extra is returned; a missing extra or one of another type gives
        // the default.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString(key) != null) {
            return getIntent().getExtras().getString(key);
        }

        return defalut;
    }

    private void loadInitialUrl() {
        // init must run before the first load.
        webView.init();
        webView.loadUrl(targetUrl);
    }

    public void loadUrl(String url) {
        if (webView == null) {
            return;
        }
        // JavaScript URLs leave the back callback in place, because they run inside the current
        // page.
        if (!url.startsWith("javascript:")) {
            hasJsCallback = false;
        }
        webView.loadUrl(url);

        // currentUrl is set to targetUrl, not to the url argument.
        currentUrl = targetUrl;
    }

    public void setJsCallback(boolean hasCallback, String jsCallback) {
        this.hasJsCallback = hasCallback;
        this.jsCallback = jsCallback;
    }

    private boolean handleBackCallback() {
        if (hasJsCallback && !TextUtils.isEmpty(jsCallback)) { //获取js引擎回调，进行返回
            // The callback name is called with no arguments, e.g. "goBack" runs
            // javascript:goBack().
            webView.loadUrl("javascript:" + jsCallback + "()");
            return true;
        }
        return false;
    }
}
