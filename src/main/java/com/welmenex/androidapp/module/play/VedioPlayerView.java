/*
 * Wraps a Tencent TXVodPlayer in a RelativeLayout. The layout shows the video in a
 * TXCloudVideoView under a small controller, and can move the picture into a float controller
 * placed in a LinearLayout the caller supplies. play builds the player on first use, stops the
 * previous stream and starts the new URL. Player events then return through onPlayEvent, which
 * updates both controllers' progress and the caller's VideoPlayCallback. Both controllers call
 * back through the shared controlListener, which changes the same playState, isMuted, isFloating
 * and floatLayout fields as the public methods. enterFloatMode acts only after a successful start,
 * and exitFloatMode reverses it.
 */
package com.welmenex.androidapp.module.play;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.live.play.PlayConfig;
import com.welmenex.androidapp.module.live.play.bean.PlayInfo;
import com.welmenex.androidapp.module.live.play.bitrate.BitrateItem;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.PlaySettings;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXBitrateItem;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 腾讯短视频播放器
 */
public class VedioPlayerView extends RelativeLayout implements ITXVodPlayListener {

    private Context mContext;
    private ViewGroup rootView;

    /**
     * 0 before any start, 1 after a start or resume, 2 after a pause or stop; enterFloatMode acts
     * only when it is 1.
     */
    private  int playState =0;
    /**
     * Set when a URL ending in .m3u8 is started and not cleared here; it gates bitrate selection
     * on the prepared event.
     */
    private boolean isHls;
    /**
     * Cleared on each start so the highest bitrate is picked only on the first prepared event of
     * that URL.
     */
    private boolean bitrateApplied;

    private TXCloudVideoView mTXCloudVideoView; // 视频画面
    private PlayControllerSmall smallController; // 小窗口模式下的控制器
    private PlayControllerFloat floatController;

    private TXVodPlayer vodPlayer; // 点播player
    /**
     * On play begin and on each mute click the player's mute is set to the inverse of this flag;
     * looping at player creation follows it as well.
     */
    private boolean isMuted;
    /**
     * When true, mute clicks only flip the flag and icon without touching the player.
     */
    private boolean isPop;
    private VideoPlayCallback playCallback;
    private TimeCallback fullScreenCallback;
    private boolean isFullScreen;
    private TXVodPlayConfig playConfig; // 点播播放配置


    private LinearLayout floatLayout; // 浮层


    public VedioPlayerView(Context context) {
        super(context);
        initView(context);
    }

    public VedioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VedioPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.playview_layout, null);
        mTXCloudVideoView = (TXCloudVideoView) rootView.findViewById(R.id.cloud_video_view);
        smallController =  rootView.findViewById(R.id.controller_small);
        floatController =  rootView.findViewById(R.id.controller_float);
        smallController.setVodController(controlListener);
        floatController.setVodController(controlListener);
        // The layout is inflated without a parent, so the video view and small controller are
        // detached from the inflated root before being added here; the float controller stays
        // detached until attachFloatLayout adds it to the float layout.
        removeAllViews();
        rootView.removeView(mTXCloudVideoView);
        rootView.removeView(smallController);
        rootView.removeView(floatController);
        addView(mTXCloudVideoView);
        addView(smallController);
        smallController.onHide();
        mTXCloudVideoView.showLog(false); // 不显示日志信息

        post(new Runnable() {
            @Override
            public void run() {
                try {
                    VedioPlayerView.this.getLayoutParams().getClass().getDeclaredConstructor(int.class, int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the player only once, so the cache, decode and loop settings reflect the state at the
     * first play; later calls reuse that player unchanged.
     */
    private void initPlayer(Context context) {
        if (vodPlayer == null) {
            vodPlayer = new TXVodPlayer(context);
            PlayConfig playConfigs = PlayConfig.getInstance();

            playConfigs.playerType = 1;

            playConfig = new TXVodPlayConfig();

            // Playback is cached in a txcache folder under external storage, capped by the shared
            // PlayConfig item limit.
            playConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/txcache");

            playConfig.setMaxCacheItems(playConfigs.maxCacheItems);
            vodPlayer.setConfig(playConfig);
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            vodPlayer.setVodListener(this);
            vodPlayer.enableHardwareDecode(playConfigs.enableHWAcceleration);
            vodPlayer.setLoop(!isMuted); // 是否不静音的时候循环播放
        }
    }

    /**
     * Stopping first clears the listener and the old stream; startUrlPlay sets the listener again.
     * With an empty URL the player stays stopped and playState stays 2.
     */
    public void play(PlayInfo video) {
        initPlayer(getContext());
        stopPlay();
        vodPlayer.setPlayerView(mTXCloudVideoView); // 绑定播放view
        if (!TextUtils.isEmpty(video.url)) {
            startUrlPlay(video);
        }
    }

    public void setTips(String url){
        if(smallController!=null){
            smallController.setTips(url);
        }
    }

    public void setIsPop(boolean isPop){
        this.isPop = isPop;
    }


    private void startUrlPlay(PlayInfo playInfo) {
        String playUrl = getPlayUrl(playInfo);

        // HLS is detected by suffix only, so a URL with a query string after .m3u8 is not flagged.
        if(playUrl.endsWith(".m3u8")){
            isHls = true;
        }
        if (vodPlayer != null) {
            bitrateApplied = false;
            vodPlayer.setAutoPlay(true);
            vodPlayer.setVodListener(this);
            // A pending start time from PlaySettings is used once, then reset to 0 so later plays
            // start from the beginning.
            if(PlaySettings.getStartTime()>0){
                vodPlayer.setStartTime(PlaySettings.getStartTime());
                PlaySettings.setStartTime(0);
            }
            // Only a 0 return marks the view as playing; any other code leaves the 2 set by
            // stopPlay.
            int playType = vodPlayer.startPlay(playUrl);
            if (playType == 0) {
                playState = 1;
            }
        }

    }
    private String getPlayUrl(PlayInfo playInfo) {

        return playInfo.url;
    }


    boolean isFloating= false;

    public void exitFloatMode(){
       if(isFloating){
           restorePlayerView();
           isFloating=false;
       }
    }

    /**
     * Guarded by isFloating so the float controller is never added to the float layout twice.
     */
    public void enterFloatMode(LinearLayout linearLayout){
        if(playState==1){
            if(!isFloating){
                attachFloatLayout(linearLayout);
                isFloating= true;
            }

        }
    }

    /**
     * Shared by both controllers and by this view's public methods, so pause, resume and float
     * moves from either source update the same state.
     */
    private PlayControllerBase.VodController controlListener =new PlayControllerBase.VodController() {
        @Override
        public void resume() {
            if (vodPlayer != null) {
                vodPlayer.resume();
               playState = 1;
               smallController.updatePlayState(true);
            }
        }

        @Override
        public void pause() {
            if (vodPlayer != null) {
                vodPlayer.pause();
            }
            playState = 2;
            smallController.updatePlayState(false);
        }

        @Override
        public void seekTo(int position) {
            if (vodPlayer != null) {
                vodPlayer.seek(position);
            }
        }

        // Neither of these two methods checks for a null player, so both need play to have run
        // first.
        @Override
        public float getDuration() {
            return vodPlayer.getDuration();
        }

        @Override
        public boolean isPlaying() {
            return vodPlayer.isPlaying();
        }

        // In full screen the caller is asked to leave via onFullScreenRequest; otherwise the
        // current playback time in seconds goes to the fullscreen callback so another view can
        // continue from it.
        @Override
        public void onFullScreenClick() {
            if(isFullScreen && playCallback!=null){
                playCallback.onFullScreenRequest();
            }

            if(!isFullScreen && fullScreenCallback!=null){
                fullScreenCallback.onTimeUpdate(getCurrentTime());
            }
        }

        @Override
        public void onMuteClick() {
            // The player gets the old flag before it flips, so after the click the player's mute
            // is again the inverse of isMuted.
            if(!isPop && vodPlayer != null){
                vodPlayer.setMute(isMuted);
            }
            smallController.setMuteState(!isMuted);
           isMuted = !isMuted;
        }

        @Override
        public void attachFloatLayout(LinearLayout linearLayout) {
            floatLayout = linearLayout;
            floatLayout.addView(floatController);
            TXCloudVideoView playerView = floatController.getFloatVideoView();
            if (playerView != null && vodPlayer != null) {
                vodPlayer.setPlayerView(playerView);
            }
        }

        // Returns rendering to the main view but keeps floatLayout and leaves isFloating
        // unchanged; exitFloatMode clears isFloating.
        @Override
        public void restorePlayerView() {
            if (floatLayout == null) {
                return;
            }
            floatLayout.removeView(floatController);
            if (mTXCloudVideoView != null && vodPlayer != null) {
                vodPlayer.setPlayerView(mTXCloudVideoView);
            }
        }

        // Closing the float pauses playback, sets playState to 2, and returns rendering to the
        // main view, so a later resume shows in the main view.
        @Override
        public void onFloatClose() {
            if (floatLayout == null) {
                return;
            }
            pause();
            floatLayout.removeView(floatController);
            isFloating = false;
            if (mTXCloudVideoView != null && vodPlayer != null) {
                vodPlayer.setPlayerView(mTXCloudVideoView);
            }
        }

        // Clamps the position to the screen before applying it. For example, if dip2px(128)
        // returns 384 and the screen is 1080 wide, x is kept within 0 to 696, and y stays between
        // dip2px(90) and the screen height minus 384.
        @Override
        public void moveFloatLayout(int x,int y) {
            if (floatLayout != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) floatLayout.getLayoutParams();
                if(x<0){
                    x=0;
                }
                if(x>DensityUtils.getScreenWidth(mContext)-DensityUtils.dip2px(mContext,128)){
                    x= DensityUtils.getScreenWidth(mContext)-DensityUtils.dip2px(mContext,128);
                }

                if(y<DensityUtils.dip2px(mContext,90)){
                    y=DensityUtils.dip2px(mContext,90);
                }
                if(y>DensityUtils.getScreenHeight(mContext)- DensityUtils.dip2px(mContext,128)){
                    y = DensityUtils.getScreenHeight(mContext)-DensityUtils.dip2px(mContext,128);
                }
                params.setMargins(x,y,0,0);
                // Bottom and right alignment rules would override the top-left margins, so they
                // are removed before the margins take effect.
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                floatLayout.setLayoutParams(params);
            }
        }
    };

    /**
     * Activity resume and pause go through the same listener paths as the controller buttons, so
     * the play icon and playState stay in step.
     */
    public void onResume(){

            controlListener.resume();

    }

    public void onPause(){
        controlListener.pause();
    }


    public void stopVideo(){
        stopPlay();
    }

    /**
     * The listener is removed before stopping so the old stream sends no further events; it is set
     * again only when a new URL starts.
     */
    private void stopPlay() {
        if (vodPlayer != null) {
            vodPlayer.setVodListener(null);
            vodPlayer.stopPlay(false);
        }
        playState = 2;
        TXCLog.e("SuperVodPlayerView", "stopPlay mCurrentPlayState:" + playState);
    }



    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                // A network disconnect counts as a stop only when PlaySettings says playback
                // should not end on completion.
                if(playCallback!=null  && !PlaySettings.shouldEndOnComplete()){  // 播放中止回调
                    playCallback.onPlayStop();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN: // 准备开始播放
                if(playCallback!= null){
                    playCallback.begin();
                }
             // Mute is applied again each time playback begins, because the player may have been
             // created or restarted since the last click.
             vodPlayer.setMute(!isMuted);
                // A pending seek position is used once and reset so later begins do not jump
                // again.
                if (PlaySettings.getSeekPosition() > 0) {
                    if (vodPlayer != null) {
                        vodPlayer.seek(PlaySettings.getSeekPosition());
                    }
                    PlaySettings.setSeekPosition(0);
                }

                break;

            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS://进度
                // Milliseconds become whole seconds by integer division, so 12999 ms reports as
                // 12.
                int progressMs = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                int durationMs = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);

                if(playCallback!=null){
                    playCallback.onProgress(progressMs/1000);
                }

                smallController.updateProgress(progressMs/1000,durationMs/1000);

                floatController.updateProgress(progressMs/1000,durationMs/1000);
                break;

            // Completion maps to end or onPlayStop depending on the same PlaySettings switch used
            // for disconnects.
            case TXLiveConstants.PLAY_EVT_PLAY_END: //播放结束
                if (playCallback != null) {
                    if (PlaySettings.shouldEndOnComplete()) {
                        playCallback.end();
                    } else {
                        playCallback.onPlayStop();
                    }
                }
                break;

            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:// 缓冲开始
                if (playCallback != null) {
                    playCallback.onBuffering();
                }
                break;

            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                // Only HLS streams offer bitrates; the list is sorted by TXBitrateItem's natural
                // order and its last entry is applied on the first prepared event.
                if (isHls) {
                    ArrayList<TXBitrateItem> bitrates = vodPlayer.getSupportedBitrates();

                    if (bitrates == null || bitrates.size() == 0) {
                        return;
                    }

                    Collections.sort(bitrates);

                    ArrayList<BitrateItem> mTempBitrates = new ArrayList<>();
                    int mCount = bitrates.size();
                    for (int index = 0; index < mCount; index++) {
                        mTempBitrates.add(BitrateItem.create(bitrates.get(index), index));
                    }
                    if (!bitrateApplied) {
                        // 默认选择最高码率
                        TXBitrateItem selected = bitrates.get(bitrates.size() - 1);
                        vodPlayer.setBitrateIndex(selected.index);
                        BitrateItem.create(bitrates.get(bitrates.size() - 1), bitrates.size() - 1);
                        bitrateApplied = true;
                    }
                }
                break;
           
        }

        // Negative event codes are treated as errors: playback is stopped with true passed to
        // stopPlay, and playState is left unchanged.
        if (event < 0) {
            vodPlayer.stopPlay(true);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    /**
     * Receives playback progress in whole seconds plus begin, end, buffering, stop and full-screen
     * requests.
     */
    public interface VideoPlayCallback{ // 进度回调
        public void onProgress(int progress);

        public void begin();

        public void end();

        void onBuffering();

        void onPlayStop();
        void onFullScreenRequest();
    }

    /**
     * Receives the current playback time in seconds when a full-screen request comes from the
     * non-full-screen view.
     */
    public interface TimeCallback{
        public void onTimeUpdate(float time);
    }

    public void setVedioPlayCallback(VideoPlayCallback callback){
        this.playCallback = callback;
    }

    public void setFullScreenCallback(TimeCallback callback){
        this.fullScreenCallback = callback;
    }

    public void setIsShowController(boolean isShow){
        if(isShow){
            smallController.onShow();
        }else{
            smallController.onHide();
        }
    }

    /**
     * Entering full screen also sets isMuted to true, which unmutes the player at the next play
     * begin; the icon changes now, but the player's mute waits for that begin or a mute click.
     */
    public void setIsFullScreen(boolean isFullScreen){
        isMuted = isFullScreen;
        this.isFullScreen = isFullScreen;
        smallController.setMuteState(isMuted);
        smallController.setFulscreenIcon(isFullScreen);
    }

    /**
     * Returns the position in seconds, or 0 before any player exists.
     */
    public float getCurrentTime(){
        if(vodPlayer!= null){
            return vodPlayer.getCurrentPlaybackTime();
        }else{
            return 0;
        }

    }

    public void seek(float time){
        if(vodPlayer!= null){
            vodPlayer.seek(time);
        }
    }

    /**
     * These wrappers call the listener directly and do not update isFloating; enterFloatMode and
     * exitFloatMode keep that flag in step.
     */
    public void attachFloatLayout(LinearLayout linearLayout){
        if(controlListener!=null){
          controlListener.attachFloatLayout(linearLayout);
        }
    }
    public void restorePlayerView(){
        if(controlListener!=null){
            controlListener.restorePlayerView();
        }
    }


}
