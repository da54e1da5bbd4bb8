/*
 * Callback that delivers either a list of VideoInfo entries or an integer failure code.
 */
package com.ralsavex.welmenex.module.live.videodata;

import java.util.List;

public interface VideoInfoListListener {
    void  onSuccess(List<VideoInfo> list);
    void onFailure(int code);
}
