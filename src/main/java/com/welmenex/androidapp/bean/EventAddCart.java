/*
 * Immutable event naming the product ids added to the cart and whether the cart refresh may be
 * deferred. It is built only through the create factories.
 */
package com.welmenex.androidapp.bean;

import java.util.Collections;
import java.util.Set;

public class EventAddCart {
    public final Set<String> productIds;
    /**
     * 是否延迟刷新购物车。
     */
    public final boolean lazyRefresh;

    private EventAddCart(Set<String> productIds, boolean lazyRefresh) {
        this.productIds = productIds;
        this.lazyRefresh = lazyRefresh;
    }

    public static EventAddCart create(String productId) {
        // A single id is wrapped in an immutable one-element set, and both shorter overloads
        // default lazyRefresh to false.
        return create(Collections.singleton(productId));
    }

    public static EventAddCart create(Set<String> productIds) {
        return create(productIds, false);
    }

    public static EventAddCart create(Set<String> productIds, boolean lazyRefresh) {
        return new EventAddCart(productIds, lazyRefresh);
    }
}
