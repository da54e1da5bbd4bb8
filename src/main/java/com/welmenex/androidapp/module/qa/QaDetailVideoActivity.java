/*
 * Plays one video full screen from the URL passed under VIDEO_URL. onCreate reads the URL,
 * initPlayer builds the player and binds it to the view, and startPlayback starts it, so
 * initPlayer must run first. Playback pauses and resumes with the activity lifecycle and stops on
 * destroy, and tapping the video closes the screen.
 */
package com.welmenex.androidapp.module.qa;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseFmActivity;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralsavex.welmenex.module.live.play.LivePlayConfig;

/**
 * 视频播放
 */
public final class QaDetailVideoActivity extends BaseFmActivity {
    public static final String VIDEO_URL = "video_url";
    TXCloudVideoView videoView;
    TXVodPlayer player;
    private String videoUrl;

    private void initPlayer() {
        videoView = findViewById(R.id.videoview);

        // The player is built only once; later calls reuse it and just set the click listener
        // again.
        if (player == null) {
            player = new TXVodPlayer(this);
            final LivePlayConfig livePlayConfig = LivePlayConfig.getInstance();
            // Writes to the shared LivePlayConfig instance before its cache and decoding settings
            // are read below.
            livePlayConfig.playMode = 1;
            TXVodPlayConfig config = new TXVodPlayConfig();
            // Cache files go to a txcache folder under the app's private files directory.
            config.setCacheFolderPath(getFilesDir() + "/txcache");
            // 默认缓存文件个数
            config.setMaxCacheItems(livePlayConfig.maxCacheItems);
            player.setConfig(config); //设置config
            player.setRenderMode(1);
            // 开启硬解
            player.enableHardwareDecode(livePlayConfig.hardwareDecode);
            player.setPlayerView(videoView);
        }
        videoView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // 关闭
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void startPlayback() {
        player.startPlay(videoUrl);
    }

    // 进入该activity初始化StatusBar
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        setContentView(R.layout.activity_qa_detail_video);

        videoUrl = getIntent().getStringExtra(VIDEO_URL);
        initPlayer();
        startPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Stops playback when the screen is destroyed; the null guard covers a player that was
            // never built.
            player.stopPlay(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }
}
