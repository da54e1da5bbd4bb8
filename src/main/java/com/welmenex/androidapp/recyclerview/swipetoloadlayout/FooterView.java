/*
 * Interface with one method, showLoading, which Footer implements to switch into its loading
 * state.
 */
package com.welmenex.androidapp.recyclerview.swipetoloadlayout;

public interface FooterView {
    void showLoading();
}
