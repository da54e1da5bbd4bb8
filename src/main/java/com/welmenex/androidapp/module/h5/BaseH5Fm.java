/*
 * Hosts a web page inside a fragment and links it to native features. On the first onCreateView it
 * inflates the subclass layout, lets the subclass bind its views, sets up the WebView with a
 * client, the "plumJsbridge" script interface and the helper, applies window styling, and tells
 * the proxy the page is ready; later calls hand back the same content view. Script messages become
 * a JsPlumBean and go to a processor from JsProcessorFactory together with the single
 * BaseH5ProcessProxy, which also keeps page state such as back interception and history clearing.
 * EventBus results for WeChat bind, WeChat share and login go back to the page as script callbacks
 * through that proxy.
 */
package com.welmenex.androidapp.module.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.activity.PlumActivity;
import com.welmenex.androidapp.base.BaseFm;
import com.welmenex.androidapp.bean.EventCloseH5FromLive;
import com.welmenex.androidapp.bean.EventWXBind;
import com.welmenex.androidapp.bean.JsPlumBean;
import com.welmenex.androidapp.bean.EventLoginSuccess;
import com.welmenex.androidapp.bean.JsWxBind;
import com.welmenex.androidapp.bean.JsWxShare;
import com.welmenex.androidapp.bridge.bean.JsProcessResult;
import com.welmenex.androidapp.bridge.bean.JsProcessResultData;
import com.welmenex.androidapp.bean.env.GlobalRouteTagManager;
import com.welmenex.androidapp.bridge.JsProcessorFactory;
import com.welmenex.androidapp.bridge.bean.JsNativeCoverData;
import com.welmenex.androidapp.dialog.DialogHelper;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginPlaceholder;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.h5.search.SearchH5Listener;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.utils.StatusBarStyleAdapter;
import com.welmenex.androidapp.utils.WebViewHelper;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.KeyboardUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.WebSecurityManager;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.Map;
import java.util.Optional;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseH5Fm extends BaseFm implements WebViewHelper.WebListener, View.OnLongClickListener {
    /**
     * 页面 handler 处理类
     */
    private final Handler handler = new Handler();
    public View contentView;
    private TextView titleView;
    public WebView webView;
    private String title = "";
    public String url;

    /**
     * Only when this is true does an EventCloseH5FromLive event finish the host activity;
     * setEventClose is its only writer.
     */
    private boolean closeOnEvent = false;

    public ProgressBar progressBar;
    /**
     * Set to true in WebClient.onPageFinished after the finish script has been sent; H5Template
     * resets it to false in setupNavigation.
     */
    public boolean pageFinished; //页面是否加载完成
    /**
     * One proxy per fragment, shared by the script bridge, the event handlers and the lifecycle
     * forwarding, so all of them see the same page state and web host callbacks.
     */
    private final BaseH5ProcessProxy helperListener = new BaseH5ProcessProxy(this);
    public WebViewHelper webHelper;
    public View reloadView;
    public TextView reloadButton;

    public View rightNavView;
    public ImageView rightIcon;
    protected ImageView rightIconView;
    public View rightTextView;
    public TextView rightTitleView;

    DialogHelper loadingDialog;

    /**
     * Counts the setUserVisibleHint calls that found the fragment visible; the first such call
     * makes it 1, and that value starts the load.
     */
    private int visibleIndex;
    /**
     * While false, loadIfVisible loads at once; after the first setUserVisibleHint call, loading
     * waits on visibleIndex.
     */
    private boolean userVisibleSet = false;//是否调用过setUserVisibleHint

    /**
     * 是否需要拦截返回
     */
    public boolean isInterceptBack() {
        return helperListener.getPageState().isInterceptBack();
    }

    /**
     * 宿主页的返回键入口
     */
    public final void handleBackPressed() {
        onBackPressed();
    }

    /**
     * 返回键点击事件
     */
    public void onBackPressed() {
        // Steps run in this order: hide the keyboard, let the proxy consume the press, step back
        // in WebView history, and only then report and close. A page with an earlier history entry
        // therefore goes back inside the web view rather than closing.
        KeyboardUtils.getInstance().hideSoftInputFromActivity(getHostActivity());
        if (helperListener.handleBackPressed(getHostActivity())) {
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            onNavHeaderShown();
            return;
        }
        // 根据url统计点击
        trackSourceClick();
        // finishActivity leaves PlumActivity hosts open, yet the slide-out transition call below
        // runs in every case.
        finishActivity();
        IntentRouter.overridePendingSlideOut(getHostActivity());
    }

    /**
     * 各个子窗口设置监听，父H5得到通知
     */
    private ChildWebListener childPageListener;

    /**
     * Empty hook for subclasses.
     */
    public void onLoadingChanged(boolean showing) {
    }

    public void setChildWebListener(ChildWebListener listener) {
        childPageListener = listener;
    }

    /**
     * Forwards to the parent's listener when one is set; without a listener the event is dropped.
     */
    public void notifyChildPageFinished(WebView view, String url) {
        if (childPageListener != null) {
            childPageListener.onChildPageFinished(view, url);
        }
    }

    public void notifyChildReceiveError(WebView webView, int errorCode, String description, String failingUrl) {
        if (childPageListener != null) {
            childPageListener.onChildReceiveError(webView, errorCode, description, failingUrl);
        }
    }

    private void onReceivedTitle(String title) {
        // 标题为链接时不显示
        if (!TextUtils.isEmpty(title) && !UrlUtils.isValidUrl(title)) {
            setTitle(title);
        }
    }

    public void setupNavigation() {
        // Pages flagged by isNeedClose get the AutoFinishWeb window animation; the Optional chain
        // skips this when there is no host activity or window.
        if (UrlUtils.isNeedClose(this.url)) {
            Optional.ofNullable(getHostActivity())
                    .map(Activity::getWindow)
                    .ifPresent(window -> window.setWindowAnimations(R.style.AutoFinishWeb));
        }

        if (UrlUtils.isAdaptStatusBarTextColor(this.url)) {
            StatusBarStyleAdapter.Companion.adapt(this.getViewLifecycleOwner(), getHostActivity());
        }
    }

    /**
     * fragment 可见中
     *
     * @param pFragmentVisibleIndex 当前 fragment 可视位置
     */
    @CallSuper
    protected void onFragmentVisible(@IntRange(from = 0) int pFragmentVisibleIndex) {
        // Only index 1 loads the page, so later visibility (2, 3, …) never reloads it.
        if (pFragmentVisibleIndex == 1) {
            // 第一次可见的 时候 在这里加载链接
            loadIfVisible();
        }
    }

    public abstract View inflateLayout();

    public abstract void bindViews();

    /**
     * 处理弹窗后的点击逻辑
     *
     * @param isInPopup true-弹窗模式
     * @param yOffset   弹窗模式下的纵向偏移量
     */
    public void onPopupChanged(boolean isInPopup, int yOffset) {
        helperListener.onPopupChanged(isInPopup, yOffset);
    }

    @CallSuper
    protected void showWebContent() {
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
            // After a load error the reload layout hides the web view; this shows the web view
            // again and reloads it through WebSecurityManager.
            WebSecurityManager.INSTANCE.safeReload(webView);
        }
        if (reloadView != null) {
            reloadView.setVisibility(View.GONE);
        }
    }

    public void trackSourceSlide() {
        Uri uri = UrlUtils.parseUri(url);
        // Uri.getQueryParameter throws on opaque URIs such as "mailto:x", so those are skipped
        // rather than reported.
        if (uri != null && !uri.isOpaque()) {
            String path = uri.getQueryParameter("sourcePath");
            String subPath = uri.getQueryParameter("sourceSubPath");
            UmStatUtil.Companion.reportBackPage(title, path, subPath, "slide");
        }
    }

    public void reloadPage() {
        // Reloading needs a url, because an empty url means nothing was ever loaded.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.reload();
        }
    }

    /**
     * 每一个WebView 对应一个WebViewClient
     */
    public class WebClient extends WebViewHelper.BaseClient {

        private void hideLoading() {
            toggleLoading(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // WebSecurityManager decides first; the subclass hook is asked only when it returns
            // false.
            boolean result = WebSecurityManager.INSTANCE.shouldOverrideUrlLoading(view, url);
            return result || BaseH5Fm.this.shouldOverrideUrl(view, url);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // One-shot flag: it is cleared before the history is cleared, so only the next
            // recorded navigation wipes the history, and that navigation has already been added
            // when this runs.
            if (helperListener.getPageState().isNeedClearHistory()) {
                helperListener.getPageState().setNeedClearHistory(false);
                webView.clearHistory();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            toggleLoading(false);
            // Calls the page's plumPageLoadFinish function, then passes the same script URL to the
            // Sensors Data helper.
            webView.loadUrl("javascript:plumPageLoadFinish()");
            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:plumPageLoadFinish()");
            pageFinished = true;
            notifyChildPageFinished(view, url); //将页面加载事件 发送给主H5
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            hideLoading();
            // 显示重新加载布局
            if (reloadView != null) {
                reloadView.setVisibility(View.VISIBLE);
                BaseH5Fm.this.webView.setVisibility(View.GONE);
            }
            super.onReceivedError(webView, errorCode, description, failingUrl);
            ToastUtils.showShortToast("网络不给力");
            notifyChildReceiveError(webView, errorCode, description, failingUrl);
        }

        @Override
        @SuppressLint("WebViewClientOnReceivedSslError")
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Posted through the SslErrorHandler parameter, which hides the fragment's handler
            // field of the same name; the web view then shows the bundled ssl-error asset page.
            handler.post(this::hideLoading);
            view.loadUrl("file:///android_asset/ssl-error.html");
            SensorsDataAutoTrackHelper.loadUrl2(view, "file:///android_asset/ssl-error.html");
        }

        @Override
        @Nullable
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Both overloads send the request to GlobalRouteTagManager, and a null result lets
            // WebView fetch the resource itself.
            return GlobalRouteTagManager.INSTANCE.shouldInterceptRequest(url);
        }

        @Override
        @Nullable
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return GlobalRouteTagManager.INSTANCE.shouldInterceptRequest(request);
        }
    }

    /**
     * Reached by page scripts as "plumJsbridge". Text that does not parse into a JsPlumBean is
     * logged and dropped; anything else goes to the processor chosen by its method name.
     */
    final class JsBridge {
        @JavascriptInterface
        public void postMessage(String msg) {
            JsPlumBean bean = JsonUtils.fromJson(msg, JsPlumBean.class);
            if (bean == null) {
                AppLogger.e("", "转换为空，{0}", msg);
            } else {
                JsProcessorFactory.getProcessor(bean.getMethod()).process(bean, getHostActivity(), helperListener);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press to default handling.
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rx.functions.Action0 delayNotifyReady = () -> {
            notifyPageReady();
        };
        // The first build runs in order: inflate, bind the views that initWebView needs, set up
        // the web view, then navigation, which reads url and the bound views. A reused view is
        // taken off its old parent, since a view can have only one parent; note that
        // removeAllViews empties that whole parent.
        if (contentView == null) {
            contentView = inflateLayout();
            bindViews();
            initWebView();
            setupNavigation();
            delayNotifyReady.call();
        } else {
            ViewGroup viewGroup = (ViewGroup) contentView.getParent();
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
            delayNotifyReady.call();
        }
        return contentView;
    }

    private void notifyPageReady(){
        helperListener.onPageReady(this.getHostActivity()); //通知页面
    }

    private void loadPageUrl() {
        // A null or empty url loads nothing; headers are computed for each url by UrlConstants.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webHelper.loadUrl(url, UrlConstants.getHeaders(url));
    }

    private void trackSourceClick() {
        Uri uri = UrlUtils.parseUri(url);
        if (uri != null) {
            String path = UrlUtils.getQueryParam(uri, "sourcePath");
            String subPath = UrlUtils.getQueryParam(uri, "sourceSubPath");
            UmStatUtil.Companion.reportBackPage(title, path, subPath, "click");
        }
    }

    private void finishActivity() {
        Activity activity = getHostActivity();
        // A PlumActivity host is never finished here, and neither is a missing one.
        if (activity != null && !(activity instanceof PlumActivity)) {
            activity.finish();
        }
    }

    private void loadIfVisible() {
        // Example: in a pager, initWebView reaches this with visibleIndex 0 after a
        // setUserVisibleHint call, so nothing loads; the first visible hint raises it to 1 and
        // loads. A fragment shown directly, with no hint ever set, loads at once.
        if (userVisibleSet) {
            if (visibleIndex >= 1 && contentView != null) {
                loadPageUrl();

            }
        } else {
            // 外部直接调用 setUrl + onCreateView 的时候，直接加载
            loadPageUrl();
        }
    }

    @SensorsDataInstrumented
    private void onReloadClick(View v) {
        showWebContent();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 卸载 WebView
     */
    @Override
    public void onDestroy() {
        // Dismisses the dialog before destroying the web view. Pending handler posts such as
        // search callbacks are removed after super, and the proxy is told last.
        toggleLoading(false);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        helperListener.onDestroy(getHostActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus subscriptions last from each onStart until the view is destroyed, so they stay
        // active while the fragment is stopped.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        // Assumes bindViews assigned webView.
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the WebView whenever the fragment stops.
        webView.onPause();
        super.onPause();
    }

    /**
     * Empty hook; H5Template overrides it and calls super first.
     */
    @CallSuper
    public void onCoverData(JsNativeCoverData jsNativeCoverData) {
    }

    /**
     * 子类自定义 url 处理
     */
    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    /**
     * WebView 后退后回调
     */
    public void onNavHeaderShown() {

    }

    @Override
    public void onReallyPaused(boolean hiddenChanged) {
        super.onReallyPaused(hiddenChanged);
        // Forwards real pause and resume, as reported by BaseFm, to the proxy.
        helperListener.onPause(getHostActivity());
    }

    @Override
    public void onReallyResumed(boolean hiddenChanged) {
        super.onReallyResumed(hiddenChanged);
        helperListener.onResume(getHostActivity());
    }

    private void initWebView() {
        titleView = contentView.findViewById(R.id.jm_h5_title);
        loadingDialog = DialogHelper.newInstance(getContext());
        loadingDialog.setCancelable(true);
        if (webView != null) {
            // Sets hardware acceleration on the host window. Any exception is printed and the
            // remaining setup steps are skipped.
            try {
                getHostActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

                // The helper must exist before loadUrlWhenReady, which calls webHelper.setUrl; its
                // title callback is onReceivedTitle.
                webHelper = WebViewHelper.create(getHostActivity(), webView, this::onReceivedTitle);
                webHelper.setWebViewClient(new WebClient());
                webHelper.setListener(this);
                webView.addJavascriptInterface(new JsBridge(), "plumJsbridge");
                loadUrlWhenReady();
                if (reloadButton != null && reloadView != null) {
                    reloadButton.setOnClickListener(this::onReloadClick);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 搜索页脚本通过 plumSearchJsbridge 通知选中联想词、回填输入框（在主线程回调）
     */
    public void setSearchListener(SearchH5Listener listener) {
        // Adds a second script interface, "plumSearchJsbridge". WebView exposes an added interface
        // to page scripts only from the next page load. Each call is posted to handler so the
        // listener runs on that handler's thread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onSuggestionSelected(String value) {
                handler.post(() -> listener.onSuggestionSelected(value));
            }

            @JavascriptInterface
            public void onInputFilled(String value) {
                handler.post(() -> listener.onInputFilled(value));
            }
        }, "plumSearchJsbridge");
    }

    public void setHomeTabIndex(int tabIndex) {
        // Stored in page state for the proxy and its processors.
        helperListener.getPageState().setHomeTabIndex(tabIndex);
    }

    public void loadUrlWhenReady() {
        // Needs webHelper, so it is valid only after initWebView has created it.
        webHelper.setUrl(url);
        loadIfVisible();
    }

    public void setEventClose(boolean eventClose) {
        this.closeOnEvent = eventClose;
    }

    // 通过 setTitle() 来更新 标题栏
    public void setTitle(String title) {
        // The title is stored even without a title view, so back-page reports still carry it; it
        // is rendered as HTML text.
        this.title = title;
        if (titleView != null) {
            ViewUtils.setHtmlText(titleView,title);
        }
    }

    public void setUrl(String url) {
        // Every later load uses this value as returned by WebSecurityManager.safeProceedUrl.
        this.url = WebSecurityManager.INSTANCE.safeProceedUrl(url);
    }

    public void toggleLoading(boolean show) {
        if (loadingDialog == null) return;
        if (show) {
            loadingDialog.showDialogWithText("");
        } else {
            loadingDialog.dismissDialog();
        }
    }


    /********************* 接受事件方法 *********************/
    /**
     * 收到关闭事件时关闭页面
     */
    @Subscribe
    public void closeFloatWindow(EventCloseH5FromLive eb) {
        if (closeOnEvent) {
            finishActivity();
        }
    }

    /**
     * 微信授权绑定的结果(WXEntryActivity 发出)交给调起 wxbind 的页面
     */
    @Subscribe
    public void onWeChatBind(EventWXBind event) {
        // A null value means this page never started a bind, so the event is ignored.
        JsWxBind bindInfo = helperListener.getWebHost().getJsWeChatBindInfo();
        // Only the page that asked (wxbind stored its callback) is answered.
        if (bindInfo != null) {
            helperListener.sendCallback(bindInfo.getCall_back_func(), event);
        }
    }

    /**
     * 微信分享的结果(WXEntryActivity 发出)交给页面: "1" 成功, "0" 失败或取消
     */
    @Subscribe
    public void onWeChatShare(JsWxShare share) {
        // No page filter: each registered fragment sends the callback named in the event, with "1"
        // or "0".
        helperListener.sendCallback(share.getCall_back_func(), share.getSuccess());
    }

    /**
     * wxlogin 之后的登录成功交给调起它的页面
     */
    @Subscribe
    public void onLoginSuccess(EventLoginSuccess event) {
        // The callback is read and cleared, so a later login event passes null to sendCallback.
        // The result is code 1 with an empty data object.
        String callback = helperListener.getWebHost().getLoginCallback();
        helperListener.getWebHost().setLoginCallback(null);
        helperListener.sendCallback(callback, JsonUtils.toJson(new JsProcessResult(1, "成功", new JsProcessResultData())));
    }

    /********************* 处理各个监听接口 *********************/
    @Override
    public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        helperListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        helperListener.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 跟踪子页面的页面序号
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Set before the visibility check so that loadIfVisible switches to index mode; the
        // pre-increment makes the first visible call pass 1.
        userVisibleSet = true;
        if (this.getUserVisibleHint()) {
            onFragmentVisible(++visibleIndex);
        }
    }

    public final BaseH5ProcessProxy getPageListener() {
        return helperListener;
    }

    public void requireLogin() {
        // A logged-in user needs no action. After login, reset reloads url with freshly computed
        // headers.
        if (UserSession.isLoggedIn()) {
            return;
        }
        LoginManager.startLogin(new LoginRouterData.Builder(LoginType.NEED_LOGIN_RESULT, LoginScene.DEFAULT).build(), getHostActivity(), new LoginPlaceholder() {
            @Override
            public void reset() {
                super.reset();
                Map<String,String> map = UrlConstants.getHeaders(url);
                webView.loadUrl(url, map);
                SensorsDataAutoTrackHelper.loadUrl2(webView,url,map);
            }
        });
    }
}
