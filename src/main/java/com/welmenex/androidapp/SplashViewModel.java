package com.welmenex.androidapp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.AdlBean;
import com.welmenex.androidapp.bean.AppUpgradeBean;
import com.welmenex.androidapp.bean.StartupBean;
import com.welmenex.androidapp.bean.TopNavBean;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.utils.AppUpgradeManager;
import com.welmenex.androidapp.utils.HomeNavCache;
import com.welmenex.androidapp.utils.SettingsHelper;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 启动页数据：启动配置、升级检测、开屏广告。
 * Each request posts exactly one value, null on failure, so the splash flow never waits forever.
 */
public final class SplashViewModel extends BaseViewModel {
    private final MutableLiveData<StartupBean> startupData = new MutableLiveData<>();
    private final MutableLiveData<AppUpgradeBean> upgradeData = new MutableLiveData<>();
    private final MutableLiveData<AdlBean> adData = new MutableLiveData<>();

    public LiveData<StartupBean> getStartupData() {
        return startupData;
    }

    public LiveData<AppUpgradeBean> getUpgradeData() {
        return upgradeData;
    }

    public LiveData<AdlBean> getAdData() {
        return adData;
    }

    public void fetchStartup() {
        RetrofitClientManager.getApiService().getStartup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<StartupBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<StartupBean> result) {
                        StartupBean data = result != null && result.isSuccess() ? result.getData() : null;
                        SettingsHelper.AbTestConfig.setDefaultConfig(data);
                        startupData.setValue(data);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        startupData.setValue(null);
                    }
                });
    }

    /**
     * 升级检测，无需升级或失败时为 null
     */
    public void checkUpgrade() {
        AppUpgradeManager.INSTANCE.checkAppUpdate("startup", upgradeData::setValue);
    }

    public void fetchAd() {
        RetrofitClientManager.getApiService().appOpenPost()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<AdlBean>() {
                    @Override
                    public void onSuccess(HttpResult<AdlBean> result) {
                        AdlBean data = result != null && result.isSuccess() ? result.getData() : null;
                        SettingsHelper.AbTestConfig.setAdlBean(data);
                        adData.setValue(data);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        adData.setValue(null);
                    }
                });
    }

    /**
     * 预加载首页主题，主页面打开时从缓存读取
     */
    public void loadResources() {
        RetrofitClientManager.getApiService().siteTopNavs(UrlConstants.topNavVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResultSub<TopNavBean>() {
                    @Override
                    public void onSuccess(HttpResult<TopNavBean> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            HomeNavCache.saveHomeTopNav(result.getData());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                    }
                });
    }
}
