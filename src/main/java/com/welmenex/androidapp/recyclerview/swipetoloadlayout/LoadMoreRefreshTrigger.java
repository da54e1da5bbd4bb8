/*
 * Extends RefreshTrigger with an onLoadMore callback alongside its refresh and pull-progress ones.
 */
package com.welmenex.androidapp.recyclerview.swipetoloadlayout;

public interface LoadMoreRefreshTrigger extends RefreshTrigger {

    void onLoadMore();
}
