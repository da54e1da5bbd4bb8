/*
 * Fetches three kinds of home tab data over Retrofit with RxJava and passes each result on in its
 * own way. The live pop goes to livePopData, search keys are stored in shared preferences and
 * announced on the event bus, and the top navigation goes to topNavResult paired with the
 * RefreshScene that requested it. Requests run on the io scheduler, and the live pop and top nav
 * results are observed on the main thread. The three loads share no state and may be called in any
 * order.
 */
package com.welmenex.androidapp.module.hometab;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.EventHomeLivePopFinished;
import com.welmenex.androidapp.bean.EventSearchKeyUpdated;
import com.welmenex.androidapp.bean.FirstpageLivePopData;
import com.welmenex.androidapp.bean.SearchKeyBean;
import com.welmenex.androidapp.bean.TopNavBean;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.HomeNavCache;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.SharedPrefsHelper;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class HomeTabViewModel extends BaseViewModel {
    /**
     * Set only when the live pop response succeeds with non-null data.
     */
    public final MutableLiveData<FirstpageLivePopData> livePopData = new MutableLiveData<>();
    /**
     * Each refreshTopNav call ends by posting here, with fresh or cached data, and the second
     * element says which scene triggered it.
     */
    public final MutableLiveData<Pair<TopNavBean, RefreshScene>> topNavResult = new MutableLiveData<>();

    public void loadLivePop() {
        RetrofitClientManager.getApiService().livePopup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<FirstpageLivePopData>() {
                    @Override
                    public void onSuccess(HttpResultV2<FirstpageLivePopData> result) {
                        // A null result, a failed flag and empty data all take the else branch,
                        // which reports the live pop finished with false and leaves livePopData
                        // unchanged.
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            livePopData.postValue(result.getData());
                        } else {
                            EventBusUtils.postSafely(EventHomeLivePopFinished.create(false));
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        // A network failure ends the same way as an empty response.
                        EventBusUtils.postSafely(EventHomeLivePopFinished.create(false));
                    }
                });

    }

    public void loadSearchKeys() {
        RetrofitClientManager.getApiService().searchKey()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResultSub<SearchKeyBean>() {
                    @Override
                    public void onFiled(NetException e) {
                    }

                    @Override
                    public void onSuccess(HttpResult<SearchKeyBean> result) {
                        SearchKeyBean bean = result == null ? null : result.getData();
                        // isSuccess is reached only when bean is non-null, which means result is
                        // non-null too.
                        if (bean != null && result.isSuccess()) {
                            // Stores the whole bean as JSON over the previous keys, then posts
                            // EventSearchKeyUpdated.
                            new SharedPrefsHelper("com.plum.header").putString("com.plum.searchkeys", JsonUtils.toJson(bean));
                            EventBusUtils.postSafely(new EventSearchKeyUpdated());
                        }
                    }
                });
    }

    public void refreshTopNav(final RefreshScene scene) {
        // DOUBLE_TAP and RECOMMEND_SWITCH delay the request by 500 ms, and every other scene, such
        // as PULL_DOWN, uses 0 ms.
        final long delayMills = (scene == RefreshScene.DOUBLE_TAP || scene == RefreshScene.RECOMMEND_SWITCH) ? 500L : 0L;
        RetrofitClientManager.getApiService().siteTopNavs(UserSession.getUserId())
                .delay(delayMills, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<TopNavBean>() {
                    @Override
                    public void onSuccess(HttpResult<TopNavBean> result) {
                        TopNavBean bean = result != null && result.isSuccess() ? result.getData() : null;
                        if (bean != null) {
                            AppLogger.info("", "首页拉取首页主题成功: {0}", bean.getVersion());
                            // Caching the fresh bean means later failures fall back to it.
                            HomeNavCache.saveHomeTopNav(bean);
                            topNavResult.postValue(Pair.create(bean, scene));
                        } else {
                            AppLogger.warn("", "首页拉取首页主题失败: {0}", JsonUtils.toLogString(result));
                            // An unsuccessful or empty response posts the cached navigation
                            // instead, so observers still receive a result for this scene.
                            topNavResult.postValue(Pair.create(HomeNavCache.getHomeTopNav(), scene));
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        AppLogger.error("", "首页拉取首页主题异常");
                        // Network errors use the same cached fallback.
                        topNavResult.postValue(Pair.create(HomeNavCache.getHomeTopNav(), scene));
                    }
                });
    }

}
