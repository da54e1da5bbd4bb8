/*
 * Base for the object that each bridge processor talks to for one web page. Subclasses supply the
 * fragment, WebView and the title, cover and loading handlers; this class adds host lookups
 * through the fragment, per-page state and page-function calls. sendCallback, loadUrl and reload
 * queue their WebView work on the main looper and skip it if no WebView exists by then. One
 * processor at a time receives activity results until cancel or destroy, and back presses and
 * resumes become calls to page function names kept in PageState.
 */
package com.welmenex.androidapp.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welmenex.androidapp.bridge.bean.JsNativeCoverData;
import com.welmenex.androidapp.bridge.processor.JsBaseProcessor;
import com.welmenex.androidapp.utils.JsonUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What a bridge processor may ask of the page that hosts it: send a result back to page script,
 * reach the WebView and host, and receive a later activity result.
 */
public abstract class JsProcessProxy {
    /**
     * Static and shared by every proxy; posting here lets callers on any thread reach the WebView,
     * whose methods must run on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final PageState pageState = new PageState();
    private final Callbacks callbacks = new Callbacks();
    private final JsProcessSharedData webHost = new JsProcessSharedData();
    /**
     * At most one processor; each setActivityResultListener call replaces the previous one.
     */
    private JsBaseProcessor resultListener;

    public abstract Fragment getFragment();

    public abstract WebView getWebView();

    public abstract void setWebTitle(String title);

    public abstract void setNativeHeaderCover(JsNativeCoverData data);

    public abstract void setLoadingState(boolean visible);

    /**
     * Null while the fragment is detached, since Fragment.getActivity returns null then.
     */
    public FragmentActivity getHostActivity() {
        return getFragment().getActivity();
    }

    public Context getHostContext() {
        return getFragment().getContext();
    }

    public JsProcessProxy getHost() {
        return this;
    }

    public PageState getPageState() {
        return pageState;
    }

    public Callbacks getCallbacks() {
        return callbacks;
    }

    /** State the bridge keeps for this page across calls. */
    public JsProcessSharedData getWebHost() {
        return webHost;
    }

    /** Calls the page function named callback with data (a String is passed as a JS string). */
    public void sendCallback(String callback, Object data) {
        // With no function name there is nothing to call, so data is not even serialized.
        if (callback == null || callback.isEmpty()) {
            return;
        }
        // Null data gives a call with no argument: callback onDone builds javascript:onDone();
        // otherwise JsonUtils.toJson writes the argument text.
        String arg = data == null ? "" : JsonUtils.toJson(data);
        String script = "javascript:" + callback + "(" + arg + ")";
        // The WebView is looked up inside the posted task, so a page whose WebView is gone by then
        // is skipped.
        MAIN.post(() -> {
            WebView webView = getWebView();
            if (webView != null) {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    public void loadUrl(String url, boolean clearHistory) {
        // Set at once, before the posted load runs, and left on PageState for whoever later reads
        // isNeedClearHistory.
        pageState.setNeedClearHistory(clearHistory);
        MAIN.post(() -> {
            WebView webView = getWebView();
            // A null url is dropped without notice, while the history flag above stays set.
            if (webView != null && url != null) {
                webView.loadUrl(url);
            }
        });
    }

    public void reload() {
        MAIN.post(() -> {
            WebView webView = getWebView();
            if (webView != null) {
                webView.reload();
            }
        });
    }

    /** The processor gets the next activity result of the host. */
    public void setActivityResultListener(JsBaseProcessor processor) {
        // Only this processor gets onActivityResult until notifyCancel, onDestroy or another
        // registration.
        resultListener = processor;
    }

    public void notifyCancel() {
        resultListener = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Copied to a local so the null check and the call see the same listener even if it is
        // cleared in between. The listener is not cleared after delivery, so it also sees later
        // results.
        JsBaseProcessor listener = resultListener;
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void setBackConfirmCallback(String callback) {
        // A null callback both clears the stored name and stops back interception, keeping the two
        // in step.
        pageState.backConfirmCallback = callback;
        pageState.setInterceptBack(callback != null);
    }

    /** With a back-confirm callback set, back goes to page script instead of closing. */
    public boolean handleBackPressed(Activity activity) {
        // Example: with confirmLeave stored, back posts javascript:confirmLeave() and returns true
        // so the host does not close.
        if (pageState.backConfirmCallback == null) {
            return false;
        }
        sendCallback(pageState.backConfirmCallback, null);
        return true;
    }

    public void onPopupChanged(boolean isInPopup, int yOffset) {
    }

    public void onPageReady(Activity activity) {
    }

    public void onResume(Activity activity) {
        // Each name is called with no argument, in insertion order since the set is a
        // LinkedHashSet.
        for (String callback : pageState.onShowCallbacks) {
            sendCallback(callback, null);
        }
    }

    public void onPause(Activity activity) {
    }

    public void onDestroy(Activity activity) {
        resultListener = null;
    }

    public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                  WebChromeClient.FileChooserParams fileChooserParams) {
        // Answering null right away tells the WebView no file was picked; subclasses override this
        // to offer a real chooser.
        filePathCallback.onReceiveValue(null);
    }

    /**
     * Per-page flags and page function names, one instance per proxy.
     */
    public static class PageState {
        private boolean interceptBack;
        private boolean needClearHistory;
        /**
         * -1 means no home tab index has been stored yet.
         */
        private int homeTabIndex = -1;
        private String backConfirmCallback;
        /**
         * Insertion-ordered with duplicates merged; onShowCallbacks() returns this live set, so
         * callers add names to it directly.
         */
        private final Set<String> onShowCallbacks = new LinkedHashSet<>();

        public boolean isInterceptBack() {
            return interceptBack;
        }

        public void setInterceptBack(boolean interceptBack) {
            this.interceptBack = interceptBack;
        }

        public boolean isNeedClearHistory() {
            return needClearHistory;
        }

        public void setNeedClearHistory(boolean needClearHistory) {
            this.needClearHistory = needClearHistory;
        }

        public int getHomeTabIndex() {
            return homeTabIndex;
        }

        public void setHomeTabIndex(int homeTabIndex) {
            this.homeTabIndex = homeTabIndex;
        }

        public Set<String> onShowCallbacks() {
            return onShowCallbacks;
        }
    }

    /**
     * Only stores the login and keyboard function names; calling them goes through sendCallback.
     */
    public static class Callbacks {
        private String loginCallback;
        private String keyboardCallback;

        public String getLoginCallback() {
            return loginCallback;
        }

        public void setLoginCallback(String loginCallback) {
            this.loginCallback = loginCallback;
        }

        public String getKeyboardCallback() {
            return keyboardCallback;
        }

        public void setKeyboardCallback(String keyboardCallback) {
            this.keyboardCallback = keyboardCallback;
        }
    }
}
