/*
 * Fetches the category list for a source path and API version, with the same IO-then-main
 * threading as CateBrandViewModel. It forwards the whole HttpResult unchanged, so observers check
 * success and read the message themselves. Only a network failure turns into null, which lets
 * observers tell a failed request apart from a failed response.
 */
package com.welmenex.androidapp.module.cate;

import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.CateGoryBean;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the category list. Any response is posted as is; a network failure posts null.
 */
public final class CateGoryViewModel extends BaseViewModel {
    private final MutableLiveData<HttpResult<ArrayList<CateGoryBean>>> categoryData = new MutableLiveData<>();

    /**
     * Returned as the mutable type, so callers are also able to set values on it.
     */
    public MutableLiveData<HttpResult<ArrayList<CateGoryBean>>> getCategoryData() {
        return categoryData;
    }

    public void loadCategories(String sourcePath, String apiVer) {
        // The network call runs on an IO thread; callbacks arrive on the main thread, which
        // setValue needs.
        RetrofitClientManager.getApiService().getCateGoryData(sourcePath, apiVer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<ArrayList<CateGoryBean>>() {
                    @Override
                    public void onSuccess(HttpResult<ArrayList<CateGoryBean>> result) {
                        // Both a null result and a non-success result are passed through as they
                        // are.
                        categoryData.setValue(result);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        // null here means only a network failure, never a server reply.
                        categoryData.setValue(null);
                    }
                });
    }
}
