/*
 * Reads a video URL from the router data, plays it full screen in a VideoView built in code with
 * standard media controls, and finishes when playback completes. A wrong or empty URL shows a
 * toast and finishes before any view is created. That early exit is why onPause and onDestroy
 * check videoView for null.
 */
package com.welmenex.androidapp.module.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.welmenex.androidapp.bean.VideoPlayRouterData;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.ToastUtils;

/**
 * 视频播放：全屏播放路由参数中的视频，播完或返回时关闭
 */
public class VideoPlayActivity extends Activity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object data = IntentRouter.getRouterData(getIntent());
        // Router data of any other type gives null, which is then handled exactly like a missing
        // URL.
        String url = data instanceof VideoPlayRouterData ? ((VideoPlayRouterData) data).getVideoUrl() : null;
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShortToast("视频地址错误");
            finish();
            // The return matters: finish does not stop onCreate, so without it the player setup
            // would still run.
            return;
        }
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(mp -> finish());
        videoView.setVideoPath(url);
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // Playback pauses whenever the activity leaves the foreground.
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // stopPlayback stops playback and releases the player when the activity is destroyed.
            videoView.stopPlayback();
        }
    }
}
