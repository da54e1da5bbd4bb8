/*
 * Fetches the mine-page popup payload and hands it to a callback supplied by the caller. The
 * request runs on the RxJava io scheduler, and its result is delivered on the Android main thread,
 * so the callback can touch views directly. Failures are only logged, and responses whose
 * isSuccess() is false are dropped, so the callback fires only for successful results.
 */
package com.welmenex.androidapp.module.mine;

import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonDialogModel {
    public void loadCommonDialog(DataCallback callback) {
        RetrofitClientManager.getApiService().myTip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<CommonDialogBean>() {
                    @Override
                    public void onFiled(NetException netException) {
                        LogUtils.log(netException + "");

                    }

                    @Override
                    public void onSuccess(HttpResultV2<CommonDialogBean> httpResultV2) {
                        if (httpResultV2.isSuccess()) {
                            callback.onResult(httpResultV2);
                        }
                    }
                });
    }

    /**
     * Package-private callback, implemented by MyFragmentPresenter to receive each successful
     * result.
     */
    interface DataCallback {
        void onResult(HttpResultV2<CommonDialogBean> result);
    }
}
