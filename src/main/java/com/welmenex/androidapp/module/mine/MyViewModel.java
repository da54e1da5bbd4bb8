/*
 * Loads the data of the user center page, each request on an IO thread with its result posted on
 * the main thread to its own LiveData: base info, user info, a guess-you-like page and the seller
 * pop-up. requestApiUrl runs a card button's API call and, on success, calls loadUserInfo so
 * userInfoData refreshes. The loaders differ on failure: some post null, while others post nothing
 * and keep the previous value.
 */
package com.welmenex.androidapp.module.mine;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.MineBaseInfoBean;
import com.welmenex.androidapp.bean.MineUserInfoBean;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.SellerListPopBean;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户中心（我的）数据：基础信息、用户信息、猜你喜欢、发单弹窗
 */
public final class MyViewModel extends BaseViewModel {
    /**
     * Null means the request itself failed; otherwise the bean's ok and bean_msg tell whether the
     * server reported success.
     */
    private final MutableLiveData<MineBaseInfoBean> baseInfoData = new MutableLiveData<>();
    private final MutableLiveData<MineUserInfoBean> userInfoData = new MutableLiveData<>();
    /**
     * Holds the whole HttpResult, so the page checks success itself; null means a network failure.
     */
    private final MutableLiveData<HttpResult<ProductInfoSugesstionBean>> productsData = new MutableLiveData<>();
    /**
     * Null means no pop-up: the request failed or the server reported failure.
     */
    private final MutableLiveData<SellerListPopBean> sellerPopData = new MutableLiveData<>();

    public LiveData<MineBaseInfoBean> getBaseInfoData() {
        return baseInfoData;
    }

    public LiveData<MineUserInfoBean> getUserInfoData() {
        return userInfoData;
    }

    public LiveData<HttpResult<ProductInfoSugesstionBean>> getProductsData() {
        return productsData;
    }

    public LiveData<SellerListPopBean> getSellerPopData() {
        return sellerPopData;
    }

    /**
     * 基础信息：接口失败给 null（页面显示无网络）；业务失败给 ok=false 且带提示语的 bean
     */
    public void loadBaseInfo() {
        RetrofitClientManager.getApiService().myBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<MineBaseInfoBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<MineBaseInfoBean> result) {
                        // A business failure or missing data yields an empty bean, so observers
                        // get no null on this path; e.g. success with null data gives an empty
                        // bean with ok true.
                        MineBaseInfoBean bean = result.isSuccess() && result.getData() != null ? result.getData() : new MineBaseInfoBean();
                        bean.ok = result.isSuccess();
                        // The server message is copied on every outcome so the page can show it
                        // when ok is false.
                        bean.bean_msg = result.getRet_msg();
                        baseInfoData.setValue(bean);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        baseInfoData.setValue(null);
                    }
                });
    }

    public void loadUserInfo() {
        RetrofitClientManager.getApiService().myPageInfosV5()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<MineUserInfoBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<MineUserInfoBean> result) {
                        // Unsuccessful results and failures post nothing, leaving the last user
                        // info in place.
                        if (result.isSuccess()) {
                            userInfoData.setValue(result.getData());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                    }
                });
    }

    /**
     * 猜你喜欢的一页，url 已带页码；失败给 null
     */
    public void loadGuessYouLike(String url) {
        RetrofitClientManager.getApiService().productOtherSugesstion(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<ProductInfoSugesstionBean>() {
                    @Override
                    public void onSuccess(HttpResult<ProductInfoSugesstionBean> result) {
                        // Posted whether or not the result reports success.
                        productsData.setValue(result);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        productsData.setValue(null);
                    }
                });
    }

    /**
     * 用户中心的发单弹窗
     */
    public void loadSellerPop() {
        // Fixed arguments for the user center's buyer page; only the data of a successful result
        // is posted, and anything else posts null.
        RetrofitClientManager.getApiService().sellerListPop(0, "/my/buyer")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<SellerListPopBean>() {
                    @Override
                    public void onSuccess(HttpResult<SellerListPopBean> result) {
                        sellerPopData.setValue(result.isSuccess() ? result.getData() : null);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        sellerPopData.setValue(null);
                    }
                });
    }

    /**
     * 卡片按钮的接口动作：请求按钮给的接口地址，提示结果，成功后刷新用户信息
     */
    public void requestApiUrl(Activity activity, String apiUrl) {
        // Returns silently for a missing or finishing activity or an empty URL; the activity is
        // only checked here and not passed on.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(apiUrl)) {
            return;
        }
        RetrofitClientManager.getApiService().fetchByUrl(apiUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onSuccess(HttpResultV2<String> result) {
                        // The message is shown on success and on business failure alike, whenever
                        // the server sends one.
                        if (!TextUtils.isEmpty(result.getRet_msg())) {
                            ToastUtils.showShortToast(result.getRet_msg());
                        }
                        if (result.isSuccess()) {
                            // Reloads user info, whose result reaches userInfoData.
                            loadUserInfo();
                        }
                    }

                    // A network failure shows nothing and leaves the page unchanged.
                    @Override
                    public void onFiled(NetException e) {
                    }
                });
    }
}
