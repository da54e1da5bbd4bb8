/*
 * Sends the product detail screen's network requests as RxJava 1 observables from
 * RetrofitClientManager's API service. Each method checks the response's success flag and calls
 * the caller's onSuccess with the whole wrapper, or onError with the server message. The order and
 * float requests also send network failures to onError, while the complete-task and task-tip
 * requests drop them. The task report has no callback. The callback interfaces used by callers are
 * nested here.
 */
package com.welmenex.androidapp.module.product;

import android.text.TextUtils;

import com.welmenex.androidapp.bean.CompleteNewTaskBean;
import com.welmenex.androidapp.bean.NewFloatBean;
import com.welmenex.androidapp.bean.NewTaskTipBean;
import com.welmenex.androidapp.bean.ProductinfoOrderIdBean;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each request subscribes on Schedulers.io() and delivers on AndroidSchedulers.mainThread() before
 * callbacks run; callbacks may touch the UI.
 */
public class ProductInfoRepository {
    public void requestNewOrder(String productID, String voucher_id, String voucher_type, String voucher_group_id,
                                final String defaultPay, String sid,
                             final OrderResultCallback callback) {
        String product_id = productID;
        // TextUtils.isEmpty treats null and "" alike; either one returns before any request is
        // made, so the callback is never invoked.
        if (TextUtils.isEmpty(product_id)) {
            return;
        }
        // the product id is sent wrapped in brackets
        product_id = "[" + product_id + "]";
        // With productID "123" the request sends "[123]" together with the fixed "2" and "product"
        // arguments and the caller's voucher, pay and sid values.
        RetrofitClientManager.getApiService()
                .productinfoOrderId(product_id, "2", voucher_id,voucher_type, voucher_group_id, defaultPay, "product", sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<ProductinfoOrderIdBean>() {
                    // Network failures are logged here and forwarded to onError.
                    @Override
                    public void onFiled(NetException e) {
                        LogUtils.logDebug("data:", "data:" + e.msg);
                        callback.onError(e.msg);
                    }

                    @Override
                    public void onSuccess(HttpResult<ProductinfoOrderIdBean> data) {
                        LogUtils.logDebug("data:", "data:" + data);
                        // A response that arrives can still report failure; isSuccess decides, and
                        // the failure text comes from getMsg on this older wrapper type.
                        if (data.isSuccess()) {
                            callback.onSuccess(data);
                        } else {
                            callback.onError(data.getMsg());
                        }

                    }
                });
    }

    public interface GenericResultCallback<T> {
        void onSuccess(HttpResult<T> data);

        void onFinish();
    }
    public interface SimpleResultCallbackV2{
        void onSuccess(HttpResultV2 data);
        void onFinish();
    }
    /**
     * For requests that are actually sent, exactly one of these methods runs, on the main thread.
     */
    public interface OrderResultCallback {
        void onSuccess(HttpResult data);

        void onError(String msg);
    }


/**
 * Uses the missionTip endpoint. Because onFiled is empty, a network failure calls neither callback
 * method, and only a server reply reaches the caller.
 */
public void requestCompleteNewTask(String type, String pp_no, String triggerPage, ResultCallbackV2 callback){
    RetrofitClientManager.getApiService()
            .missionTip(type, pp_no, triggerPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultSubV2<CompleteNewTaskBean>() {

                @Override
                public void onSuccess(HttpResultV2<CompleteNewTaskBean> data) {
                    if(data.isSuccess()){
                        callback.onSuccess(data);
                    }else {
                        callback.onError(data.getRet_msg());
                    }
                }

                @Override
                public void onFiled(NetException e) {

                }
            });
}





    /**
     * Shared by the float, task-tip and complete-task requests; onError receives either the
     * response's ret_msg or, for the float request only, the exception message.
     */
    public interface  ResultCallbackV2{
        void onSuccess(HttpResultV2 data);

        void onError(String msg);
    }
    /**
     * This is the only V2 request here whose network failures also reach onError.
     */
    public void requestNewFloat(String action, String pp_no, String triggerPage, String page_id, ResultCallbackV2 callback){
        RetrofitClientManager.getApiService()
                .floatLayer(action, pp_no, triggerPage, page_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<NewFloatBean>() {

                    @Override
                    public void onSuccess(HttpResultV2<NewFloatBean> data) {
                        if(data.isSuccess()){
                            callback.onSuccess(data);
                        }else {
                            callback.onError(data.getRet_msg());
                        }

                    }

                    @Override
                    public void onFiled(NetException e) {
                        callback.onError(e.msg);
                    }
                });
    }
    /**
     * Uses the missionTipGet endpoint; as in requestCompleteNewTask, network failures are dropped
     * without any callback.
     */
    public void requestNewTaskTip(String action, String pp_no, String triggerPage, ResultCallbackV2 callback) {
        RetrofitClientManager.getApiService()
                .missionTipGet(action, pp_no, triggerPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<NewTaskTipBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<NewTaskTipBean> data) {
                        if(data.isSuccess()){
                            callback.onSuccess(data);
                        }else {
                            callback.onError(data.getRet_msg());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });
    }

    /**
     * The missionRecord result is discarded in both handlers, so callers cannot tell whether the
     * report was recorded.
     */
    public void reportTaskAction(String action, String pp_no, String triggerPage) {
        RetrofitClientManager.getApiService()
                .missionRecord(action, pp_no, triggerPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {


                    @Override
                    public void onFiled(NetException e) {

                    }

                    @Override
                    public void onSuccess(HttpResultV2<String> data) {
                    }
                });
    }


}
