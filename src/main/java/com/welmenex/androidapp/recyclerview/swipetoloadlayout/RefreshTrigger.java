/*
 * Callbacks for a refresh request and for pull progress, given an offset and two region flags.
 */
package com.welmenex.androidapp.recyclerview.swipetoloadlayout;

public interface RefreshTrigger {

    void onRefresh();

    void onPullProgress(int offset, boolean topRegion, boolean finishRegion);
}
