/*
 * Holds data for the bottom tab frame. onUserLoggedIn fetches the sell-item bubble tip on an IO
 * thread and publishes it on the main thread through sellerRightTips, which the page reads via
 * getSellerRightTips. onPageResume only asks SharedSingletonModel to refresh the cart count; that
 * result reaches the page by another route.
 */
package com.welmenex.androidapp.module.homepage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.SellerPopRightTips;
import com.welmenex.androidapp.module.common.SharedSingletonModel;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 底部 tab 框架的数据：卖闲置气泡提示与购物车角标
 */
public final class CenterViewModel extends BaseViewModel {
    /**
     * Keeps its last value: a failed or unsuccessful request leaves it untouched, so a tip shown
     * earlier stays.
     */
    private final MutableLiveData<SellerPopRightTips> sellerRightTips = new MutableLiveData<>();

    public LiveData<SellerPopRightTips> getSellerRightTips() {
        return sellerRightTips;
    }

    /**
     * 登录用户拉取卖闲置气泡提示；失败时不提示
     */
    public void onUserLoggedIn() {
        RetrofitClientManager.getApiService().sellerProductPop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<SellerPopRightTips>() {
                    @Override
                    public void onSuccess(HttpResultV2<SellerPopRightTips> result) {
                        // A null result, or one with isSuccess false, posts nothing, so no bubble
                        // appears.
                        if (result != null && result.isSuccess()) {
                            sellerRightTips.setValue(result.getData());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                    }
                });
    }

    /**
     * 页面回到前台时刷新购物车角标（结果经 EventUpdateCartNum 到达）
     */
    public void onPageResume() {
        SharedSingletonModel.refreshCartNum();
    }
}
