/*
 * Callbacks for a pull indicator's lifecycle; Header and Footer implement them to react to pull
 * offset and load completion.
 */
package com.welmenex.androidapp.recyclerview.swipetoloadlayout;

public interface IndicatorView {
    void onReset();

    void onPrepare();

    void onPullProgress(int topOffset, boolean pullCompleted, boolean startLastPull);

    void onRelease();

    void onLoadComplete();
}
