/*
 * Single-method callback interface, invoked without arguments, that signals completion.
 */
package com.welmenex.androidapp.recyclerview.swipetoloadlayout;

public interface CompleteListener {
    void onComplete();
}
