/*
 * Holds the network calls behind the QA detail screen and publishes their outcomes through three
 * LiveData fields that the activity observes. Each public method raises the shared loading flag,
 * runs its Retrofit call on the io scheduler and delivers the result on the main thread, where
 * setValue is allowed. The flag is lowered again on both outcomes. Failures are logged only when
 * NetworkUtils2.shouldReport accepts the exception, and a failed detail or service request
 * publishes nothing.
 */
package com.welmenex.androidapp.module.qa;

import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.QaDetailBean;
import com.welmenex.androidapp.bean.QaDetailLikeRequestBean;
import com.welmenex.androidapp.bean.ServiceInfoBean;
import com.welmenex.androidapp.utils.NetworkUtils2;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.ralsavex.welmenex.module.logger.AppLogger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QaDetailModel extends BaseViewModel {
    /**
     * 详情
     */
    public MutableLiveData<QaDetailBean> detailLiveData = new MutableLiveData<>();
    /**
     * 点击问答详情卡片消息入口后的服务参数
     */
    public final MutableLiveData<ServiceInfoBean> serviceInfoLiveData = new MutableLiveData<>();
    /**
     * 点赞
     */
    public final MutableLiveData<Boolean> likeLiveData = new MutableLiveData<>();

    /**
     * Filters which network errors reach the logger; tips names the request that failed.
     */
    private void logError(final NetException e, final String tips) {
        if (NetworkUtils2.shouldReport(e)) {
            AppLogger.e("", "{0}: {1}", tips, e);
        }
    }

    /**
     * 获取详情
     *
     * @param id 用于发请求的ID
     */
    public void loadDetail(String id) {
        getLoadingData().setValue(true);
        RetrofitClientManager.getApiService()
                .getQaDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<QaDetailBean>() {

                    @Override
                    public void onFiled(NetException e) {
                        getLoadingData().setValue(false);
                        logError(e, "问答详情请求问答详情接口失败");
                    }

                    @Override
                    public void onSuccess(HttpResultV2<QaDetailBean> details) {
                        getLoadingData().setValue(false);
                        // Publishes the data only when the response reports success; otherwise the
                        // activity keeps what it shows.
                        if (details.isSuccess()) {
                            detailLiveData.setValue(details.getData());
                        }
                    }
                });
    }

    /**
     * 打开客服消息界面
     *
     * @param productId 商品ID
     */
    public void loadServiceInfo(String productId, String qaId) {
        getLoadingData().setValue(true);
        // Fixed entrance type and page title that are sent with every service request from this
        // screen.
        final String entranceType = "qadetail"; // 入口来源的类型
        final String pageTitle = "问答详情页"; // 页面描述
        RetrofitClientManager.getApiService()
                .getServiceInfo(entranceType, productId, pageTitle, qaId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubV2<ServiceInfoBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        getLoadingData().setValue(false);
                        logError(e, "问答详情请求客服参数失败");
                    }

                    @Override
                    public void onSuccess(HttpResultV2<ServiceInfoBean> serverInfoResult) {
                        getLoadingData().setValue(false);
                        // A null or unsuccessful reply publishes nothing, so the activity opens no
                        // service screen.
                        if (serverInfoResult == null || !serverInfoResult.isSuccess()) {
                            return;
                        }
                        serviceInfoLiveData.setValue(serverInfoResult.getData());
                    }
                });
    }

    /**
     * 点赞
     *
     * @param qaId 问答ID
     */
    public void likeQa(String qaId, final boolean liked) {
        // Always publishes a like state so the activity can reset its button: the toggled value on
        // success, and the unchanged value on failure or on an unsuccessful reply. Example: liked
        // is false, so status "1" is sent, and success publishes true.
        getLoadingData().setValue(true);
        // 已点赞时传2，否则传1
        final String status;
        if (liked) {
            status = "2";
        } else {
            status = "1";
        }
        // qaId goes through NumberUtils.parseNumber, with 0 as the default argument, before it is
        // placed in the request body.
        final QaDetailLikeRequestBean body = new QaDetailLikeRequestBean(NumberUtils.parseNumber(qaId, 0), status);
        RetrofitClientManager.getApiService()
                .qaLike(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onFiled(NetException e) {
                        getLoadingData().setValue(false);
                        likeLiveData.setValue(liked);
                        logError(e, "问答详情请求点赞失败");
                    }

                    @Override
                    public void onSuccess(HttpResultV2<String> likeResult) {
                        getLoadingData().setValue(false);
                        if (likeResult == null || !likeResult.isSuccess()) {
                            likeLiveData.setValue(liked);
                            return;
                        }
                        likeLiveData.setValue(!liked);
                    }
                });
    }
}
