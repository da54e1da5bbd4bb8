package com.welmenex.retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.k.d.a_2;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionManager {
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public SubscriptionManager() {
    }

    public void add(Subscription subscription){
        subscriptions.add(subscription);
    }

    public void unsubscribeAll(){
        // After this call the composite is unsubscribed, and any subscription added later is
        // cancelled at once.
        subscriptions.unsubscribe();
    }

    // 指定调度线程后订阅，并记录订阅以便统一取消
    public void subscribe(Observable observable, Subscriber subscriber){
        Subscription subscription = observable
                .G4(rx.p.c_2.e())
                .U2(a_2.c())
                .B4(subscriber);
        subscriptions.add(subscription);
    }

}
