/*
 * A retry policy shaped for RxJava's retryWhen. Each upstream error becomes either a timer that
 * triggers a resubscription after a fixed delay or, once the limit is used up, that same error, so
 * the stream fails. An optional message is toasted on the main thread before each retry.
 */
package com.welmenex.androidapp.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetryCount;
    private final long retryDelayMillis;
    /**
     * 延迟吐司提示信息
     */
    private final String retryToastMessage;
    /**
     * Counts retries across every error this instance has seen and is never reset, so
     * subscriptions that share one instance also share one retry budget.
     */
    private int retryCount = 0;

    private Handler handler;

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public RetryWithDelay(final int maxRetryCount, final long retryDelayMillis) {
        this(maxRetryCount, retryDelayMillis, "");
    }

    public RetryWithDelay(final int maxRetryCount, final long retryDelayMillis, final String retryToastMessage) {
        this.maxRetryCount = maxRetryCount;
        this.retryDelayMillis = retryDelayMillis;
        this.retryToastMessage = retryToastMessage;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                return retryOrFail(throwable);
            }
        });
    }

    private Observable retryOrFail(Throwable throwable) {

        // The pre-increment counts the current attempt. With maxRetryCount 3, errors one to three
        // are retried and the fourth is passed on. With 0, the first error fails at once.
        if (++retryCount <= maxRetryCount) {
            postRetryToast();
            AppLogger.warn("", "{0}ms后进行第{1}次重试", retryDelayMillis, retryCount);
            return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
        }

        AppLogger.warn("", "重试达到最大{0}次，重试失败", maxRetryCount);
        return Observable.error(throwable);
    }

    private void showRetryMessage() {
        ToastUtils.showShortToast(retryToastMessage);
    }

    private void postRetryToast() {
        if (!TextUtils.isEmpty(retryToastMessage)) {
            // Posting to a main-looper Handler lets the toast show even when the error arrives on
            // a background scheduler; an empty message skips the toast.
            getHandler().post(() -> showRetryMessage());
        }
    }
}
