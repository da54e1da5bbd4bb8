/*
 * Wraps a TXVodPlayer in an embeddable view. play(model) creates the player once, stops any
 * earlier stream and starts the new URL, and player events go to an outer VideoPlayCallback and to
 * the small and float control bars. Both controllers share one ControllerCallbacks object for
 * pause, resume, mute, seeking, fullscreen, and for moving the video output between the inline
 * view and a floating bar. playState, muted, isFullScreen, isPop and floatShown hold the shared
 * state. showFloat only acts while playState is 1, which requires a successful play first.
 * UserSession supplies start and resume positions that are cleared once applied.
 */
package com.welmenex.androidapp.module.play;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXBitrateItem;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralsavex.welmenex.module.live.play.LivePlayConfig;
import com.ralsavex.welmenex.module.live.play.playlist.LivePlayItem;
import com.ralsavex.welmenex.module.live.play.util.BitrateHelper;

import java.util.ArrayList;
import java.util.Collections;

public class ProductinfoPlayer extends RelativeLayout implements ITXVodPlayListener {
    private LinearLayout floatLayout;
    private PlayControllerSmall smallController;
    private PlayControllerFloat floatController;
    // 0: 初始, 1: 播放中, 2: 暂停或停止
    private int playState = 0;
    private Context context;
    private ViewGroup rootView;
    private TXCloudVideoView videoView;
    private TXVodPlayer player;
    private TXVodPlayConfig playConfig;
    /**
     * Set when the URL ends in .m3u8, which turns on bitrate selection in the prepared event.
     */
    private boolean isHls;
    /**
     * Reset by each startPlayback so the bitrate is picked only once per stream.
     */
    private boolean bitrateInitialized;

    private VideoPlayCallback playCallback;
    private FullScreenCallback fullScreenCallback;
    /**
     * true means sound is on. Playback begins with setMute(!muted), and toggleMute applies the old
     * value before flipping it.
     */
    private boolean muted;
    private boolean isFullScreen;
    /**
     * When true, setIsFullScreen and toggleMute leave muted unchanged.
     */
    private boolean isPop;

    /**
     * Receives the current playback position when fullscreen is entered from the small controller.
     */
    public interface FullScreenCallback {
        void onPositionReport(float position);
    }

    public void setFullScreenCallback(FullScreenCallback fullScreenCallback) {
        this.fullScreenCallback = fullScreenCallback;
    }

    /**
     * Outer listener fed by onPlayEvent and onFullScreenClick; onProgress receives whole seconds.
     */
    public interface VideoPlayCallback {

        void onLoading();

        void onComplete();

        void begin();

        void exitFullScreen();

        void onProgress(int progress);

        void netError();
    }

    /**
     * Outside pop mode, entering fullscreen turns sound on and leaving it turns sound off. Both
     * icons are refreshed from the resulting flags either way.
     */
    public void setIsFullScreen(boolean isFullScreen) {
        if (!isPop) {
            muted = isFullScreen;
        }
        this.isFullScreen = isFullScreen;
        smallController.updateVoiceIcon(muted);
        smallController.setFulscreenIcon(isFullScreen);
    }

    public void setVedioPlayCallback(VideoPlayCallback vedioPlayCallback) {
        this.playCallback = vedioPlayCallback;
    }

    /**
     * A single callback set shared by the small and float controllers, so both act on the same
     * player and state fields.
     */
    private PlayControllerBase.ControllerCallbacks controllerListener = new PlayControllerBase.ControllerCallbacks() {

        @Override
        public void resume() {
            if (player != null) {
                player.resume();
                // Marking the state as playing is what later allows showFloat to attach the float
                // bar.
                playState = 1;
                smallController.updatePlayIcon(true);
            }
        }

        @Override
        public void onFullScreenClick() {
            // isFullScreen comes only from setIsFullScreen, so the caller must keep it in step
            // with the view it actually shows.
            if (isFullScreen && playCallback != null) {
                playCallback.exitFullScreen();
            }
            if (!isFullScreen && fullScreenCallback != null) {
                // Only the current position is reported when entering fullscreen, and the caller
                // opens the fullscreen view; 0 before the player exists.
                fullScreenCallback.onPositionReport(getCurrentTime());
            }
        }

        @Override
        public void moveFloat(int x, int y) {
            if (floatLayout != null) {
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) floatLayout.getLayoutParams();
                if (x < 0) {
                    x = 0;
                }
                // Clamps the top-left corner so the window stays on screen. x runs from 0 to
                // screen width minus 128 scaled, and y from 90 scaled to screen height minus 128
                // scaled. For example, on a 1080-wide screen where 128 scales to 384, x = 900
                // becomes 696 and x = -20 becomes 0.
                if (x > DensityUtils.getScreenWidth(context) - DensityUtils.scaleIntToPx(context, 128)) {
                    x = DensityUtils.getScreenWidth(context) - DensityUtils.scaleIntToPx(context, 128);
                }
                if (y < DensityUtils.scaleIntToPx(context, 90)) {
                    y = DensityUtils.scaleIntToPx(context, 90);
                }
                if (y > DensityUtils.getScreenHeight(context) - DensityUtils.scaleIntToPx(context, 128)) {
                    y = DensityUtils.getScreenHeight(context) - DensityUtils.scaleIntToPx(context, 128);
                }
                layoutParams.setMargins(x, y, 0, 0);
                // Removes the bottom and right parent-alignment rules so the view is placed only
                // by these top and left margins.
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                floatLayout.setLayoutParams(layoutParams);
            }
        }

        @Override
        public void attachFloat(LinearLayout bar) {
            // The bar is kept for later moves and detaching. Once the player exists, video renders
            // into the float controller's own surface.
            floatLayout = bar;
            bar.addView(floatController);
            TXCloudVideoView floatVideoView = floatController.getFloatVideoView();
            if (floatVideoView != null && player != null) {
                player.setPlayerView(floatVideoView);
            }
        }

        @Override
        public void closeFloat() {
            if (floatLayout == null) return;
            //恢复Player到popview
            pause();
            floatLayout.removeView(floatController);
            if (videoView != null && player != null) {
                player.setPlayerView(videoView);
            }
        }

        @Override
        public float getDuration() {
            return player.getDuration();
        }

        @Override
        public void detachFloat() {
            if (floatLayout == null) return;
            //恢复Player到popview
            floatLayout.removeView(floatController);
            if (videoView != null && player != null) {
                player.setPlayerView(videoView);
            }
        }

        @Override
        public void toggleMute() {
            // Trace from muted false: setMute(false) turns sound on, the icon becomes open_voice
            // and muted becomes true; the next tap reverses this. In pop mode taps change nothing.
            if (!isPop) {
                if (player != null) {
                    player.setMute(muted);
                }
                smallController.updateVoiceIcon(!muted);
                muted = !muted;
            }
        }

        @Override
        public boolean isPlaying() {
            return player.isPlaying();
        }

        @Override
        public void pause() {
            if (player != null) {
                player.pause();
            }
            // The state and icon change even when no player exists, so the UI shows paused either
            // way.
            playState = 2;
            smallController.updatePlayIcon(false);
        }

        @Override
        public void seekTo(int msec) {
            if (player != null) {
                player.seek(msec);
            }
        }
    };

    public ProductinfoPlayer(Context context) {
        super(context);
        initView(context);
    }

    public ProductinfoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProductinfoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void releasePlayer() {
        if (player != null) {
            // The listener is cleared before stopping so the old stream sends no further events;
            // startPlayback registers it again.
            player.setVodListener(null);
            player.stopPlay(false);
        }

        playState = 2;
        TXCLog.e("SuperVodPlayerView", "stopPlay mCurrentPlayState:" + playState);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent so the views can be detached and added directly to this
        // layout. The float controller stays detached until attachFloat adds it to a float bar,
        // and the small controls start hidden.
        rootView = (ViewGroup) inflater.inflate(R.layout.playview_layout, null);
        videoView = (TXCloudVideoView) rootView.findViewById(R.id.cloud_video_view);
        smallController = (PlayControllerSmall) rootView.findViewById(R.id.controller_small);
        floatController = (PlayControllerFloat) rootView.findViewById(R.id.controller_float);
        smallController.setVodController(controllerListener);
        floatController.setVodController(controllerListener);
        removeAllViews();
        rootView.removeView(videoView);
        rootView.removeView(smallController);
        rootView.removeView(floatController);
        addView(videoView);
        addView(smallController);
        smallController.hideControls();

        videoView.showLog(false);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 仅查找 (int, int) 构造方法，结果未被使用
                    Class<?> cls = getLayoutParams().getClass();
                    cls.getDeclaredConstructor(int.class, int.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void initPlayer(Context context) {
        // The player and config are built once; later calls keep the existing instance.
        if (player == null) {
            player = new TXVodPlayer(context);
            LivePlayConfig mPlayerConfig = LivePlayConfig.getInstance();
            // Writes renderMode on the shared LivePlayConfig instance, so every other user of it
            // sees this value.
            mPlayerConfig.renderMode = 1;
            playConfig = new TXVodPlayConfig();
            // Cache lives in the app files directory under txcache, with its size capped by the
            // shared config's maxCacheItems.
            playConfig.setCacheFolderPath(context.getFilesDir() + "/" + "txcache");
            playConfig.setMaxCacheItems(mPlayerConfig.maxCacheItems);
            player.setConfig(playConfig);
            player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            player.setVodListener(this);
            player.enableHardwareDecode(mPlayerConfig.hardwareDecode);
            // Looping is set only once, from muted at creation time: it loops while sound is off,
            // and later mute changes do not alter it.
            player.setLoop(!muted);
        }
    }

    public void showFloat(LinearLayout floatlayout) {
        // floatShown stops floatController being added to a second parent, which addView rejects.
        if (playState == 1 && !floatShown) {
            attachToFloatLayout(floatlayout);
            floatShown = true;
        }
    }

    boolean floatShown = false;

    public void hideFloat() {
        if (floatShown) {
            removeFloat();
            floatShown = false;
        }
    }

    public void setIsShowController(boolean show) {
        if (show) {
            smallController.showControls();
        } else {
            smallController.hideControls();
        }
    }


    private String getPlayUrl(LivePlayItem superPlayerModel) {
        String playUrl = superPlayerModel.url;
        return playUrl;
    }

    private void startPlayback(LivePlayItem model) {
        String url = getPlayUrl(model);
        if (url.endsWith(".m3u8")) {
            isHls = true;
        }
        if (player != null) {
            bitrateInitialized = false;
            player.setAutoPlay(true);
            player.setVodListener(this);

            // A saved start time is used once: applied before startPlay, then reset to 0.
            if (UserSession.getVideoStartTime() > 0) {
                player.setStartTime(UserSession.getVideoStartTime());
                UserSession.saveVideoStartTime(0);
            }

            int result = player.startPlay(url);
            // playState becomes 1 only when startPlay returns 0; otherwise it stays at the 2 set
            // by releasePlayer in play.
            if (result == 0) {
                playState = 1;
            }
        }
    }

    public void attachToFloatLayout(LinearLayout floatLayout) {
        if (controllerListener != null) {
            controllerListener.attachFloat(floatLayout);
        }
    }

    public float getCurrentTime() {
        if (player != null) {
            return player.getCurrentPlaybackTime();
        }
        return 0;
    }

    public void removeFloat() {
        if (controllerListener != null) {
            controllerListener.detachFloat();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                // Values arrive in milliseconds, and integer division gives whole seconds: 12999
                // ms reports 12, and a 65000 ms duration reports 65.
                int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                int duration = param.getInt("EVT_PLAY_DURATION_MS");
                if (playCallback != null) {
                    playCallback.onProgress(progress / 1000);
                }
                smallController.updateProgress(progress / 1000, duration / 1000);
                floatController.updateProgress(progress / 1000, duration / 1000);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                if (playCallback != null) {
                    playCallback.begin();
                }
                player.setMute(!muted);
                // A saved resume position is sought once after playback begins, then cleared so
                // later streams start normally.
                if (UserSession.getVideoPlayTime() > 0) {
                    if (player != null) {
                        player.seek(UserSession.getVideoPlayTime());
                    }
                    // 恢复之后归零
                    UserSession.saveVideoPlayTime(0);
                }
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                if (playCallback != null) {
                    // A disconnect is reported only when the device has no network; otherwise
                    // nothing is told to the caller.
                    if (!UserSession.isNetworkAvailable()) {
                        playCallback.netError();
                    }
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                if (playCallback != null) {
                    // End of stream counts as completion only while the network is available;
                    // without network it is reported as a network error.
                    if (UserSession.isNetworkAvailable()) {
                        playCallback.onComplete();
                    } else {
                        playCallback.netError();
                    }
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                if (playCallback != null) {
                    playCallback.onLoading();
                }
                break;
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                if (isHls) {
                    // For HLS, the available bitrates are sorted, and on the first prepared event
                    // of the stream the last item after sorting is selected.
                    ArrayList<TXBitrateItem> bitrateItems = player.getSupportedBitrates();
                    if (bitrateItems == null || bitrateItems.size() == 0) {
                        return;
                    }
                    Collections.sort(bitrateItems);
                    ArrayList<Object> bitrates = new ArrayList<>();
                    for (int i = 0, size = bitrateItems.size(); i < size; i++) {
                        bitrates.add(BitrateHelper.fromBitrateItem(bitrateItems.get(i), i));
                    }
                    if (!bitrateInitialized) {
                        TXBitrateItem selected = bitrateItems.get(bitrateItems.size() - 1);
                        player.setBitrateIndex(selected.index);
                        BitrateHelper.fromBitrateItem(bitrateItems.get(bitrateItems.size() - 1), bitrateItems.size() - 1);
                        bitrateInitialized = true;
                    }
                }
                break;
        }
        // Any negative event code stops the player after the switch has run its callbacks.
        if (event < 0) {
            player.stopPlay(true);
        }
    }


    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    public void pause() {
        controllerListener.pause();
    }

    public void resume() {
        controllerListener.resume();
    }

    public void play(LivePlayItem model) {
        // Order matters. initPlayer guarantees a player exists, releasePlayer stops the previous
        // stream and clears its listener, the inline view is reattached, and startPlayback
        // registers the listener again. With an empty URL the player stays stopped and playState
        // stays 2.
        initPlayer(getContext());
        releasePlayer();
        player.setPlayerView(videoView);
        if (!TextUtils.isEmpty(model.url)) {
            startPlayback(model);
        }
    }

    public void stop() {
        releasePlayer();
    }

    public void seekTo(float second) {
        if (player != null) {
            player.seek(second);
        }
    }

    public void setIsPop(boolean pop) {
        isPop = pop;
    }

    public void setTips(String tips) {
        // Guards against the controller being missing, for example if the layout lacks
        // controller_small.
        if (smallController != null) {
            smallController.setTips(tips);
        }
    }
}
