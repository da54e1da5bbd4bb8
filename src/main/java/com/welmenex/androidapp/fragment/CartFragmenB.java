/*
 * Shows the cart as a web page embedded in a tab fragment, and requests a fresh cart count when
 * the page is set up, refreshed or finishes loading. setupContent builds an H5Template with the
 * cart URL and adds it under base_centerfm through the child fragment manager. It then starts the
 * count request and the page load. onRefresh, onPageLoaded and onProgressChanged act only once
 * webFragment exists. Count results are posted on the event bus for whatever listens, not applied
 * here.
 */
package com.welmenex.androidapp.fragment;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseIconFragment;
import com.welmenex.androidapp.bean.ProductinfoCartCountBean;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.config.AppConfig;
import com.welmenex.androidapp.module.cart.CartView;
import com.welmenex.androidapp.module.h5.H5Template;
import com.welmenex.androidapp.module.homepage.HomepageTab;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;

import com.welmenex.retrofit.RetrofitClientManager;
import rx.schedulers.Schedulers;

public class CartFragmenB extends BaseIconFragment implements CartView {

    private H5Template webFragment;

    /**
     * Called from setupContent, onRefresh and onPageLoaded, and each call starts its own request;
     * the "2" is passed to cart_count unchanged.
     */
    private void loadCartCount() {
        // Request runs on Schedulers.io() and the result is observed through rx.android.schedulers.AndroidSchedulers.mainThread(); the result goes
        // out as a bus event, and failures are dropped.
        RetrofitClientManager.getApiService().cart_count("2").subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSub<ProductinfoCartCountBean>() {
            @Override
            public void onSuccess(HttpResult<ProductinfoCartCountBean> httpResult) {
                // Posts the whole HttpResult wrapper, not only the bean, so subscribers receive
                // the wrapper type.
                EventBusUtils.post(httpResult);
            }

            @Override
            public void onFiled(NetException exception) {

            }
        });
    }

    /**
     * Host and AppConfig.cartPagePath are joined by plain concatenation. appendQueryParameter then
     * percent-encodes each value, so the non-ASCII track_id is sent UTF-8 encoded.
     */
    private String buildWebUrl() {
        String host = AppEnvManager.getInstance().getWebHost();
        Uri uri = Uri.parse(host + AppConfig.cartPagePath);
        return uri.buildUpon()
                .appendQueryParameter("sourcePath", "/site/index")
                .appendQueryParameter("track_id", "首页购物袋")
                .build()
                .toString();
    }

    @Override
    public void onRefresh() {
        // Both the reload and the count request are skipped until setupContent has created
        // webFragment.
        if (null != webFragment) {
            webFragment.reload("");
            loadCartCount();
        }
    }

    @NonNull
    @Override
    public View onCreateContentView() {
        // Inflated with a null parent, so the XML root's layout params are not applied from a
        // parent here.
        return LayoutInflater.from(context)
                .inflate(R.layout.fragment_web_cart, null);
    }

    @Override
    public void setupContent() {
        webFragment = new H5Template();
        webFragment.setUrl(buildWebUrl());
        webFragment.setEmbedded(true);
        webFragment.setPageType(3);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.base_centerfm, webFragment);
        // commit schedules the add rather than running it immediately, so the calls that follow
        // run before the transaction executes.
        transaction.commit();
        loadCartCount();
        webFragment.loadPage();
        webFragment.notifyState(3);
    }

    @NonNull
    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public void onTabSelected(HomepageTab tab) {

    }

    @Override
    public void onPageLoaded(@NonNull String url) {
        if (webFragment != null) {
            // Each finished page load refreshes the page and requests the count again.
            webFragment.refreshPage();
            loadCartCount();
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        if (webFragment != null) {
            // Forwards each progress value unchanged to the web fragment.
            webFragment.notifyState(newProgress);
        }
    }

    @Override
    public void onDataLoaded(@Nullable String productCount, @Nullable String productAmount, @Nullable String auctionsJson) {

    }
}
