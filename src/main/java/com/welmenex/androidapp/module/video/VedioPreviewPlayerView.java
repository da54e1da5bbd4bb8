/*
 * Wraps a video-on-demand player and a small controller in a layout that plays a single item, with
 * looping and local caching. Callers pass a LivePlayItem to play(); the player instance is built
 * once and reused. Its events arrive in onPlayEvent, which forwards start, progress, end and
 * network outcomes to PlayCallback and the controller. The controller drives the player back
 * through the shared controlListener, which also moves a floating layout. The playState, floating,
 * muted and fullScreen fields are shared by these paths, and enterFloat() works only while
 * playState is 1.
 */
package com.welmenex.androidapp.module.video;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.play.PlayControllerBase;
import com.welmenex.androidapp.module.play.ProductinfoPlayer;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXBitrateItem;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralsavex.welmenex.module.live.play.LivePlayConfig;
import com.ralsavex.welmenex.module.live.play.playlist.LivePlayItem;
import com.ralsavex.welmenex.module.live.play.bitrate.BitrateHelper;

import java.util.ArrayList;
import java.util.Collections;

public class VedioPreviewPlayerView extends RelativeLayout implements ITXVodPlayListener {
    /**
     * 0 before any play, 1 after a successful start or resume, 2 after a pause or stop.
     */
    private int playState = 0;
    /**
     * Set by enterFloat and cleared by exitFloat so that each of them acts only once per
     * transition.
     */
    boolean floating = false;
    /**
     * Handed to the controller in initView and also called directly by pauseVideo, resumeVideo,
     * restorePlayerView and attachFloatLayout, so controller taps and outside callers share one
     * code path.
     */
    private PlayControllerBase.ControllerCallbacks controlListener = new PlayControllerBase.ControllerCallbacks() {

        @Override
        public void resume() {
            if (vodPlayer != null) {
                vodPlayer.resume();
                playState = 1;
                controller.setPlaying(true);
            }

        }

        @Override
        public void onClose() {
            // In full screen, closing only asks the owner to leave full screen. Otherwise it
            // reports the current playback position to the full-screen callback.
            if (fullScreen && playCallback != null) {
                playCallback.onExitFullScreen();
            }
            if (!fullScreen && fullScreenCallback != null) {
                fullScreenCallback.onPositionReport(vodPlayer.getCurrentPlaybackTime());
            }
        }

        @Override
        public void moveFloat(int x, int y) {
            if (floatLayout != null) {
                // Clamps the requested top-left corner so the floating layout stays on screen. If
                // the screen is 1080 px wide and the 128 offset converts to 384 px, x = 900
                // becomes 696, and y is kept between the 90 offset and the screen height minus the
                // 128 offset.
                RelativeLayout.LayoutParams params = (LayoutParams) floatLayout.getLayoutParams();

                if (x < 0) x = 0;
                if (x > DensityUtils.getScreenWidth(context) - DensityUtils.scaleIntToPx(context, 128))
                    x = DensityUtils.getScreenWidth(context) - DensityUtils.scaleIntToPx(context, 128);

                if (y < DensityUtils.scaleIntToPx(context, 90))
                    y = DensityUtils.scaleIntToPx(context, 90);
                if (y > DensityUtils.getScreenHeight(context) - DensityUtils.scaleIntToPx(context, 128))
                    y = DensityUtils.getScreenHeight(context) - DensityUtils.scaleIntToPx(context, 128);
                params.setMargins(x, y, 0, 0);
                // The parent-bottom and parent-right rules are removed so that RelativeLayout
                // positions the view by the new top and left margins instead of anchoring it to
                // the corner.
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                floatLayout.setLayoutParams(params);
            }
        }

        @Override
        public void setFloatLayout(LinearLayout linearLayout) {
            floatLayout = linearLayout;
        }

        @Override
        public void toFloat() {
            if (floatLayout == null)
                return;
            // Pauses through this callback's own pause(), which also sets playState to 2.
            pause();
            if (videoView != null && vodPlayer != null) {
                vodPlayer.setPlayerView(videoView);
            }
        }

        @Override
        public float getDuration() {
            return vodPlayer.getDuration();
        }

        @Override
        public void toPlayerView() {
            if (floatLayout == null)
                return;
            if (videoView != null && vodPlayer != null) {
                vodPlayer.setPlayerView(videoView);
            }
        }

        @Override
        public void toggleMute() {
            // The player is muted when the flag is false, because the flag is passed before it is
            // flipped. The start event likewise calls setMute(!muted).
            vodPlayer.setMute(muted);
            controller.setSoundOn(!muted);
            muted = !muted;
        }

        @Override
        public boolean isPlaying() {
            return vodPlayer.isPlaying();
        }

        @Override
        public void pause() {
            if (vodPlayer != null) {
                vodPlayer.pause();
            }
            // The state and the controller are updated even when no player exists yet.
            playState = 2;
            controller.setPlaying(false);
        }

        @Override
        public void seekTo(int params) {
            if (vodPlayer != null) {
                vodPlayer.seek(params);
            }
        }
    };
    private PlayCallback playCallback;
    private VideoControllerSmall controller;
    private Context context;
    private LinearLayout floatLayout;
    private boolean hlsStream;
    private boolean bitrateSet;
    /**
     * Starts false, so the first start event mutes playback; setIsFullScreen sets it to true,
     * which leaves sound on.
     */
    private boolean muted;
    private boolean fullScreen;

    public VedioPreviewPlayerView(Context context) {
        super(context);
        initView(context);
    }

    public VedioPreviewPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public interface PlayCallback {
        void onPlayStateChanged(int state);

        void begin();

        void onPlayEnd();

        void onPlayProgress(int totalTime);

        void onExitFullScreen();

        void netError();

        void onReconnect();

    }

    public interface ProgressListener {
        void onProgress(float progress);
    }

    private TXVodPlayer vodPlayer;
    private TXVodPlayConfig vodConfig;
    private TXCloudVideoView videoView;
    private ViewGroup container;

    public VedioPreviewPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Pulls the video view and controller out of the inflated container and adds them directly to
     * this layout. The controller starts hidden.
     */
    private void initView(Context context) {
        this.context = context;
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.videopreview_playview_layout, null);
        videoView = (TXCloudVideoView) container.findViewById(R.id.mTXCloudVideoView);
        controller = (VideoControllerSmall) container.findViewById(R.id.playControllerSmalll);
        controller.setVodController(controlListener);
        removeAllViews();
        // A view can have only one parent, so each child must be removed from the container before
        // addView, or addView throws IllegalStateException.
        container.removeView(videoView);
        container.removeView(controller);
        addView(videoView);
        addView(controller);
        controller.hideController();
        videoView.showLog(false);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Class<?> superCls = getLayoutParams().getClass();
                    superCls.getDeclaredConstructor(int.class, int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        videoView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the video toggles playback. It reports 1 to the callback after pausing
                // and 0 after resuming, a different numbering from the playState field, which this
                // path does not change.
                if (vodPlayer != null) {
                    if (vodPlayer.isPlaying()) {
                        vodPlayer.pause();
                        if (playCallback != null) {
                            playCallback.onPlayStateChanged(1);
                        }
                    } else {
                        vodPlayer.resume();
                        if (playCallback != null) {
                            playCallback.onPlayStateChanged(0);
                        }
                    }

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Creates the player only once, so repeated play() calls reuse the same instance,
     * configuration and listener.
     */
    private void initPlayer(Context context) {
        if (vodPlayer == null) {
            vodPlayer = new TXVodPlayer(context);
            LivePlayConfig config = LivePlayConfig.getInstance();
            // This writes render mode 1 into the shared config singleton, so every other reader of
            // LivePlayConfig sees it too.
            config.renderMode = 1;
            vodConfig = new TXVodPlayConfig();
            // 创建离线文件的保存目录

            String cacheFolder = context.getFilesDir() + "/" + "txcache";
            // The cache lives in a subfolder of the app's private files directory, with the item
            // limit taken from the shared config.
            vodConfig.setCacheFolderPath(cacheFolder);
            vodConfig.setMaxCacheItems(config.maxCacheItems);
            vodPlayer.setConfig(vodConfig);


            vodPlayer.setRenderMode(1);
            vodPlayer.setVodListener(this);

            vodPlayer.enableHardwareDecode(config.hardwareDecode);
            // Looping is on, so the player restarts the video rather than stopping when it reaches
            // the end.
            vodPlayer.setLoop(true);
        }
    }


    private String getPlayUrl(LivePlayItem superPlayerModel) {
        return superPlayerModel.url;
    }


    /**
     * Assumes the item's url is non-null, because endsWith is called on it; play() checks this
     * with TextUtils.isEmpty before calling here.
     */
    private void startPlay(LivePlayItem superPlayerModel) {
        String url = getPlayUrl(superPlayerModel);
        if (url.endsWith(".m3u8")) {
            hlsStream = true;
        }
        if (vodPlayer != null) {
            // Cleared so that the bitrate step in onPlayEvent picks a bitrate again for the new
            // stream.
            bitrateSet = false;
            vodPlayer.setAutoPlay(true);
            // The listener is attached again here because stopPlayer, which play() calls first,
            // sets it to null.
            vodPlayer.setVodListener(this);
            if(UserSession.getVideoStartTime() > 0){
                vodPlayer.setStartTime(UserSession.getVideoStartTime());
                // The saved start time is used once and then reset to 0, so later plays start from
                // the beginning.
                UserSession.saveVideoStartTime(0);
            }

            int result = vodPlayer.startPlay(url);
            if (result == 0) {
                playState = 1;
            }
        }
    }

    private void stopPlayer() {
        if (vodPlayer != null) {
            // The listener is detached before stopping, so events from the stopped playback no
            // longer reach onPlayEvent.
            vodPlayer.setVodListener(null);
            vodPlayer.stopPlay(false);
        }
        playState = 2;
        TXCLog.e("SuperVodPlayerView", "stopPlay mCurrentPlayState:" + playState);
    }


    /**
     * Returns 0 before the first play() has created the player.
     */
    public float getCurrentTime() {
        if (vodPlayer != null) {
            return vodPlayer.getCurrentPlaybackTime();
        }
        return 0;
    }

    public void restorePlayerView() {
        if (controlListener != null) {
            controlListener.toPlayerView();
        }
    }

    /**
     * Handles only some event codes and ignores the rest. After the switch, any negative code
     * stops playback through stopPlay(true), including -2301 after its network check.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        switch (event) {
            case 2004:
                if(playCallback != null){
                    playCallback.begin();
                }
                vodPlayer.setMute(!muted);
                // A saved resume position is applied once playback begins and is then cleared,
                // which keeps it from being reapplied on the next start.
                if(UserSession.getVideoPlayTime() > 0){
                    if (vodPlayer != null) {
                        vodPlayer.seek(UserSession.getVideoPlayTime());
                    }
                    UserSession.saveVideoPlayTime(0);
                }
                break;
            case 2013:
                if (hlsStream) {
                    ArrayList<TXBitrateItem> bitrateItems = vodPlayer.getSupportedBitrates();
                    if (bitrateItems == null || bitrateItems.size() == 0) {
                        break;
                    }
                    // For HLS urls only, the bitrates are sorted by TXBitrateItem's own ordering.
                    // While bitrateSet is still false after a start, the last item after the sort
                    // is selected; an empty or null list changes nothing.
                    Collections.sort(bitrateItems);
                    ArrayList<Object> items = new ArrayList<>();
                    for (int i = 0, size = bitrateItems.size(); i < size; i++) {
                        TXBitrateItem item = bitrateItems.get(i);
                        items.add(BitrateHelper.createBitrateItem(item, i));
                    }
                    if (!bitrateSet) {
                        TXBitrateItem item = bitrateItems.get(bitrateItems.size() - 1);
                        vodPlayer.setBitrateIndex(item.index);
                        BitrateHelper.createBitrateItem(bitrateItems.get(bitrateItems.size() - 1), bitrateItems.size() - 1);
                        bitrateSet = true;
                    }
                }
                break;
            case 2005:
                // Values arrive in milliseconds and are cut to whole seconds by integer division,
                // so 12999 ms becomes 12.
                int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                int max = param.getInt("EVT_PLAY_DURATION_MS");
                if (playCallback != null) {
                    playCallback.onPlayProgress(progress / 1000);
                }
                controller.updateProgress(progress / 1000, max / 1000);
                break;
            case 2007:
                if (playCallback != null) {
                    playCallback.onPlayEnd();
                }
                break;
            case 2006:
                if(playCallback != null){
                    // If the network is available the owner is told to reconnect, and otherwise it
                    // is told about a network error.
                    if(UserSession.isNetworkAvailable()) {
                        playCallback.onReconnect();
                    }else {
                        playCallback.netError();
                    }
                }
                break;
            case -2301:
                // This code reports an error only when the device is offline. Either way, the stop
                // after the switch still runs.
                if (playCallback != null && !UserSession.isNetworkAvailable()) {
                    playCallback.netError();
                }
                break;
            default:
                break;
        }
        // 播放出错
        if (event < 0) {
            vodPlayer.stopPlay(true);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    public void pauseVideo(){
        controlListener.pause();
    }

    public void resumeVideo(){
        controlListener.resume();
    }

    /**
     * Floating is allowed only while playState is 1, which is set by a successful start or a
     * resume, and only once until exitFloat.
     */
    public void enterFloat(LinearLayout linearLayout){
        if(playState == 1 && !floating){
            attachFloatLayout(linearLayout);
            floating = true;
        }
    }

    public void exitFloat(){
        if(floating){
            restorePlayerView();
            floating = false;
        }
    }

    public void setFullScreenCallback(ProductinfoPlayer.FullScreenCallback fullScreenCallback) {
        this.fullScreenCallback = fullScreenCallback;
    }

    private ProductinfoPlayer.FullScreenCallback fullScreenCallback;

    /**
     * Entering or leaving full screen always sets the muted flag to true, which leaves sound on,
     * and syncs the controller's sound and full-screen icons.
     */
    public void setIsFullScreen(boolean fullScreen) {
        this.muted = true;
        this.fullScreen = fullScreen;
        controller.setSoundOn(true);
        controller.setFulscreenIcon(fullScreen);
    }

    public void setIsShowController(boolean show) {
        if (show) {
            controller.showController();
        } else {
            controller.hideController();
        }
    }

    public void setTips(String tips) {
        if(controller != null){
            controller.setTips(tips);
        }
    }

    public void setVedioPlayCallback(PlayCallback playCallback){
        this.playCallback = playCallback;
    }

    /**
     * Each call stops any current playback before starting. If the item's url is null or empty,
     * the player is left stopped with playState 2.
     */
    public void play(LivePlayItem item){
        initPlayer(getContext());
        stopPlayer();
        vodPlayer.setPlayerView(videoView);
        if (!TextUtils.isEmpty(item.url)) {
            startPlay(item);
        }
    }

    public void stop(){
        stopPlayer();
    }

    public void seekToTime(float time){
        if (vodPlayer != null) {
            vodPlayer.seek(time);
        }
    }

    /**
     * Only stores the layout in the callback. Later moveFloat calls reposition it, and toFloat and
     * toPlayerView return early until a layout is set.
     */
    public void attachFloatLayout(LinearLayout linearLayout) {
        if (controlListener != null) {
            controlListener.setFloatLayout(linearLayout);
        }
    }
}
