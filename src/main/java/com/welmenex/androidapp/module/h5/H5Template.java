/*
 * Concrete H5 page with a title bar, navigation buttons, a close button, a colour cover and a
 * socket pop dialog. bindViews takes its views from the h5_browser layout. setupNavigation wires
 * the buttons and either hides the title bar (dialog mode) or styles it from the url query; both
 * paths fetch share info, whose type ("share", "staff", "wishlist") decides which right-hand
 * buttons appear and what onClick does with them. setUrl and setDialogMode must run before
 * onCreateView, because setupNavigation reads both. pageTag, the url path, keys socket pops, which
 * show only while the page is resumed.
 */
package com.welmenex.androidapp.module.h5;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EventScoketPop;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.JsShareInfosBean;
import com.welmenex.androidapp.bridge.bean.JsNativeCoverData;
import com.welmenex.androidapp.share.ShareButtonListener;
import com.welmenex.androidapp.socket.SocketPopCache;
import com.welmenex.androidapp.dialog.SocketPopDialog;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.utils.AnimatorListenerAdapter2;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.bean.SocketPopBean;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;

public class H5Template extends BaseH5Fm implements View.OnClickListener {

    /**
     * True between onResume and onPause; socket pops are shown only while it is true.
     */
    private boolean resumed;
    /**
     * Path of the url from setUrl; it stays "" until setUrl runs.
     */
    private String pageTag = "";
    private ShareButtonListener shareDialog;
    /**
     * Filled in by a successful share info response; the right-hand button handlers read its type.
     */
    private JsShareInfosBean shareInfos;
    private JsShareBean shareBean;
    protected boolean needHideHead = false;
    public View leftNavView;
    /**
     * 是否在弹窗中展示
     */
    private boolean dialogMode;
    SocketPopDialog socketPopDialog;

    private TextView closeView;
    private View coverView;
    /**
     * The last cover animator started, kept so that a new cover request can cancel it.
     */
    private ValueAnimator coverAnimator;

    @Override
    public void setupNavigation() {
        super.setupNavigation();
        // Marks the page as not finished again after the base navigation setup.
        pageFinished = false;
        leftNavView = contentView.findViewById(R.id.jm_nav_left);
        leftNavView.setOnClickListener(this);

        rightNavView = contentView.findViewById(R.id.jm_nav_right);
        rightIcon = contentView.findViewById(R.id.jm_h5_right_icon);
        rightNavView.setOnClickListener(this);

        rightTextView = contentView.findViewById(R.id.jm_nav_right_text);
        rightTitleView = contentView.findViewById(R.id.jm_nav_right_title);
        rightIconView = contentView.findViewById(R.id.ivRightIcon);
        rightTextView.setOnClickListener(this);

        if (dialogMode) {
            hideTitleBar(url);
        } else {
            applyTitleStyle(url);
        }
    }

    @Override
    public void onCoverData(JsNativeCoverData data) {
        super.onCoverData(data);
        // Null data or a missing cover view is ignored. Visibility is set after cancel because
        // cancelling an earlier hide animator runs its end listener, which sets GONE. A colour
        // that cannot be parsed falls back to 0, which is transparent.
        if (coverView != null && data != null) {
            coverView.clearAnimation();
            if (coverAnimator != null) {
                coverAnimator.cancel();
            }
            coverView.setVisibility(View.VISIBLE);
            coverView.setBackgroundColor(ViewUtils.parseColorOrDefault(data.getCoverARGB(), 0));
            ValueAnimator animator;
            // Showing fades alpha 0→1; hiding fades 1→0 and then sets GONE. A negative duration is
            // clamped to 0, so -100 jumps straight to the end value.
            if (data.doShow()) {
                animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            } else {
                animator = ValueAnimator.ofFloat(1.0F, 0.0F);
                animator.addListener(new AnimatorListenerAdapter2() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        coverView.setVisibility(View.GONE);
                    }
                });
            }
            animator.setTarget(coverView);
            animator.setDuration(Math.max(0L, data.getDuration()));
            animator.addUpdateListener(this::onCoverAlphaUpdate);
            coverAnimator = animator;
            animator.start();
        }
    }

    private void onCoverAlphaUpdate(ValueAnimator it) {
        // ofFloat always yields a Float value here.
        float alphaFloat = (Float) it.getAnimatedValue();
        coverView.setAlpha(alphaFloat);
    }

    @Override
    public void setUrl(String url) {
        super.setUrl(url);
        pageTag = Uri.parse(url).getPath();
    }

    @Override
    public void onNavHeaderShown() {
        super.onNavHeaderShown();
        // After going back inside the web view, the close button appears so the user can leave in
        // one tap.
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取分享的信息
     */
    public void loadShareInfos(String url) {
        // The request runs on the io scheduler and results arrive on the main thread; a failure is
        // only logged. On success, head_bg_color tints both header views. A non-success response
        // makes the right-hand button INVISIBLE, so it keeps its space.
        RetrofitClientManager.getApiService().shareInfos(url).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubV2<JsShareInfosBean>() {
            @Override
            public void onFiled(NetException e) {
                LogUtils.d("data:", "data:" + e.msg);
            }

            @Override
            public void onSuccess(HttpResultV2<JsShareInfosBean> data) {
                LogUtils.d("data:", "data:" + data);
                if (data.isSuccess()) {
                    shareInfos = data.getData();
                    if (!TextUtils.isEmpty(shareInfos.getHead_bg_color())) {
                        contentView.findViewById(R.id.plumstyle).setBackgroundColor(Color.parseColor(shareInfos.getHead_bg_color()));
                        contentView.findViewById(R.id.H5_title_bg).setBackgroundColor(Color.parseColor(shareInfos.getHead_bg_color()));
                    }
                    // For "share", the icon and ShareButtonListener are set up only when the infos
                    // carry a type; "staff" shows the help icon; "wishlist" swaps to the text
                    // button; "intro" and other types change nothing.
                    if (shareInfos.getType().equals("share")) {
                        if (!TextUtils.isEmpty(data.getData().getInfos().getType())) {
                            shareBean = data.getData().getInfos();
                            rightIcon.setImageResource(R.mipmap.productinfo_icon_share);
                            rightNavView.setVisibility(View.VISIBLE);
                            shareDialog = new ShareButtonListener(getHostActivity(), url, true);
                        }
                    } else if (shareInfos.getType().equals("staff")) {
                        rightIcon.setImageResource(R.mipmap.productinfo_icon_help);
                        rightNavView.setVisibility(View.VISIBLE);
                    } else if (shareInfos.getType().equals("wishlist")) {
                        rightNavView.setVisibility(View.GONE);
                        rightTextView.setVisibility(View.VISIBLE);
                        rightTitleView.setText("我的收藏");
                        rightIconView.setImageResource(R.mipmap.ic_h5_nav_collect);
                    } else if (shareInfos.getType().equals("intro")) {

                    } else {
                    }

                } else {
                    rightNavView.setVisibility(View.INVISIBLE);
                }
            }

        });
    }

    public boolean isDialogMode() {
        return dialogMode;
    }

    public void setDialogMode(boolean dialogMode) {
        this.dialogMode = dialogMode;
    }

    public void hideTitleBar(String url) {
        // With an empty url nothing is hidden and no share info is requested.
        View h5TitleBg = contentView.findViewById(R.id.H5_title_bg);
        if (!TextUtils.isEmpty(url)) {
            h5TitleBg.setVisibility(View.GONE);
            contentView.findViewById(R.id.plumstyle).setVisibility(View.GONE);
            loadShareInfos(url);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The close button finishes the host directly, without back handling; the left button goes
        // through onBackPressed. For "staff", a logged-in user gets the staff url with
        // "?scene=intro" or "?scene=voucher" when the page path contains those paths, or the plain
        // url otherwise; a logged-out user is sent to login, which reloads the page afterwards.
        switch (v.getId()) {
            case R.id.iv_moer_close:
                getHostActivity().finish();
                IntentRouter.overridePendingSlideOut(getHostActivity());
                break;
            case R.id.jm_nav_left:
                onBackPressed();
                break;
            case R.id.jm_nav_right:
                if (shareInfos.getType().equals("share")) {
                    if (shareDialog != null && shareBean != null && !TextUtils.isEmpty(shareBean.getType())) {
                        shareDialog.share(shareBean);
                    }
                } else if (shareInfos.getType().equals("staff")) {

                    if (UserSession.isLoggedIn()) {
                        Uri uri = Uri.parse(url);
                        if (uri.getPath().contains(UrlConstants.PATH_INTRO)) {
                            IntentRouter.openAllUrl(getHostActivity(), UrlConstants.URL_STAFF + "?scene=intro");
                        } else if (uri.getPath().contains(UrlConstants.PATH_VOUCHER)) {
                            IntentRouter.openAllUrl(getHostActivity(), UrlConstants.URL_STAFF + "?scene=voucher");
                        } else {
                            IntentRouter.openAllUrl(getHostActivity(), UrlConstants.URL_STAFF);
                        }
                    } else {
                        requireLogin();
                    }
                } else if (shareInfos.getType().equals("intro")) {

                } else {

                }
                break;
            case R.id.jm_nav_right_text:
                if (shareInfos.getType().equals("wishlist")) {
                    if (UserSession.isLoggedIn()) {
                        IntentRouter.openAllUrl(getHostActivity(), UrlConstants.URL_WISHLIST);
                    } else {
                        requireLogin();
                    }
                }
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pops that arrive after this wait until the next onResume.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Posts a local event with this page's own tag, so a pop cached while the page was away
        // shows on return.
        EventScoketPop event = new EventScoketPop();
        event.setPageTag(pageTag);
        showSocektPopData(event);
    }

    public void setNeedHideHead(boolean hide) {
        this.needHideHead = hide;
    }

    public void applyTitleStyle(String pageUrl) {

        View h5TitleBg = contentView.findViewById(R.id.H5_title_bg);
        // Checks run in this order: showtitle=0, showtitle=2, needHideHead=1, needHideHead=3, then
        // the default. With 0 or 1 the title bar is hidden and the status bar spacer kept; with 2
        // or 3 the spacer height is 0 and the status bar is transparent; otherwise the title bar
        // shows. The needHideHead checks match raw substrings of the url.
        boolean hideHead1 = pageUrl != null && pageUrl.contains("needHideHead=1");
        boolean hideHead3 = pageUrl != null && pageUrl.contains("needHideHead=3");

        if (!TextUtils.isEmpty(pageUrl)) {
            Uri uri = Uri.parse(pageUrl);
            if (uri.getQueryParameter("showtitle") != null && uri.getQueryParameter("showtitle").equals("0")) {
                h5TitleBg.setVisibility(View.GONE);
                StatusBarUtils.setStatusBarView(getHostActivity(), contentView.findViewById(R.id.plumstyle), 0, true);
            } else if (uri.getQueryParameter("showtitle") != null && uri.getQueryParameter("showtitle").equals("2")) {
                contentView.findViewById(R.id.plumstyle).getLayoutParams().height = 0;
                StatusBarUtils.setTransparent(getHostActivity(), true);
                h5TitleBg.setVisibility(View.GONE);
            } else if (hideHead1) {
                h5TitleBg.setVisibility(View.GONE);
                StatusBarUtils.setStatusBarView(getHostActivity(), contentView.findViewById(R.id.plumstyle), 0, true);
            } else if (hideHead3) {
                contentView.findViewById(R.id.plumstyle).getLayoutParams().height = 0;
                StatusBarUtils.setTransparent(getHostActivity(), true);
                h5TitleBg.setVisibility(View.GONE);
            } else {
                StatusBarUtils.setStatusBarView(getHostActivity(), contentView.findViewById(R.id.plumstyle), 0, true);
                h5TitleBg.setVisibility(View.VISIBLE);
            }
            loadShareInfos(pageUrl);
        }
    }


    @Subscribe
    public void showSocektPopData(EventScoketPop msg) {
        // Created once per fragment, on first use.
        if (socketPopDialog == null) {
            socketPopDialog = new SocketPopDialog(getHostActivity());
        }
        // Requires the page to be resumed, no pop already showing and an equal tag. A null from
        // SocketPopCache means there is nothing to show. runOnUiThread is used because EventBus's
        // default mode delivers on the posting thread.
        if (resumed && !socketPopDialog.isShowing() && TextUtils.equals(pageTag, msg.getPageTag())) {
            SocketPopBean pop = SocketPopCache.takePopForPage(pageTag);
            if (pop != null && getHostActivity() != null && !getHostActivity().isFinishing()) {
                getHostActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        socketPopDialog.showPop(pop);
                    }
                });
            }
        }
    }

    @Override
    public View inflateLayout() {
        return LayoutInflater.from(getHostActivity()).inflate(R.layout.h5_browser, null);
    }

    @Override
    public void bindViews() {
        // The close button starts hidden and appears only after onNavHeaderShown.
        webView = contentView.findViewById(R.id.webview);
        reloadView = contentView.findViewById(R.id.h5_reload);
        reloadButton = (Button) contentView.findViewById(R.id.tv_reload_1);
        progressBar = contentView.findViewById(R.id.progressBar);
        closeView = contentView.findViewById(R.id.iv_moer_close);
        coverView = contentView.findViewById(R.id.vTopCover);
        closeView.setOnClickListener(this);
        closeView.setVisibility(View.GONE);
    }

}
