/*
 * Gathers RxJava subscriptions in one CompositeSubscription so they can be cancelled together.
 * subscribe() runs work on the io scheduler, delivers results on the Android main thread and
 * records the subscription.
 */
package com.welmenex.retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionManager {
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public SubscriptionManager() {
    }

    public void add(Subscription subscription){
        subscriptions.add(subscription);
    }

    public void unsubscribeAll(){
        // A CompositeSubscription that has been unsubscribed cancels anything added later at once,
        // so this manager cannot be reused afterwards.
        subscriptions.unsubscribe();
    }

    // 指定调度线程后订阅，并记录订阅以便统一取消
    public void subscribe(Observable observable, Subscriber subscriber){
        Subscription subscription = observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        subscriptions.add(subscription);
    }

}
