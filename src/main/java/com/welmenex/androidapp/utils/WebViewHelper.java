/*
 * Wraps a WebView owned by an Activity. It installs one chrome client for progress, title, file
 * chooser and geolocation prompts, and applies one fixed set of WebSettings. The factories set
 * webView, activity and an optional title listener before calling setup, because both setup steps
 * read them. The progress bar, file-chooser listener and WebViewClient can be attached later,
 * since the chrome client reads those fields at each callback. Every page load is also passed to
 * the analytics helper with the same arguments.
 */
package com.welmenex.androidapp.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;

import com.welmenex.androidapp.PlumApplication;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.router.UrlConstants;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Map;

public class WebViewHelper {
    /**
     * Both are set only by the factory methods, and configureSettings uses them, so they must be
     * assigned before setup runs.
     */
    private WebView webView;
    private Activity activity;
    /**
     * Public so that callers can change settings after the defaults from configureSettings are in
     * place.
     */
    public WebSettings settings;

    private TitleListener listener;
    /**
     * Creates a helper without a title listener, so page titles are not reported.
     */
    public static WebViewHelper create(Activity act, WebView mWebView) {
        WebViewHelper helper = new WebViewHelper();
        helper.webView = mWebView;
        helper.activity = act;
        helper.setup();
        return helper;
    }

    public static WebViewHelper createWithListener(Activity act, WebView mWebView, TitleListener listener) {
        WebViewHelper helper = new WebViewHelper();
        helper.webView = mWebView;
        helper.activity = act;
        helper.listener = listener;
        helper.setup();
        return helper;
    }

    private WebChromeClient createChromeClient() {
        return new WebChromeClient() {

            @Override
            public boolean onJsAlert(final WebView webView, final String url, final String message, final JsResult result) {
                return super.onJsAlert(webView, url, message, result);
            }

            // 设置网页加载的进度条                                                                  
            @Override
            public void onProgressChanged(WebView view, int newProgress) {                        
                // The bar is optional and may be set after creation, because the field is read at
                // each progress event.
                if (null != progressBar) {
                    // Below 100 the bar is shown if it was hidden and updated. At 100 it is
                    // filled, animated and hidden, so the next page load shows it again.
                    if (newProgress < 100) {
                        if (progressBar.getVisibility() == View.GONE)
                            progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    } else {
                        progressBar.setProgress(100);
                        progressBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.progressbar_h5));
                        progressBar.setVisibility(View.GONE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            // 设置网页 title                                                                       
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Null when the helper was made by create without a listener.
                if (listener != null) {
                    listener.onTitleChanged(title);
                }
            }

            // 选择文件监听
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true tells WebView that the app handles filePathCallback, so the
                // chooser result must come from the registered listener.
                if (fileChooserListener != null) {
                    fileChooserListener.onFileChooser(webView, filePathCallback, fileChooserParams);
                }
                return true;
            }

            // 设置程序定位                                     
            @Override                                           
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Asks the user about each requesting origin. OK grants access, while Cancel or
                // dismissing denies it. The last argument, false, means the decision is not
                // remembered.
                new AlertDialog.Builder(activity)
                        .setTitle(origin)
                        .setMessage("Allow this page to access your location?")
                        .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(d -> callback.invoke(origin, false, false))
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };
    }

    /**
     * Package-private and shared by setFileChooserListener and setListener, so whichever is called
     * last wins.
     */
    FileChooserListener fileChooserListener;

    public void setFileChooserListener(FileChooserListener fileChooserListener) {
        this.fileChooserListener = fileChooserListener;
    }



    private void setup() {
        // The chrome client goes on before settings are configured. Both need webView and activity
        // from the factory.
        setChromeClient();
        configureSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings() {
        settings = webView.getSettings();
        // Downloads are passed to other apps through DownloadHandler instead of being handled
        // inside the WebView.
        webView.setDownloadListener(new DownloadHandler());
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持JavaScript
        settings.setJavaScriptEnabled(true);
        // 设置允许访问文件数据
        settings.setAllowFileAccess(true);
        // Appends the app version tag after a space, so the default user agent stays intact and
        // pages can still detect the app.
        settings.setUserAgentString(settings.getUserAgentString() + " " + UrlConstants.getAppVersionTag());

        //自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        // Fixes text at 100% so page text ignores the system font scale.
        settings.setTextZoom(100);
        settings.setBuiltInZoomControls(false);
        //将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        // 开启DOM storage API功能
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // Web database and geolocation data go into app-private directories created by getDir if
        // absent.
        String databasePath = activity.getDir("databases", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(databasePath);
        // 确定地理位置：
        settings.setGeolocationDatabasePath(activity.getDir("geolocation",
                Context.MODE_PRIVATE).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //优先渲染,提升加载效率
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        if(Build.VERSION.SDK_INT >= 19 ){
            // Lets an HTTPS page load some HTTP content instead of blocking all of it.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Remote debugging of web contents is switched on only in debug builds.
        if (PlumApplication.isDebug && Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private void setChromeClient() {
        webView.setWebChromeClient(createChromeClient());
    }

    private class DownloadHandler implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // Any download link opens as an ACTION_VIEW intent. If no app can handle it, the
            // exception is swallowed and nothing happens.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    public void loadHtml(String html) {
        WebView view = webView;
        view.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
        // The same arguments go to the analytics helper, which tracks this load.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(view, "", html, "text/html", "utf-8", "");
    }

    public void loadUrl(String url) {
        WebView view = webView;
        view.loadUrl(url);
        // Each load is also reported to the analytics helper with the same URL.
        SensorsDataAutoTrackHelper.loadUrl2(view, url);
    }
    /**
     * Same as loadUrl(String), but sends extra HTTP headers and passes them to the analytics
     * helper too.
     */
    public void loadUrl(String url, Map<String, String> extraHeaders) {
        WebView view = webView;
        view.loadUrl(url, extraHeaders);
        SensorsDataAutoTrackHelper.loadUrl2(view, url, extraHeaders);
    }

    public interface TitleListener {
        void onTitleChanged(String title);
    }

    public interface FileChooserListener {
        void onFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                           WebChromeClient.FileChooserParams fileChooserParams);
    }

    private ProgressBar progressBar;

    public void setProgressBar(ProgressBar bar) {
        this.progressBar = bar;
    }
    public void setWebViewClient(WebViewClient mWebViewClient) {
        webView.setWebViewClient(mWebViewClient);
    }


    public static class FocusWebViewClient extends WebViewClient {
        @CallSuper
        @Override
        public void onPageFinished(final WebView wView, final String url) {
            super.onPageFinished(wView, url);
            wView.postDelayed(wView::requestFocus, 100);
        }
    }
    public void syncCookies(String url){
        // createInstance must come first, because CookieSyncManager.getInstance throws if no
        // instance has been created.
        CookieSyncManager.createInstance(activity);
        CookieSyncManager.getInstance().sync();
    }

    private String url;

    /** 记录页面地址，设置 WebViewClient 时已有地址则重新加载 */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Equivalent to createWithListener.
     */
    public static WebViewHelper create(Activity act, WebView mWebView, TitleListener listener) {
        return createWithListener(act, mWebView, listener);
    }

    /** 网页选择文件时回调 listener */
    public void setListener(WebListener listener) {
        // Adapts a WebListener to the FileChooserListener field through a method reference.
        // Passing null removes any file-chooser listener, including one set through
        // setFileChooserListener.
        this.fileChooserListener = listener == null ? null : listener::onShowFileChooser;
    }

    public interface WebListener {
        void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                               WebChromeClient.FileChooserParams fileChooserParams);
    }

    /** 页面的 WebViewClient 基类 */
    public static class BaseClient extends WebViewClient {
    }
}
