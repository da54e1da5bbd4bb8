package com.welmenex.retrofit.callback;

import rx.Subscriber;

/**
 * Subscriber for HttpResultV3 responses: the response goes to onSuccess, any error to onFailure.
 */
public abstract class ResultSubV3<T> extends Subscriber<HttpResultV3<T>> {

    public abstract void onSuccess(HttpResultV3<T> result);

    public abstract void onFailure(Throwable e);

    @Override
    public void onNext(HttpResultV3<T> result) {
        onSuccess(result);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onCompleted() {
    }
}
