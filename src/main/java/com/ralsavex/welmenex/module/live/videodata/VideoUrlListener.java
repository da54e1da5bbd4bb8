/*
 * Callback that delivers either a single URL string or an integer failure code.
 */
package com.ralsavex.welmenex.module.live.videodata;

public interface VideoUrlListener {
    void onSuccess(String url);
    void onFailure(int code);
}
