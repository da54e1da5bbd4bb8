/*
 * Implements SearchContract.Views.SearchPresenter by sending each request through the Retrofit
 * service from RetrofitClientManager as an Rx observable. It then translates the subscriber's
 * onSuccess and onFiled into the caller's callback. A response counts as success only when
 * isSuccess() is true. HttpResult endpoints report failures as NetException, and HttpResultV2
 * endpoints report them as a message string that is often empty. How failures reach the caller
 * differs per method: some forward both network and server failures, some only server failures,
 * and some report only success. The class holds no fields, so calls are independent and can
 * overlap.
 */
package com.welmenex.androidapp.search.model;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.bean.BrandBean;
import com.welmenex.androidapp.bean.CompleteNewTaskBean;
import com.welmenex.androidapp.bean.NewFloatBean;
import com.welmenex.androidapp.bean.NewTaskTipBean;
import com.welmenex.androidapp.bean.SearchResultPopBannerBean;
import com.welmenex.androidapp.bean.SearchResultPopBannerTimeBean;
import com.welmenex.androidapp.bean.WantSellBean;
import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.welmenex.androidapp.bean.search.SearchWordBean;
import com.welmenex.androidapp.search.contract.SearchContract;
import com.welmenex.androidapp.search.filter.SearchFilterHelper;
import com.welmenex.androidapp.search.filter.SearchFilterSelectionSync;
import com.welmenex.androidapp.module.product.ProductInfoRepository;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;

import rx.schedulers.Schedulers;

/**
 * Every request subscribes through G4(Schedulers.io()) and observes through U2(rx.android.schedulers.AndroidSchedulers.mainThread()), and all of
 * them are handled the same way. Nothing keeps the subscriptions, so onDestroy cannot cancel a
 * request that is still running.
 */
public class SearchModel implements SearchContract.Views.SearchPresenter {

    /**
     * Records a mission event without waiting on the outcome; both outcomes are ignored, so the
     * caller never learns whether the event was stored.
     */
    @Override
    public void reportEvent(String type, String subType, String productId) {
        RetrofitClientManager.getApiService().missionRecord(type, subType, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onFiled(NetException e) {
                    }

                    @Override
                    public void onSuccess(HttpResultV2<String> dataHttpResult) {
                    }
                });
    }

    /**
     * A server-side failure reaches onError with the server's ret_msg, while a network failure
     * leaves the callback uncalled. A caller must not assume that one of the two always arrives.
     */
    @Override
    public void loadNewFloat(String page, String productId, String voucherId, String voucherType, final ResultV2Callback resultCallback) {
        RetrofitClientManager.getApiService().floatLayer(page, productId, voucherId, voucherType)
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<NewFloatBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<NewFloatBean> result) {
                        if (result.isSuccess()) {
                            LogUtils.debug("mzc");
                            resultCallback.onSuccess(result);
                        } else {
                            resultCallback.onError(result.getRet_msg());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });
    }

    /**
     * Sends term to the deleteSearch endpoint; only a successful response reaches resultCallback,
     * and both a non-success result and a network failure end without a callback.
     */
    @Override
    public void loadString(String term, final ResultCallback resultCallback) {
        RetrofitClientManager.getApiService().deleteSearch(term).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onFiled(NetException e) {

                    }

                    @Override
                    public void onSuccess(HttpResult<String> stringHttpResult) {
                        if (stringHttpResult.isSuccess()) {
                            resultCallback.onSuccess(stringHttpResult);
                        }

                    }
                });
    }

    /**
     * 领取弹出框请求
     *
     * @param key
     * @param subMissionID
     * @param resultV2Callback
     */
    @Override
    public void loadReceiveResult(String key, String subMissionID, final ResultV2Callback resultV2Callback) {
        // The scene argument is fixed to "search" here, as in loadPopBanner; the sub-mission id is
        // passed through unchanged.
        RetrofitClientManager.getApiService()
                .searchResultPopInfoTime(key, "search", subMissionID)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<SearchResultPopBannerTimeBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        // A network failure reports an empty message, so the view cannot tell its
                        // cause from the text.
                        resultV2Callback.onError("");
                    }

                    @Override
                    public void onSuccess(HttpResultV2 result) {
                        if (result.isSuccess()) {
                            resultV2Callback.onSuccess(result);
                        } else {
                            resultV2Callback.onError(result.getRet_msg());
                        }

                    }
                });

    }

    @Override
    public void searchProducts(final ArrayMap<String, String> requestMap, SearchFilterHelper searParamUtil, String trackId, String reportJson, final ResultCallback resultCallback) {
        // The request URL is built entirely by searParamUtil from requestMap, trackId and
        // reportJson, so changes to the query layout belong there.
        RetrofitClientManager.getApiService().getSearchResultByUrl(searParamUtil.buildProductListUrl(requestMap, trackId, reportJson)).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<SearchResultBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        resultCallback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<SearchResultBean> searchResultBeanHttpResult) {
                        if (searchResultBeanHttpResult.isSuccess()) {
                            // Unique filter keys are assigned before resultCallback runs, so the
                            // view always sees them already set. Because of observeOn, this work
                            // runs on the Android main thread.
                            SearchFilterSelectionSync.assignFilterUniqueKeys(searchResultBeanHttpResult);
                            resultCallback.onSuccess(searchResultBeanHttpResult);
                        } else {
                            // A non-success body becomes a NetException, so onError covers both
                            // kinds of failure with one type.
                            resultCallback.onError(buildServerError(searchResultBeanHttpResult));
                        }

                    }
                });
    }

    @NonNull
    private NetException buildServerError(@NonNull HttpResult<?> result) {
        return new NetException(new RuntimeException("服务端数据异常"), NumberUtils.toInt(result.getCode(), -100), result.getMsg());
    }

    @Override
    public void loadWantSell(String brandId, String firstLevelCatIds, final ResultV2Callback<WantSellBean> resultV2Callback) {
        // Sends the fixed source "searchList" and null for the second argument; brandId and
        // firstLevelCatIds are passed through unchanged.
        RetrofitClientManager.getApiService()
                .getUserCenterWantSellBean("searchList", null, brandId, firstLevelCatIds)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<WantSellBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        resultV2Callback.onError("");
                    }

                    @Override
                    public void onSuccess(HttpResultV2<WantSellBean> dataHttpResult) {
                        // A null result is handled like a server failure, and every failure path
                        // in this method reports an empty message.
                        if (dataHttpResult != null && dataHttpResult.isSuccess()) {
                             resultV2Callback.onSuccess(dataHttpResult);
                        } else {
                            resultV2Callback.onError("");
                        }
                    }
                });
    }


    @Override
    public void loadNewTaskTip(String type, String subType, String productId, ProductInfoRepository.ResultCallbackV2 resultV2Callback) {
        // Uses missionTipGet, whereas completeNewTask uses missionTip; network failures here
        // produce no callback.
        RetrofitClientManager.getApiService().missionTipGet(type, subType, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<NewTaskTipBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<NewTaskTipBean> result) {
                        if (result.isSuccess()) {
                            resultV2Callback.onSuccess(result);
                        } else {
                            resultV2Callback.onError(result.getRet_msg());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });


    }

    @Override
    public void loadBrandInfo(String id, String typePath, int keywordFrom, final ResultCallback resultCallback) {
        // Only a successful response is delivered; server errors and network failures both leave
        // resultCallback uncalled.
        RetrofitClientManager.getApiService().brandInfo(id, typePath, keywordFrom)
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSub<BrandBean>() {
            @Override
            public void onSuccess(HttpResult<BrandBean> result) {
                if (result.isSuccess()) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onFiled(NetException e) {

            }
        });
    }

    @Override
    public void loadPopBanner(String key, final ResultV2Callback resultV2Callback) {
        // Same handling as loadReceiveResult, but against searchResultPopInfo, which takes no
        // sub-mission id.
        RetrofitClientManager.getApiService().searchResultPopInfo(key, "search")
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<SearchResultPopBannerBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        resultV2Callback.onError("");
                    }

                    @Override
                    public void onSuccess(HttpResultV2 result) {
                        if (result.isSuccess()) {
                            resultV2Callback.onSuccess(result);
                        } else {
                            resultV2Callback.onError(result.getRet_msg());
                        }
                    }
                });
    }

    @Override
    public void loadHistory(final ResultCallback resultCallback) {
        // Calls the same deleteSearch endpoint as loadString with an empty term. Network errors
        // reach onError, but a non-success body produces no callback.
        RetrofitClientManager.getApiService().deleteSearch("").subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onFiled(NetException e) {
                        resultCallback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<String> stringHttpResult) {
                        if (stringHttpResult.isSuccess()) {
                            resultCallback.onSuccess(stringHttpResult);
                        }
                    }
                });

    }

    @Override
    public void loadSearchWord(String bid, int keywordFrom, ResultCallback callback) {
        // Like searchProducts, this forwards both kinds of failure: network errors as given and
        // server errors wrapped by buildServerError.
        RetrofitClientManager.getApiService().getSearchWordList(bid, keywordFrom)
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSub<SearchWordBean>() {
            @Override
            public void onFiled(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(HttpResult<SearchWordBean> searchWordBeanHttpResult) {
                if (searchWordBeanHttpResult.isSuccess()) {
                    callback.onSuccess(searchWordBeanHttpResult);
                } else {
                    callback.onError(buildServerError(searchWordBeanHttpResult));
                }
            }
        });
    }


    @Override
    public void completeNewTask(String type, String subType, String productId, ProductInfoRepository.ResultCallbackV2 resultV2Callback) {
        // Server failures carry ret_msg to onError; network failures produce no callback.
        RetrofitClientManager.getApiService().missionTip(type, subType, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<CompleteNewTaskBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<CompleteNewTaskBean> dataHttpResult) {
                        if (dataHttpResult.isSuccess()) {
                            resultV2Callback.onSuccess(dataHttpResult);
                        } else {
                            resultV2Callback.onError(dataHttpResult.getRet_msg());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });
    }

    @Override
    public void onDestroy() {

    }

    /**
     * HttpResultV2 请求回调
     *
     * @param <T>
     */
    public interface ResultV2Callback<T> {
        /**
         * Receives ret_msg for server failures, or an empty string on several failure paths.
         */
        void onError(String msg);

        /**
         * Called only when isSuccess() returned true.
         */
        void onSuccess(HttpResultV2<T> result);
    }

    /**
     * HttpResult 请求回调
     *
     * @param <T>
     */
    public interface ResultCallback<T> {
        /**
         * Receives either the subscriber's NetException or one built by buildServerError.
         */
        void onError(NetException ex);

        /**
         * Called only after isSuccess() returned true.
         */
        void onSuccess(HttpResult<T> result);
    }
}
