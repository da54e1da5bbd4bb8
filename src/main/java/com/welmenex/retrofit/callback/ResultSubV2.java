/*
 * Same error routing as ResultSub, but for HttpResultV2 responses and with a long toast. onNext
 * forwards each result to onSuccess, and onError maps the failure through NetErrorMapper and
 * always calls onFiled. Code 401 then forces a re-login, while 400, 429 and SILENT_ERROR first
 * toast the message on the main thread.
 */
package com.welmenex.retrofit.callback;

import android.os.Looper;

import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.retrofit.NetErrorMapper;
import com.welmenex.retrofit.exception.NetException;

import rx.Subscriber;

/**
 * 封装Subscriber的基类，用于统一处理异常
 */
public abstract class ResultSubV2<T> extends Subscriber<HttpResultV2<T>> {


    public boolean isMainThread()
    {
        return Looper.getMainLooper()== Looper.myLooper();
    }

    /**
     * 业务成功
     */
    public abstract void onSuccess(HttpResultV2<T> returnDTO);


    /**
     * 业务失败
     */
    public abstract void onFiled(NetException e);

    @Override
    public void onError(Throwable e) {
        NetException netException = NetErrorMapper.toNetException(e);
        if( netException.code==401){
            onFiled(NetErrorMapper.toNetException(e));
            onReLogin();
        }else if(netException.code== NetErrorMapper.BAD_REQUEST||netException.code== NetErrorMapper.TOO_MANY_REQUESTS || netException.code == NetErrorMapper.SILENT_ERROR ){
            if(isMainThread()){
                ToastUtils.showLongToast(netException.msg);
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

    /**
     * Subclasses can override this to change or suppress the forced re-login that follows a 401.
     */
    public void onReLogin() {
        LoginManager.forceRelogin();
    }

    @Override
    public void onNext(HttpResultV2<T> httpResult) {
        onSuccess(httpResult);
    }
}
