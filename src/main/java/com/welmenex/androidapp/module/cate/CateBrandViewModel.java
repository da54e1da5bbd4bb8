/*
 * Fetches the brand list on an IO thread and delivers it on the main thread through one LiveData.
 * Observers see either the response data or null, and null covers network failure, a non-success
 * response and a success without data alike. Each call starts its own request, and values are set
 * in the order the responses arrive.
 */
package com.welmenex.androidapp.module.cate;

import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.CateBrandListBean;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the brand list grouped by letter. A failed or empty response posts null.
 */
public final class CateBrandViewModel extends BaseViewModel {
    private final MutableLiveData<CateBrandListBean> brandListLiveData = new MutableLiveData<>();

    /**
     * Returned as the mutable type, so callers are also able to set values on it.
     */
    public MutableLiveData<CateBrandListBean> getBrandListLiveData() {
        return brandListLiveData;
    }

    public void requestBrandList(String apiVer) {
        // subscribeOn puts the network call on an IO thread; observeOn brings callbacks to the
        // main thread, which setValue below requires.
        RetrofitClientManager.getApiService().categoryBrandList(apiVer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<CateBrandListBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<CateBrandListBean> result) {
                        // Non-success responses are turned into null here, unlike
                        // CateGoryViewModel, which forwards the whole result.
                        brandListLiveData.setValue(result != null && result.isSuccess() ? result.getData() : null);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        brandListLiveData.setValue(null);
                    }
                });
    }
}
