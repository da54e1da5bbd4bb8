/*
 * Shows a home-tab web page in a BaseH5Fm fragment, using a generated view binding for the web
 * view, the progress bar and the no-network layout. onCreateView fills the base class view fields
 * from the binding before it calls the superclass, and inflateLayout returns the root of that same
 * binding. The scroll helpers and reloadPage do nothing until the binding exists. The scroll
 * listener and the show callback are stored by their setters and used later.
 */
package com.welmenex.androidapp.module.h5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.databinding.HomeTabH5TemplateBinding;
import com.welmenex.androidapp.databinding.LayoutNonetworkBinding;
import com.welmenex.androidapp.router.UrlConstants;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Map;

import rx.functions.Action0;

/**
 * 首页 tab webview
 */
public final class HomeTabH5Template extends BaseH5Fm {

    /**
     * Null until onCreateView runs. inflateLayout dereferences it, so inflateLayout must not be
     * called before that.
     */
    private HomeTabH5TemplateBinding binding;
    /**
     * Read only in onCreateView, so it must be set before the view is created or it is never
     * attached.
     */
    private View.OnScrollChangeListener scrollListener;

    private Action0 showAction;

    @Override
    protected void showWebContent() {
        super.showWebContent();
        if (null != showAction) {
            showAction.call();
        }
    }


    /**
     * 重新加载h5
     */
    @Override
    public void reloadPage() {
        if (binding == null) {
            return;
        }
        // Scrolls to the top and hides the error layout before loading, so a reload from the error
        // state shows the web view again. Headers come from UrlConstants for the same url, and the
        // load is also passed to the Sensors analytics helper.
        binding.vWebView.scrollTo(0, 0);
        binding.vErrorState.reloadLayout.setVisibility(View.GONE);
        binding.vWebView.setVisibility(View.VISIBLE);
        String url = this.url;
        Map<String, String> header = UrlConstants.getHeaders(url);
        WebView viewWeb = binding.vWebView;
        viewWeb.loadUrl(url, header);
        SensorsDataAutoTrackHelper.loadUrl2(viewWeb, url, header);

    }


    public void clearPage() {
        if (binding == null) {
            return;
        }
        binding.vWebView.isScrollEnabled();
    }

    public void scrollByOffset(final int dx, final int dy) {
        if (binding == null) {
            return;
        }
        binding.vWebView.scrollBy(dx, dy);
    }

    public void scrollToOffset(final int dx, final int dy) {
        if (binding == null) {
            return;
        }
        binding.vWebView.scrollTo(dx, dy);
    }

    public void setShowAction(Action0 showAction) {
        this.showAction = showAction;
    }

    public void setScrollListener(View.OnScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The binding is inflated with no parent. The base class fields below are filled from it
        // before super.onCreateView is called.
        binding = HomeTabH5TemplateBinding.inflate(inflater, null, false);
        webView = binding.vWebView;
        LayoutNonetworkBinding v = binding.vErrorState;
        reloadView = v.reloadLayout;
        reloadButton = v.reloadButton;
        progressBar = binding.vProgressBar;

        // Attaches whatever listener was set beforehand, which may be null.
        webView.setOnScrollChangeListener(scrollListener);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View inflateLayout() {
        return binding.getRoot();
    }

    @Override
    public void bindViews() {

    }
}
