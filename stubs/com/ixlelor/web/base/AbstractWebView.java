// Stand-in for the ixlelor pay SDK's AbstractWebView: a WebView in a frame, with a thin progress bar
// for LoadingType.PROGRESS_BAR. init() enables page script, lets the subclass set its client and user
// agent, passes titles and progress to the ClientListener and pauses/resumes the page with its screen.
// The SDK is not started here: its PageHandler only logs page starts and its JsBridge offers pages
// nothing (it is not added to the page); no file chooser or permission request is ever pending.
package com.ixlelor.web.base;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractWebView extends FrameLayout {
    public enum LoadingType {
        PROGRESS_BAR
    }

    public interface ClientListener {
        boolean shouldOverrideUrlLoading(WebView view, String url);

        void onReceivedTitle(WebView view, String title);

        void onProgressChanged(WebView view, int progress);

        void onPageFinished(WebView view, String url);
    }

    public interface ResourceListener {
        void onResourceLoaded();
    }

    public static class PageHandler {
        public PageHandler(AbstractWebView webView) {
        }

        public void onPageStarted(String url) {
            Log.d("FqlPaySDK-Web", "page started " + url);
        }
    }

    public static class JsBridge {
        public JsBridge(PageHandler handler) {
        }
    }

    protected WebView webView;
    protected PageHandler pageHandler;
    protected JsBridge bridge;
    protected ClientListener clientListener;
    protected ResourceListener resourceListener;
    protected String currentUrl;
    private WebViewListener listener;
    private ProgressBar progressBar;
    /** URLs the page navigated to, newest last. */
    private final List<String> history = new ArrayList<>();

    public AbstractWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public abstract void getJSMethodWhiteList();

    public abstract void setOnActivityLifeCycle(ActivityLifeCycleListener l);

    public abstract void setupWebViewClient();

    public abstract void setupUserAgent();

    public abstract Map<String, String> getReferMap();

    public void init() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setupWebViewClient();
        setupUserAgent();
        getJSMethodWhiteList();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (clientListener != null) clientListener.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (clientListener != null) clientListener.onProgressChanged(view, progress);
            }
        });
        setOnActivityLifeCycle(new ActivityLifeCycleListener() {
            @Override
            public void onActivityResume() {
                webView.onResume();
            }

            @Override
            public void onActivityPause() {
                webView.onPause();
            }
        });
    }

    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }

    public void setClientListener(ClientListener clientListener) {
        this.clientListener = clientListener;
    }

    public void setLoadingType(LoadingType type) {
        if (type == LoadingType.PROGRESS_BAR && progressBar == null) {
            progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            progressBar.setVisibility(View.GONE);
            int height = (int) (3 * getResources().getDisplayMetrics().density);
            addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    /** Shows the page's load progress; the bar hides at 100. */
    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    protected void handleUrl(String url) {
        if (UrlUtils.isValidUrl(url)) history.add(url);
    }

    public void popHistory() {
        if (!history.isEmpty()) history.remove(history.size() - 1);
    }

    public void loadUrl(String url) {
        Map<String, String> refer = getReferMap();
        if (refer != null) {
            webView.loadUrl(url, refer);
        } else {
            webView.loadUrl(url);
        }
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void destroy() {
        removeView(webView);
        webView.destroy();
    }
}
