/*
 * A share dialog that hosts a WebView page. loadUrl marks a load as pending. The first
 * page-finished callback then schedules a show 2 seconds later, and the show happens only if
 * CenterFragment.pageTag is "/my/buyer" at that moment. Page script calls postMessage on the
 * "plumJsbridge" object with JSON holding a method and a payload. The method is dispatched to
 * handlers that share, resize the WebView, or open links. The share and resize handlers post their
 * work to a main-thread handler.
 */
package com.welmenex.androidapp.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.activity.NomalActivity;
import com.welmenex.androidapp.bean.JsJumpBean;
import com.welmenex.androidapp.bean.JsPlumBean;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.bridge.bean.JsDialogHeightData;
import com.welmenex.androidapp.databinding.DialogShareFissionBinding;
import com.welmenex.androidapp.module.homepage.CenterFragment;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.share.ShareButtonListener;
import com.welmenex.androidapp.share.ShareHelper;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.WebViewHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

/**
 * 分享裂变弹窗
 */
public final class ShareFissionDialog extends BaseBindingDialog<DialogShareFissionBinding> {

    /**
     * Set by loadUrl and cleared by the first page-finished callback, so later callbacks for the
     * same load schedule no further show.
     */
    private boolean loadPending = false;
    private final WebViewHelper webViewHelper;
    /**
     * JavascriptInterface methods run off the UI thread, so share and resize work is posted
     * through this main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Activity activity;

    /**
     * binding is already inflated by the base constructor, so the WebView can be wrapped here.
     */
    public ShareFissionDialog(Activity context) {
        super(context);
        this.activity = context;
        webViewHelper = WebViewHelper.create(context, binding.webView);
        webViewHelper.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AppLogger.logFormat("", "加载结束: [{0}%] >>> {1}", view.getProgress(), url);
                onPageLoaded();
            }
        });
        binding.closeImage.setOnClickListener(this::onCloseClick);
        // Page script reaches JsBridge.postMessage under this name.
        binding.webView.addJavascriptInterface(new JsBridge(), "plumJsbridge");
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * The page tag is checked when the delayed task fires, so a tag change during the 2-second
     * wait means the dialog does not show.
     */
    private void showDialogIfNeeded() {
        if (TextUtils.equals(CenterFragment.pageTag, "/my/buyer")) {
            AppLogger.log("", "弹窗出现");
            show();
        }
    }

    private void onPageLoaded() {
        if (loadPending) {
            loadPending = false;
            handler.postDelayed(() -> {
                showDialogIfNeeded();
            }, 2000);
        }
    }


    /**
     * An empty or null URL returns without marking a load as pending. A URL not starting with
     * "http", which also covers https, is prefixed with the environment web host: "/share/x"
     * becomes that host followed by "/share/x".
     */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            url = AppEnvManager.getInstance().getWebHost() + url;
        }

        loadPending = true;
        AppLogger.log("", "开始加载: " + url);
        webViewHelper.loadUrl(url);
    }

    @Override
    protected void initViews() {

    }

    /**
     * Valid because onCreate reads the screen metrics before it calls applySize.
     */
    @Override
    protected int getDefaultWidth() {
        return getScreenWidth();
    }

    @Override
    protected int getDefaultGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDefaultHeight() {
        // The base class resolves MATCH_PARENT to the screen height.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_fission;
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }


    private void shareImage(JsShareBean shareBean) {
        // The bean's image URL is passed to the listener, which then shares the same bean.
        ShareButtonListener buttonListener = new ShareButtonListener(activity, shareBean.getImageUrl(), true);
        buttonListener.share(shareBean);
    }

    /**
     * Opens the URL in a NomalActivity started for a result with request code 0; does nothing for
     * an empty URL.
     */
    private void openUrlPage(String url) {
        if (!TextUtils.isEmpty(url) && this.activity != null) {
            Intent intent = new Intent(this.activity, NomalActivity.class);
            IntentRouter.putJmSubType(intent, 1);
            IntentRouter.putUrl(intent, url);
            this.activity.startActivityForResult(intent, 0);
        }
    }

    /**
     * 按 H5 指定的分享类型分享
     *
     * @param param json
     */
    private void onShareInfo(String param) {
        // The JSON is parsed on the bridge thread. A null bean or an empty share type is ignored.
        // The share call itself runs on the main thread, and type strings other than "0" to "4" do
        // nothing.
        JsShareBean obj = JsonUtils.fromJson(param, JsShareBean.class);
        if (obj == null || TextUtils.isEmpty(obj.getShareType())) {
            return;
        }
        ShareHelper shareHelper = new ShareHelper(activity, true, obj);
        handler.post(() -> {
            switch (obj.getShareType()) {
                case "0":
                    shareHelper.shareMiniProgram();
                    break;
                case "1":
                    shareHelper.shareImageToMoments();
                    break;
                case "2":
                    shareHelper.shareWebPageToMoments();
                    break;
                case "3":
                    shareHelper.shareImageToFriend();
                    break;
                case "4":
                    shareHelper.shareWebPageToFriend();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 缩放H5 webview 尺寸
     */
    private void onZoomShareView(String param) {
        // The resize is ignored unless both dimensions are positive, which also keeps resizeDialog
        // from dividing by zero.
        JsDialogHeightData obj = JsonUtils.fromJson(param, JsDialogHeightData.class);
        if (obj != null && obj.getHeight() > 0 && obj.getWidth() > 0) {
            handler.post(() -> {
                resizeDialog(obj);
            });
        }
    }

    /**
     * 点击圆形图片分享
     *
     * @param param 分享数据
     */
    private void onShareCircleImg(String param) {
        // Always shares the image to a friend, whatever share type the payload names.
        JsShareBean obj = JsonUtils.fromJson(param, JsShareBean.class);
        if (obj == null) {
            return;
        }
        ShareHelper shareHelper = new ShareHelper(activity, true, obj);
        handler.post(shareHelper::shareImageToFriend);
    }


    /**
     * 调整dialog 尺寸
     */
    private void resizeDialog(JsDialogHeightData obj) {
        ViewGroup.LayoutParams params = binding.webView.getLayoutParams();
        // Keeps the current WebView width and derives the height from the page's aspect ratio. For
        // example, width 900 with 750 by 1000 gives 1200. A negative layout width such as
        // MATCH_PARENT gives a negative height, so the resize is skipped.
        int newHeight = params.width * obj.getHeight() / obj.getWidth();
        // Accepted only strictly between 300dp and 601dp in pixels. At density 3 the bounds are
        // 900 and 1803, so 1200 passes and the close image gets topMargin -((1803 - 1200) / 2) =
        // -301.
        if (newHeight > DensityUtils.dpToPx(300)
                && newHeight < DensityUtils.dpToPx(601)) {
            params.height = newHeight;
            binding.webView.setLayoutParams(params);
            // The margin is changed only when the close image's layout params are
            // MarginLayoutParams.
            Optional.ofNullable(binding.closeImage.getLayoutParams())
                    .select(ViewGroup.MarginLayoutParams.class)
                    .ifPresent(lp -> lp.topMargin = -((DensityUtils.dpToPx(601) - newHeight) / 2));
        }
    }


    /**
     * Runs on the WebView's bridge thread. JSON that fails to parse is dropped, and unknown method
     * names are ignored.
     */
    final class JsBridge {
        @JavascriptInterface
        public void postMessage(String json) {
            JsPlumBean jsBridge = JsonUtils.fromJson(json, JsPlumBean.class);
            if (jsBridge == null) {
                return;
            }
            AppLogger.logFormat("", "[{0}] {1}", jsBridge.getMethod(), jsBridge.getPayload());

            if (TextUtils.equals(jsBridge.getMethod(), "shareInfo")) {
                onShareInfo(jsBridge.getPayload());
            } else if (TextUtils.equals(jsBridge.getMethod(), "shareCircleImg")) {
                onShareCircleImg(jsBridge.getPayload());
            } else if (TextUtils.equals(jsBridge.getMethod(), "zoomShareView")) {
                onZoomShareView(jsBridge.getPayload());
            } else if (TextUtils.equals(jsBridge.getMethod(), "share")) {
                handleShare(jsBridge.getPayload());

            } else if (TextUtils.equals(jsBridge.getMethod(), "jump")) {
                handleJump(jsBridge.getPayload());
            }

        }
    }

    /**
     * The URL gets the search key appended before it is parsed, and only the "new_window" open
     * type opens anything. Product view paths, liveroom, liverooms and taoBaoLiveroom hosts, and
     * seller intro paths are skipped. For other links, showtitle "search" opens search with a
     * random search key and the sourcepath parameter, and any other value opens the URL in a new
     * page. Other open types are only logged.
     */
    private void handleJump(String json) {
        JsJumpBean jsonBean = JsonUtils.fromJson(json, JsJumpBean.class);
        if (jsonBean == null) {
            return;
        }
        jsonBean.setUrl(UserSession.appendSearchKeyToUrl(jsonBean.getUrl()));
        if (TextUtils.equals(jsonBean.getOpenType(), "new_window")) {
            Uri jumpUrl = UrlUtils.parseUri(jsonBean.getUrl());
            if (jumpUrl == null) {
                return;
            }
            if (!TextUtils.isEmpty(jumpUrl.getPath()) && jumpUrl.getPath().startsWith("/product/view")) {
                // 目标链接是 PDP 页, 不打开新的页面
            } else if (TextUtils.equals(jumpUrl.getHost(), "liveroom")
                    || TextUtils.equals(jumpUrl.getHost(), "liverooms")
                    || (!TextUtils.isEmpty(jumpUrl.getHost()) && jumpUrl.getHost().equals("taoBaoLiveroom"))) {
                // 直播链接, 不打开
            } else if (!TextUtils.isEmpty(jumpUrl.getPath()) && jumpUrl.getPath().startsWith("/seller/intro-new")) {
                // 卖家介绍页, 不打开
            } else {
                String showTitle = UrlUtils.getQueryParam(jumpUrl, "showtitle");
                if (TextUtils.equals(showTitle, "2") || TextUtils.equals(showTitle, "0")) {
                    openUrlPage(jsonBean.getUrl());
                } else if (TextUtils.equals(showTitle, "search")) {
                    IntentRouter.openSearch(activity, jsonBean.getUrl(),
                            UserSession.getRandomSearchKey(),
                            jumpUrl.getQueryParameter("sourcepath"),
                            "", false);
                } else {
                    // 其他则直接采用 web 的方式打开
                    openUrlPage(jsonBean.getUrl());
                }
            }
        } else {
            // 当前不开新页面
            AppLogger.warnFormat("", "分享裂变弹窗Jump桥暂不支持该类型: {0}", jsonBean.getOpenType());
        }

    }

    /**
     * Parsing happens on the bridge thread; the share itself is posted to the main thread.
     */
    private void handleShare(String json) {
        JsShareBean shareBean = JsonUtils.fromJson(json, JsShareBean.class);
        if (shareBean == null) {
            return;
        }
        handler.post(() -> {
            shareImage(shareBean);
        });
    }


}
