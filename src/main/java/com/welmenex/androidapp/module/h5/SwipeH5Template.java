/*
 * Shows a web page inside a pull-to-refresh layout, built on BaseH5Fm. setupNavigation finds the
 * refresh layout and makes a pull reload the stored url with headers. It then applies any scroll
 * and touch listeners set earlier and finally hands the fragment to the create callback.
 * Page-finished and error notifications stop the refresh spinner and report true or false to the
 * complete callback. The loading state switches web view scrolling off and on. The scroll, touch
 * and create callbacks must be set before setupNavigation runs.
 */
package com.welmenex.androidapp.module.h5;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.recyclerview.swipetoloadlayout.RefreshTrigger;
import com.welmenex.androidapp.recyclerview.swipetoloadlayout.SwipeToLoadLayout;
import com.welmenex.androidapp.view.NestedScrollWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import com.annimon.stream.Optional;

import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 带有下拉刷新的webView
 */
public class SwipeH5Template extends BaseH5Fm {

    /**
     * Assigned in setupNavigation and null before that.
     */
    private SwipeToLoadLayout refreshLayout;

    private String title = "";
    /**
     * Holds the last isLoading value passed to onLoadingChanged, and isShowing returns it.
     */
    private boolean showing = false;

    private Action1<SwipeH5Template> createAction;
    private Action1<Boolean> completeAction;
    private Action0 pageShowAction;
    private RefreshListener refreshListener;
    private View.OnScrollChangeListener scrollListener;
    private View.OnTouchListener touchListener;

    /**
     * Lets a host follow the pull gesture and learn when a pull-triggered reload starts.
     */
    public interface RefreshListener {
        void onRefreshProgress(int progressValue, boolean scrolled, boolean pullToRefresh);

        void onReload();
    }

    /**
     * Passes this fragment to the create callback, so the host can configure it after the views
     * are wired.
     */
    private void dispatchCreate(Action1<SwipeH5Template> action) {
        action.call(SwipeH5Template.this);
    }


    @Override
    public void notifyChildPageFinished(WebView view, String url) {
        // While the refresh layout is not yet set, nothing happens, including the complete
        // callback. Otherwise the spinner stops, the refresh time is updated and true is reported.
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setRefreshTime();
            Optional.ofNullable(completeAction)
                .ifPresent(action -> action.call(true));
        }
    }

    @Override
    public void notifyChildReceiveError(WebView view, int errorCode, String description, String failingUrl) {
        // Unlike the finished path, refreshLayout is used here without a check, so this path
        // expects setupNavigation to have run. The complete callback gets false.
        refreshLayout.setRefreshing(false);
        Optional.ofNullable(completeAction)
            .ifPresent(action -> action.call(false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupNavigation() {
        super.setupNavigation();
        refreshLayout = contentView.findViewById(R.id.swipeToLoadLayout);
        // Only pull-to-refresh is used, and load-more is turned off.
        refreshLayout.setLoadMoreEnabled(false);
        refreshLayout.setOnRefreshListener(new RefreshTrigger() {
            @Override
            public void onPullProgress(int progressValue, boolean scrolled, boolean pullToRefresh) {
                if (null != refreshListener) {
                    refreshListener.onRefreshProgress(progressValue, scrolled, pullToRefresh);
                }
            }

            @Override
            public void onRefresh() {
                // Reloads the stored url with headers from UrlConstants and passes the load to the
                // analytics helper. It tells the refresh listener, then hides the error view so
                // the reloaded page is visible.
                String url = SwipeH5Template.this.url;
                Map<String, String> header = UrlConstants.getHeaders(url);
                webView.loadUrl(url, header);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url, header);
                if (null != refreshListener) {
                    refreshListener.onReload();
                }
                reloadView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });
        // Applied only if set by now, so a listener set after this call is never attached.
        if (null != scrollListener) {
            webView.setOnScrollChangeListener(scrollListener);
        }
        if (null != touchListener) {
            webView.setOnTouchListener(touchListener);
        }
        // Uses the current title, so setTitle must come first to pass anything but the empty
        // default.
        refreshLayout.setUnique(getTitle());
        refreshLayout.setBackgroundResource(R.color.FFFFFF);


        // Runs last so the callback sees a fully wired fragment.
        Optional.ofNullable(createAction).ifPresent(action -> dispatchCreate(action));
    }

    @Override
    protected void showWebContent() {
        super.showWebContent();
        if (null != pageShowAction) {
            pageShowAction.call();
        }
    }


    @Override
    public void onLoadingChanged(boolean isLoading) {
        ((NestedScrollWebView) webView).setScrollEnabled(!isLoading);
        showing = isLoading;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowing() {
        return showing;
    }

    public void notifyCartShow() {
        // Calls the page's JavaScript function onCartShow with an empty string argument, and
        // passes the same url to the analytics helper.
        webView.loadUrl("javascript:onCartShow('')");
        SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:onCartShow('')");
    }

    public void reloadPage2() {
        // The same load as a pull refresh, but it does not call the refresh listener or change the
        // error and web view visibility.
        String url = this.url;
        Map<String, String> header = UrlConstants.getHeaders(url);
        webView.loadUrl(url, header);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url, header);
    }

    public void scrollByOffset(final int dx, final int dy) {
        if (null != webView) {
            webView.scrollBy(dx, dy);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setCreateAction(Action1<SwipeH5Template> action) {
        createAction = action;
    }

    public void setCompleteAction(Action1<Boolean> action) {
        completeAction = action;
    }

    public void setPageShowAction(Action0 action) {
        pageShowAction = action;
    }

    public void setScrollListener(View.OnScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * 设置网页scrollview是否可以滑动
     *
     * @param enable
     */
    public void setPagerScrollEnabled(final boolean enable) {
        // select filters by type, so a null web view, or one that is not a NestedScrollWebView, is
        // left as it is.
        Optional.ofNullable(webView)
            .select(NestedScrollWebView.class)
            .ifPresent(view -> view.setPagerScrollEnable(enable));
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public View inflateLayout() {
        return View.inflate(getContext(), R.layout.community_h5_browser, null);
    }

    public void refreshFromTop() {
        // Does nothing until both the web view and the refresh layout exist. It scrolls to the top
        // first, then shows the refresh spinner.
        if (webView != null && refreshLayout != null) {
            webView.scrollTo(0, 0);
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void bindViews() {
        // These ids are looked up in the layout returned by inflateLayout.
        webView = (NestedScrollWebView) contentView.findViewById(R.id.swipe_target);
        reloadView = contentView.findViewById(R.id.h5_reload);
        reloadButton = (Button) contentView.findViewById(R.id.tv_reload_1);
        progressBar = contentView.findViewById(R.id.progressBar);
    }
}
