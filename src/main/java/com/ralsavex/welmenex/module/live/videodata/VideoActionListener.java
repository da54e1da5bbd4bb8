/*
 * Callback for an operation that returns no data: success, or failure with an integer code.
 */
package com.ralsavex.welmenex.module.live.videodata;

public interface VideoActionListener {
    void onSuccess();
    void onFailure(int code);
}
