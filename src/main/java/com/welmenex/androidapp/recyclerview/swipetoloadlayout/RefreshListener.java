/*
 * Single-method refresh callback; Header implements it to show its loading text and start its
 * animation.
 */
package com.welmenex.androidapp.recyclerview.swipetoloadlayout;

public interface RefreshListener {
    void onRefresh();
}
