/*
 * Embeds an on-demand video player and a small controller in a relative layout, and drives
 * playback for callers through play, stop, pause2, resume and seekTo2. play builds the player
 * once, stops any earlier run, binds the render view and starts the URL. Player events then come
 * back through onPlayEvent to the VideoPlayCallback and to the controller's progress display. The
 * controller calls back through the anonymous controllerListener, which shares playState, muted
 * and floatLayout with the outer view. One-shot start and seek offsets are read from PlayerPrefs
 * and cleared once used.
 */
package com.welmenex.androidapp.module.camera.video;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.play.PlayControllerBase;
import com.welmenex.androidapp.module.play.ProductinfoPlayer;
import com.welmenex.androidapp.utils.PlayerPrefs;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXBitrateItem;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralsavex.welmenex.module.live.play.PlayerConfigManager;
import com.ralsavex.welmenex.module.live.play.converter.BitrateItemConverter;
import com.ralsavex.welmenex.module.live.play.model.SuperPlayerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VedioPlayerView extends RelativeLayout implements ITXVodPlayListener {

    private ViewGroup rootView;

    // 点播播放器
    private TXCloudVideoView videoView;
    /**
     * Stays null until the first play() call, where initPlayer creates it.
     */
    private TXVodPlayer vodPlayer;
    private TXVodPlayConfig vodConfig;
    private Context context;

    private PlayControllerSmall smallController;

    private ProductinfoPlayer.FullScreenCallback fullScreenCallback;

    private VideoPlayCallback playCallback;
    /**
     * Feeds setLoop when the player is created and setMute on each start event, and is flipped by
     * toggleMute; setOpenVoice and setIsFullScreen overwrite it directly.
     */
    private boolean muted;
    /**
     * Decides which callback onFullScreenClick fires: playCallback when true, fullScreenCallback
     * when false.
     */
    private boolean fullScreen;
    // 多码流标识符
    private boolean isHlsStream;
    // 码流已经被应用
    private boolean bitrateApplied;

    public VedioPlayerView(Context context) {
        super(context);
        initView(context);
    }

    public VedioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VedioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        // Inflated without a parent, so the layout's root is only a temporary holder for the two
        // children taken out below.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.playview_camera_layout, null);
        videoView = rootView.findViewById(R.id.cloud_video_view);
        // controllerListener is a field initializer, so it has already been assigned when the
        // constructor body reaches this call.
        smallController = rootView.findViewById(R.id.controller_small);
        smallController.setVodController(controllerListener);

        // A view can have only one parent, so both children are detached from the inflated root
        // before being added here; otherwise addView would throw.
        this.removeAllViews();
        rootView.removeView(videoView);
        rootView.removeView(smallController);
        this.addView(videoView);
        this.addView(smallController);

        // The controller starts hidden until setIsShowController(true) is called.
        smallController.hideController();

        videoView.showLog(false);
        // Deferred with post so it runs after this view has been given layout params; any failure,
        // including null params, is caught and printed.
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 查找当前 LayoutParams 的 (int, int) 构造函数
                    VedioPlayerView.this.getLayoutParams().getClass().getDeclaredConstructor(int.class, int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点播player初始化
     */
    private void initPlayer(Context context){
        // Only the first call builds and configures the player; later calls keep the existing
        // config, so later changes to PlayerConfigManager or to muted do not reach setConfig or
        // setLoop.
        if(vodPlayer == null){
            vodPlayer = new TXVodPlayer(context);

            PlayerConfigManager configManager = PlayerConfigManager.getInstance();

            // Writes to the shared config singleton, so anything else reading PlayerConfigManager
            // sees this value.
            configManager.playMode = 1;

            vodConfig = new TXVodPlayConfig();
            // The cache goes under the app's internal files directory, with the item limit taken
            // from the shared config.
            vodConfig.setCacheFolderPath(context.getFilesDir() + "/txcache");
            vodConfig.setMaxCacheItems(configManager.maxCacheItem);
            vodPlayer.setConfig(vodConfig);

            // 设置点播回调
            vodPlayer.setRenderMode(1);
            vodPlayer.setVodListener(this);
            vodPlayer.enableHardwareDecode(configManager.hardwareDecode);
            vodPlayer.setLoop(!muted);
        }
    }

    /**
     * 获取播放链接
     * @param playModel
     * @return
     */
    private String getPlayUrl(SuperPlayerModel playModel){
        // No null check here; play() only calls startPlayback after TextUtils.isEmpty has ruled
        // out a null or empty url.
        return playModel.url;
    }

    private void startPlayback(SuperPlayerModel model) {
        String currentUrl = getPlayUrl(model);

        // A case-sensitive suffix test: "a.m3u8" matches, but "a.M3U8" or "a.m3u8?t=1" does not.
        if (currentUrl.endsWith(".m3u8")) {
            this.isHlsStream = true;
        }

        // 点播
        if (this.vodPlayer != null) {
            // Cleared for each new URL so the first bitrate event of this run picks a default
            // stream again.
            this.bitrateApplied = false;
            this.vodPlayer.setAutoPlay(true);
            this.vodPlayer.setVodListener(this);

            // A one-shot start offset: it is applied once, then reset to 0 so later plays start
            // from the beginning.
            if(PlayerPrefs.getStartTime() > 0){
                this.vodPlayer.setStartTime(PlayerPrefs.getStartTime());
                PlayerPrefs.setStartTime(0);
            }
            int result = this.vodPlayer.startPlay(currentUrl);
            // playState becomes 1 only on a 0 result; otherwise it keeps the 2 that stopPlayback
            // set in play(), and showFloat then does nothing.
            if(result == 0){
                this.playState = 1;
            }
        }

    }

    // 0: 还没开始播放 1: 播放 2: 暂停
    private int playState = 0;

    /**
     * Returns 0 before any player has been created.
     */
    public float getCurrentTime(){
        if(vodPlayer != null){
            return vodPlayer.getCurrentPlaybackTime();
        }
        return 0;
    }


    /**
     * The listener is detached before stopping so the stopping run sends no more events to
     * onPlayEvent. playState becomes 2 even when no player exists.
     */
    private void stopPlayback() {
        if (vodPlayer != null) {
            vodPlayer.setVodListener(null);
            vodPlayer.stopPlay(false);
        }
        this.playState = 2;
        TXCLog.e("SuperVodPlayerView", "stopPlay mCurrentPlayState:" + playState);
    }

    // 点播事件回调
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        switch (event) {
            //视频播放开始
            case 2004:
                if(playCallback != null){
                    playCallback.begin();
                }
                // The mute flag is applied again on every start event, so a change to muted made
                // while stopped takes effect here.
                vodPlayer.setMute(!this.muted);
                // A one-shot seek offset, applied once playback has started and then cleared.
                if(PlayerPrefs.getSeekTime() > 0){
                    if(vodPlayer != null){
                        vodPlayer.seek(PlayerPrefs.getSeekTime());
                    }
                    PlayerPrefs.setSeekTime(0);
                }
                break;
            case 2005:
                // Milliseconds are cut to whole seconds by integer division; for example 2500 ms
                // gives 2 and 999 ms gives 0.
                int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                int duration = param.getInt("EVT_PLAY_DURATION_MS");
                if(playCallback != null){
                    playCallback.onProgress(progress/1000);
                }
                smallController.updateProgress(progress / 1000, duration / 1000);

                break;
            case 2006:
                if(playCallback != null){
                    // Chooses between onPlayEnd and netError from the current connectivity check.
                    if(PlayerPrefs.isNetworkConnected()){
                        playCallback.onPlayEnd();
                    }else {
                        playCallback.netError();
                    }
                }
                break;
            case 2007:
                if(playCallback != null){
                    playCallback.onLoading();
                }
                break;
            case -2301:
                // Reported only while offline. Because the code is negative, it still reaches the
                // stopPlay call after the switch.
                if(playCallback != null && !PlayerPrefs.isNetworkConnected()){
                    playCallback.netError();
                }
                break;
            case 2013:
                // Only acts for URLs flagged as .m3u8; an empty or null list returns at once.
                if(isHlsStream){
                    List<TXBitrateItem> bitrateItems = vodPlayer.getSupportedBitrates();
                    if (bitrateItems == null || bitrateItems.size() == 0) {
                        return;
                    }
                    // 从小到大进行排列
                    Collections.sort(bitrateItems);
                    List playURLs = new ArrayList<>();
                    for (int i = 0; i < bitrateItems.size(); i++) {
                        TXBitrateItem bitrateItem = bitrateItems.get(i);
                        playURLs.add(BitrateItemConverter.convert(bitrateItem, i));
                    }
                    // Sorted ascending, so the last item is the highest bitrate; with three items,
                    // position 2 is chosen and its own index field goes to the player. Only the
                    // first such event after each startPlayback applies a default; later ones
                    // leave the current selection alone.
                    if(!bitrateApplied){
                        // 默认选择最高码流进行播放
                        TXBitrateItem currentItem = bitrateItems.get(bitrateItems.size() - 1);
                        vodPlayer.setBitrateIndex(currentItem.index);
                        BitrateItemConverter.convert(bitrateItems.get(bitrateItems.size() - 1), (bitrateItems.size() - 1));
                        bitrateApplied = true;
                    }
                }

                break;
            default:
                break;
        }

        // Any negative event code stops the player after the switch has handled it.
        if (event < 0) {
            // 播放失败
            vodPlayer.stopPlay(true);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    private PlayControllerBase.PlayControllerListener controllerListener = new PlayControllerBase.PlayControllerListener() {
        @Override
        public void onResume() {
            // playState and the play icon change only when a player exists.
            if (vodPlayer != null) {
                vodPlayer.resume();
                playState = 1;
                smallController.updatePlayState(true);
            }
        }

        @Override
        public void onFullScreenClick() {
            if(fullScreen && playCallback != null){
                playCallback.onFullScreenClick();
            }
            if(!fullScreen && fullScreenCallback != null){
                // Passes the current position so fullscreen playback can continue from the same
                // point, 0 before the player exists.
                fullScreenCallback.onFullScreen(getCurrentTime());
            }
        }

        @Override
        public void onFloatMove(int x, int y) {
            // The position is clamped to x in [0, screenWidth - 128dp] and y in [90dp,
            // screenHeight - 128dp]; for example, a 1080 px wide screen at density 3 gives 384 px
            // for 128dp, so the largest x is 696. The cast needs floatLayout's parent to be a
            // RelativeLayout.
            if (floatLayout != null) {
                LayoutParams params = (LayoutParams) floatLayout.getLayoutParams();
                if (x < 0){
                    x = 0;
                }
                if (x > ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 128)){
                    x = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 128);
                }
                if (y < ScreenUtils.dp2px(context, 90)){
                    y = ScreenUtils.dp2px(context, 90);
                }
                if (y > ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(context, 128)){
                    y = ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(context, 128);
                }
                params.setMargins(x, y,
                                  0, 0);
                // Without the bottom and right alignment rules, the top-left margins alone set the
                // position.
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                floatLayout.setLayoutParams(params);
            }
        }

        @Override
        public void restorePlayerView() {
            // Rebinds rendering to the embedded video view only once a float layout has been set.
            if (floatLayout == null) {
                return;
            }
            if (videoView != null && vodPlayer != null){
                vodPlayer.setPlayerView(videoView);
            }
        }

        @Override
        public void setFloatLayout(LinearLayout layoutFloatView) {
            floatLayout = layoutFloatView;
        }

        @Override
        public void toggleMute() {
            if (vodPlayer != null) {
                // setMute and the icon both use the value before the flip, and only then is muted
                // inverted.
                vodPlayer.setMute(muted);
            }
            smallController.updateVoiceIcon(!muted);
            muted = !muted;
        }

        @Override
        public void pauseAndRestore() {
            // Does nothing, not even pause, unless a float layout has been set.
            if (floatLayout == null) {
                return;
            }
            pause();
            if (videoView != null && vodPlayer != null){
                vodPlayer.setPlayerView(videoView);
            }
        }

        @Override
        public float getDuration() {
            // Needs play() to have created the player, since there is no null check here.
            return vodPlayer.getDuration();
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
            // The state and icon are set to paused even when no player exists.
            playState = 2;
            smallController.updatePlayState(false);
        }

        @Override
        public void seekTo(int seekToValue) {
            if (vodPlayer != null) {
                vodPlayer.seek(seekToValue);
            }
        }
    };

    /**
     * Goes through the listener so pause and the controller share one state update.
     */
    public void pause2() {
        controllerListener.pause();
    }

    public void resume() {
        controllerListener.onResume();
    }

    /**
     * Keeps showFloat from attaching twice and hideFloat from restoring when nothing is floating.
     */
    boolean floating = false;
    public void showFloat(LinearLayout floatLayout){
        // Only while playing; for example, after pause2 playState is 2, so this call does nothing.
        if(playState == 1 && !floating){
            notifyFloatAttached(floatLayout);
            floating = true;
        }
    }

    public void hideFloat(){
        if(floating){
            // Rebinds rendering to the embedded view but leaves floatLayout set, so later restore
            // and pauseAndRestore calls still act.
            resetPlayerView();
            floating = false;
        }
    }

    private LinearLayout floatLayout;

    public void setFullScreenCallback(ProductinfoPlayer.FullScreenCallback fullScreenCallback) {
        this.fullScreenCallback = fullScreenCallback;
    }

    public void setIsFullScreen(boolean fullScreen){
        // Also resets muted to false and the voice icon to match, whichever mode is entered.
        this.muted = false;
        this.fullScreen = fullScreen;
        smallController.updateVoiceIcon(false);
        smallController.setFulscreenIcon(fullScreen);
    }

    public void setIsShowController(boolean isShowController) {
        if(isShowController){
            smallController.showController();
        }else {
            smallController.hideController();
        }
    }

    public void setOpenVoice(boolean openVoice) {
        // Stored as muted exactly as given; it takes effect at the next start event, or at player
        // creation if none exists yet.
        this.muted = openVoice;
    }

    public void setTips(String tips){
        if(smallController != null){
            smallController.setTips(tips);
        }
    }

    public void setVedioPlayCallback(VideoPlayCallback vedioPlayCallback){
        this.playCallback = vedioPlayCallback;
    }

    public void play(SuperPlayerModel superPlayerModel){
        // The order matters: initPlayer makes sure a player exists before it is stopped and bound.
        // stopPlayback detaches the listener, which startPlayback attaches again. With an empty
        // url the player stays stopped and playState stays 2.
        initPlayer(getContext());
        stopPlayback();
        vodPlayer.setPlayerView(videoView);

        if(!TextUtils.isEmpty(superPlayerModel.url)){
            startPlayback(superPlayerModel);
        }
    }

    public void stop(){
        stopPlayback();
    }

    public void seekTo2(float time) {
        if(vodPlayer != null){
            vodPlayer.seek(time);
        }
    }

    /**
     * 将悬浮窗布局交给控制器
     * @param attachedController 悬浮窗布局
     */
    public void notifyFloatAttached(LinearLayout attachedController) {
        // This only stores the layout; onFloatMove is what positions it.
        if(controllerListener != null){
            controllerListener.setFloatLayout(attachedController);
        }
    }

    public void resetPlayerView(){
        if(controllerListener != null){
            controllerListener.restorePlayerView();
        }
    }

    /**
     * 用于点播界面的播放回调控制
     */
    public interface VideoPlayCallback{

        /**
         * 点击全屏
         */
        void onFullScreenClick();

        /**
         * 播放中 每秒回调
         * @param progress 播放秒数
         */
        void onProgress(int progress);

        /**
         * 加载中
         */
        void onLoading();

        /**
         * Fired on event 2004, before the mute flag and any saved seek offset are applied.
         */
        void begin();


        /**
         * Fired from event 2006 only while the network is connected.
         */
        void onPlayEnd();

        /**
         * Fired while offline, from event 2006 or event -2301.
         */
        void netError();

    }

    /**
     * 播放进度回调
     *
     */
    public interface PlayProgressCallback{

        /**
         * 播放秒数回调
         *
         * @param second
         */
        void onProgress(float second);
    }
}
