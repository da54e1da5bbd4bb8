/*
 * Shows the shopping-bag screen by hosting a SwipeH5Template child fragment that loads the cart
 * web page under a fixed title bar. Whenever the tab becomes visible, the fragment refreshes the
 * web page, requests the cart count and posts that result on the event bus. A share button in the
 * title bar appears only after share info for the same page URL has loaded. A local logout
 * broadcast triggers a delayed page reload. Page statistics start when the page is shown and end
 * when it is hidden or paused.
 */
package com.welmenex.androidapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welmenex.androidapp.PlumApplication;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.config.ApiUrls;
import com.welmenex.androidapp.base.BaseIconFragment;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.ProductinfoCartCountBean;
import com.welmenex.androidapp.module.share.ShareDialog;
import com.welmenex.androidapp.module.statistics.PageStatistics;
import com.welmenex.androidapp.module.h5.SwipeH5Template;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.welmenex.retrofit.RetrofitClient;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CartFragment extends BaseIconFragment implements View.OnClickListener {

    /**
     * Created in initView. It is null before that, which reload() checks for but onResume and
     * onHiddenChanged do not.
     */
    SwipeH5Template swipeH5Template;
    /**
     * Registered in onCreate against the logout action and unregistered in onDestroy.
     */
    private NofityBroadcastReceiver notifyReceiver;

    /**
     * Share button in the title bar; it becomes visible only after loadShareInfo succeeds with a
     * non-empty share type.
     */
    public View navRightView;
    /**
     * Assigned together with shareBean in loadShareInfo's success branch; onClick does nothing
     * unless both are set.
     */
    private ShareDialog shareDialog;
    private JsShareBean shareBean;

    @Override
    public View createContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_firsttemplate, null);
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(mContext, rootView.findViewById(R.id.plumstyle), 0, true);

        swipeH5Template = new SwipeH5Template();
        swipeH5Template.setUrl(ApiUrls.BASE_URL + ApiUrls.CART_PAGE);
        // Added through the child fragment manager, so the web page lives inside this fragment's
        // base_centerfm container.
        getChildFragmentManager().beginTransaction().add(R.id.base_centerfm, swipeH5Template).commit();
        // 隐藏导航条左侧按钮
        findViewById(R.id.jm_nav_left).setVisibility(View.INVISIBLE);
        // 设置导航条标题
        TextView tv = (TextView) this.findViewById(R.id.jm_h5_title);
        tv.setText("购物袋");

        navRightView = rootView.findViewById(R.id.jm_nav_right);
        navRightView.setOnClickListener(this);
        // Share info is requested for the same URL as the loaded page, so the dialog shares this
        // page.
        loadShareInfo(ApiUrls.BASE_URL + ApiUrls.CART_PAGE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册广播
        notifyReceiver = new NofityBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Only the logout action is delivered to notifyReceiver.
        filter.addAction("com.welmenex.android.broadcast.logout");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(notifyReceiver,
                filter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume refreshes only when the static tabposition equals 3. Tab switches that show or
        // hide this fragment are handled in onHiddenChanged instead.
        if (PlumApplication.tabposition == 3) {
            loadCartCount();
            swipeH5Template.refreshPage();
            PageStatistics.onPageStart("购物袋页面");
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding ends the page timer. Showing restarts it and refreshes both the cart count and
        // the web page.
        if (hidden) {
            PageStatistics.onPageEnd("购物袋页面");
        } else {
            PageStatistics.onPageStart("购物袋页面");
            loadCartCount();
            swipeH5Template.refreshPage();
        }

    }

    @Subscribe
    public void refresh(HttpResult<ProductinfoCartCountBean> data) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timer on every pause, whatever the value of tabposition.
        PageStatistics.onPageEnd("购物袋页面");
    }

    /**
     * Unlike refreshPage in the visibility callbacks, this uses reloadPage. A call made before
     * initView has created the template does nothing.
     */
    public void reload() {
        if (swipeH5Template != null) {
            swipeH5Template.reloadPage();
            loadCartCount();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.log("mzc", "data:" + data);
    }

    /**
     * The count is not applied here. A successful result is posted through EventBusUtils for any
     * subscriber, and failures are only logged.
     */
    private void loadCartCount() {
        com.welmenex.retrofit.RetrofitClientManager.getApiService().cart_count("2").
                g(Schedulers.io()).
                d(AndroidSchedulers.mainThread()).
                d(new ResultSub<ProductinfoCartCountBean>() {
                    @Override
                    public void onSuccsess(HttpResult<ProductinfoCartCountBean> data) {
                        AppLogger.log("data:", "data:" + data);
                        EventBusUtils.post(data);
                    }

                    @Override
                    public void onFilad(NetException ex) {
                        AppLogger.log("data:", "data:" + ex.msg);
                    }
                });
    }

    public void loadShareInfo(final String url) {
        RetrofitClient.getInstance().getShareInfo(url).
                g(Schedulers.io()).
                d(AndroidSchedulers.mainThread()).
                d(new ResultSub<JsShareBean>() {
                    @Override
                    public void onSuccsess(HttpResult<JsShareBean> data) {
                        AppLogger.log("data:", "data:" + data);
                        // The button is revealed only when the request succeeded and the returned
                        // type is non-empty. On any other result the button keeps its current
                        // visibility.
                        if (data.isSuccess() && !TextUtils.isEmpty(data.getData().getType())) {
                            shareBean = data.getData();
                            navRightView.setVisibility(View.VISIBLE);
                            shareDialog = new ShareDialog(getActivity(), url, true);
                        }
                    }

                    @Override
                    public void onFilad(NetException ex) {
                        AppLogger.log("data:", "data:" + ex.msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Repeats the non-empty type check so that a click is ignored until loadShareInfo has
        // filled both fields.
        if (v.getId() == R.id.jm_nav_right && shareDialog != null && shareBean != null && !TextUtils.isEmpty(shareBean.getType())) {
            shareDialog.share(shareBean);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bus registration made in onStart is released here, so the subscription lasts until
        // the view is destroyed rather than until onStop.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, mirroring the registration made in onCreate.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(notifyReceiver);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }

    /**
     * Receives the logout broadcast registered in onCreate and schedules reload() on the enclosing
     * fragment.
     */
    public class NofityBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // 延迟 100ms 后刷新 H5 页面
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reload();
                }
            }, 100);

        }
    }

}
