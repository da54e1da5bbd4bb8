/*
 * Base RxJava subscriber for HttpResult responses: onNext hands each result to onSuccess. onError
 * maps the failure through NetErrorMapper and always ends in onFiled. Code 401 also forces a
 * re-login after onFiled. Codes 400 and 429 first show a short toast, but only on the main thread.
 */
package com.welmenex.retrofit.callback;

import android.os.Looper;

import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.retrofit.NetErrorMapper;
import com.welmenex.retrofit.exception.NetException;

import rx.Subscriber;

public abstract class ResultSub<T> extends Subscriber<HttpResult<T>> {


    public boolean isMainThread()
    {
        return Looper.getMainLooper()== Looper.myLooper();
    }

    /**
     * 业务成功
     */
    public abstract void onSuccess(HttpResult<T> returnDTO);


    /**
     * 业务失败
     */
    public abstract void onFiled(NetException e);


    @Override
    public void onError(Throwable e) {
        NetException netException = NetErrorMapper.toNetException(e);
        // Code 401 can only come from an HTTP 401 or from a passed-through NetException carrying
        // 401.
        if( netException.code==401){
            onFiled(NetErrorMapper.toNetException(e));
            onReLogin();
        }else if(netException.code== NetErrorMapper.BAD_REQUEST||netException.code== NetErrorMapper.TOO_MANY_REQUESTS ){
            // Off the main thread the toast is skipped and only onFiled runs.
            if(isMainThread()){
                ToastUtils.showShortToast(netException.msg);
            }
            onFiled(NetErrorMapper.toNetException(e));

        }else{
            onFiled(NetErrorMapper.toNetException(e));
        }
    }




    @Override
    public void onCompleted() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void onReLogin() {
        LoginManager.forceRelogin();
    }

    @Override
    public void onNext(HttpResult<T> httpResult) {
        onSuccess(httpResult);
    }
}
