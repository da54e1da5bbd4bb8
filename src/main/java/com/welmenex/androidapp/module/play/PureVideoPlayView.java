/*
 * Wraps a TXVodPlayer in a RelativeLayout that renders into a full-size TXCloudVideoView child,
 * set up at construction from the LivePlayConfig singleton with a cache folder under the app files
 * directory. Callers drive playback through startPlay, pausePlay/resumePlay, seekTo and stopPlay.
 * startPlay registers this view as the player's VOD listener and stopPlay removes it, so
 * VideoPlayListener callbacks arrive only between those two calls. onPlayEvent maps player events
 * onto listener callbacks and stops the player at the end of playback or on a negative event code.
 * The mute and paused fields mirror player state locally, and mute changes reach the listener
 * through a post to the main thread.
 */
package com.welmenex.androidapp.module.play;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.welmenex.androidapp.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralsavex.welmenex.module.live.play.LivePlayConfig;

import com.annimon.stream.Optional;

/**
 * 仅播放视频的播放器。
 * description  视频播放View
 */
public final class PureVideoPlayView extends RelativeLayout implements ITXVodPlayListener {
    /**
     * 播放器。
     */
    private final TXVodPlayer player;

    /**
     * 是否静音。
     */
    private boolean mute = false;
    /**
     * 是否暂停播放。
     */
    private boolean paused = false;
    /**
     * 播放事件监听器。
     */
    private VideoPlayListener playListener;
    /**
     * 切换到主线程的 Handler
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Delegates to the three-argument constructor with no attributes and style 0.
     */
    public PureVideoPlayView(Context context) {
        this(context, null);
    }

    public PureVideoPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PureVideoPlayView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        // The player must exist before initPlayer runs, because initPlayer configures it and
        // attaches the video view to it.
        this.player = new TXVodPlayer(context);
        initPlayer(context);
    }

    private void initPlayer(Context context) {
        this.setBackgroundColor(context.getColor(R.color.N0D0E15));
        TXCloudVideoView view = new TXCloudVideoView(context);
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        this.addView(view);
        LivePlayConfig config = LivePlayConfig.getInstance();
        TXVodPlayConfig playConfig = new TXVodPlayConfig();
        // The cache folder is the app's internal files directory with "/txcache" appended, and the
        // item limit comes from the shared LivePlayConfig.
        final String cacheFolder = context.getFilesDir() + "/txcache";
        playConfig.setMaxCacheItems(config.maxCacheItems);
        playConfig.setCacheFolderPath(cacheFolder);
        this.player.setConfig(playConfig);
        this.player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        this.player.enableHardwareDecode(config.hardwareDecode);
        // The player draws into the full-size child view added above.
        this.player.setPlayerView(view);
        // The mute field starts false, so this only unmutes the player; the flag does not change,
        // so no listener notification is posted.
        setMute(mute);
    }

    /**
     * 分派静音状态的更改。
     *
     * @param mute 是否静音。
     */
    private void dispatchMuteChange(boolean mute) {
        // Does nothing when no listener is set; the listener is read when the posted task runs,
        // not when setMute was called.
        Optional.ofNullable(this.playListener)
                .ifPresent((listener) -> listener.onMuteChanged(mute));
    }

    /**
     * 是否静音。
     */
    public boolean isMute() {
        return this.mute;
    }

    /**
     * 是否暂停播放了。
     */
    public boolean isPaused() {
        return this.paused;
    }

    /**
     * 是否在播放。
     */
    public boolean isPlaying() {
        return this.player.isPlaying();
    }

    /**
     * 视频总时长，单位秒。
     */
    public float getVideoDuration() {
        return this.player.getDuration();
    }

    /**
     * 播放事件回调，出错时停止播放。
     */
    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        // Events with no case here are not forwarded, but the negative-code check below still
        // applies to them.
        switch (event) {
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                if (this.playListener != null) {
                    this.playListener.onFirstFrame();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                if (this.playListener != null) {
                    this.playListener.onPlayBegin();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                // Progress and duration are read in milliseconds; a missing key gives 0, so the
                // listener can receive (0, 0).
                int progMs = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, 0);
                int durMs = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS, 0);
                if (this.playListener != null) {
                    this.playListener.onProgress(progMs, durMs);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                if (this.playListener != null) {
                    this.playListener.onLoading();
                }
                break;
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                if (this.playListener != null) {
                    this.playListener.onPrepared();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                if (this.playListener != null) {
                    this.playListener.onPlayEnd();
                }
                // Stopping after onPlayEnd also detaches the VOD listener and clears paused, so no
                // more events arrive until startPlay is called again.
                this.stopPlay();
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                if (this.playListener != null) {
                    this.playListener.onNetDisconnect();
                }
                break;
        }
        // Any negative event code stops the player, including one already handled by a case above;
        // unlike stopPlay(), this keeps the listener attached and leaves paused unchanged.
        if (event < 0) {
            this.player.stopPlay(true);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * 暂停播放。
     */
    public void pausePlay() {
        // Pauses only while the player reports playing, so paused records only pauses made here; a
        // call while loading or stopped leaves paused false.
        if (this.player.isPlaying()) {
            this.player.pause();
            this.paused = true;
        }
    }

    /**
     * 继续播放。
     */
    public void resumePlay() {
        // Resumes only after pausePlay set the flag; it does not restart a stopped player.
        if (this.paused) {
            this.player.resume();
            this.paused = false;
        }
    }

    /**
     * 跳转到指定时间。
     *
     * @param time 时间，单位秒。
     */
    public void seekTo(float time) {
        this.player.seek(time);
    }

    /**
     * 启用/禁用硬件解码
     */
    public void setEnableHWAcceleration(boolean enable) {
        this.player.enableHardwareDecode(enable);
    }

    /**
     * 设置是否静音。
     */
    public void setMute(boolean mute) {
        // The player is always updated, even when the flag already matches, but the listener hears
        // only about real changes.
        this.player.setMute(mute);
        if (this.mute != mute) {
            this.mute = mute;
            // The posted task carries the parameter value, so two quick toggles deliver both
            // states in order on the main thread.
            this.mainHandler.post(() -> dispatchMuteChange(mute));
        }
    }

    /**
     * 设置播放开始时间。
     *
     * @param time 时间，单位秒。
     */
    public void setStartTime(float time) {
        this.player.setStartTime(time);
    }

    /**
     * 设置视频播放事件监听器。
     */
    public void setVideoPlayListener(final VideoPlayListener listener) {
        this.playListener = listener;
    }

    /**
     * 开始播放。
     */
    public void startPlay(String url) {
        // The listener is attached before startPlay so the earliest events are delivered.
        this.player.setVodListener(this);
        this.player.startPlay(url);
        this.paused = false;
    }

    /**
     * 停止播放。
     */
    public void stopPlay() {
        this.player.stopPlay(false);
        // Detaching the listener stops events that arrive after the stop from being forwarded.
        this.player.setVodListener(null);
        this.paused = false;
    }

    /**
     * 切换静音状态。
     */
    public void toggleMute() {
        this.setMute(!this.mute);
    }
}
