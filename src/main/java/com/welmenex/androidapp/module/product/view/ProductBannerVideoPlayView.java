/*
 * Wraps a PureVideoPlayView with a mute icon, a play icon, a seek bar, a scrolling tip and a like
 * view, and forwards every player callback it receives to an optional external VideoPlayListener.
 * setVideoInfo supplies the playback data and that listener. The source fields are passed to the
 * like view when setVideoInfo runs, so setSourcePath is best called first. While the view is
 * attached it is registered on the event bus and is the player's listener. Sync events rewrite
 * playbackInfo and set needsSync, and the next resumePlayback applies the stored mute, time and
 * play state once. onProgress keeps currentSecond, which decides whether a play click restarts or
 * resumes.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EventFinishLiveShot;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductVideoZanEventBean;
import com.welmenex.androidapp.module.play.PureVideoPlayView;
import com.welmenex.androidapp.module.play.VideoPlayListener;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.NetworkUtils2;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.DailyRecordStore;
import com.welmenex.androidapp.view.textview.MarqueeTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商品视频播放组件
 */
public final class ProductBannerVideoPlayView extends RelativeLayout implements VideoPlayListener {
    
    private static final boolean logEnabled = true;
    
    /** 视频播放组件 */
    PureVideoPlayView videoPlayView;
    /** 静音状态图标 */
    ImageView muteIcon;
    /** 暂停播放时的播放图标 */
    ImageView playIcon;
    /** 点赞 */
    ViewVideoZan zanView;
    
    /** 提示信息 */
    private View tipsView;
    /**
     * Tip text that showTips sets static first and startMarquee later switches to scrolling.
     */
    private MarqueeTextView tipsText;
    
    /** 播放进度条 */
    private SeekBar progressBar;
    
    /** 视频播放信息 */
    ProductInfoBean.VideoPlaybackInfo playbackInfo;
    
    /** 上个来源页面 */
    String sourcePath;
    /**
     * Source fields are sent to the like view and to the play-duration report in pauseAndReport.
     */
    String sourceSubPath;
    String sourceId;
    
    /** 播放进度需要同步视频状态样式信息 */
    boolean needsSync = false;
    
    /** 当前播放的时间(单位秒) */
    int currentSecond = 0;
    
    /** 进度条是否在滚动过程过 */
    private boolean seeking = false;
    /** 用户是否刚刚重新调整过进度条位置 */
    private boolean seekJustEnded = false;
    
    /** 播放组件监听 */
    private VideoPlayListener videoPlayListener;
    
    
    /**
     * Each constructor runs initView, so the child views exist before any public method is called.
     */
    public ProductBannerVideoPlayView(Context context) {
        super(context);
        initView(context);
    }
    
    public ProductBannerVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public ProductBannerVideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    /**
     * Warns only while on mobile data, and at most once per day, because the key is marked the
     * first time the toast is shown.
     */
    private void showCellularWarning() {
        if (!NetworkUtils2.isMobileData()) { // 目前无流量上网则不弹提示
            return;
        }
        // The key is a fixed string, so the once-a-day limit is shared by every instance of this
        // view, not kept per product.
        String key = "productDailyCellularPlayVideoDate";
        if (!DailyRecordStore.getInstance().isRecordedToday(key)) {
            //弹提示
            ToastUtils.showLongToast("正在使用流量播放，请注意流量消耗");
            DailyRecordStore.getInstance().markToday(key);
        }
    }
    
    /**
     * With no tip the tip view is hidden. Otherwise the marquee is switched off and the text set,
     * and startMarquee turns scrolling on 1000 ms later, so the tip first shows still for a
     * second.
     */
    private void showTips() {
        if (playbackInfo == null || TextUtils.isEmpty(playbackInfo.tips)) {
            tipsView.setVisibility(GONE);
        } else {
            tipsView.setVisibility(VISIBLE);
            tipsText.setEllipsize(null);
            tipsText.setAutoMarquee(false);
            tipsText.setText(playbackInfo.tips);
            tipsText.postDelayed(this::startMarquee, 1000);
        }
    }
    
    /**
     * 初始化布局
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "ClickableViewAccessibility"})
    private void initView(final Context context) {
        // Inflates the layout into this view; every findViewById below looks up an id in that
        // layout.
        View.inflate(context, R.layout.view_product_banner_video_view, this);
        videoPlayView = findViewById(R.id.pureVideoPlayView);
        
        progressBar = findViewById(R.id.vSeekbar);
        muteIcon = findViewById(R.id.voiceView);
        zanView = findViewById(R.id.videoZan);
        playIcon = findViewById(R.id.videoPlay);
        
        tipsView = findViewById(R.id.videoTips);
        tipsText = findViewById(R.id.tvVideoTips);
        
        // The icon and the player both start muted so they agree before the first onMuteChanged.
        setMuteStateDrawable(true);
        videoPlayView.setMute(true);
        videoPlayView.setEnableHWAcceleration(false);
        
        // 触摸事件转交给进度条处理
        findViewById(R.id.vSeekBarDelegate)
                .setOnTouchListener(this::onProgressTouch);
        
        // Play resumes or restarts depending on currentSecond; the mute click only toggles the
        // player, and the icon follows through onMuteChanged.
        playIcon.setOnClickListener(this::onPlayClick);
        muteIcon.setOnClickListener(this::onVoiceClick);
        
        // seeking is true only while the user drags. It shows the thumb during the drag and stops
        // onProgress from moving the bar under the finger.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setSeekBarThumb(seeking);
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }
            
            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // seekJustEnded makes the onPlayBegin that follows this seek skip the tip and the
                // data warning. The progress is in seconds because onProgress sets the max as size
                // / 1000.
                seeking = false;
                seekJustEnded = true;
                videoPlayView.seekTo(seekBar.getProgress());
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }
    
    /**
     * Forwards every touch on the larger delegate area to the seek bar. Returning true consumes
     * the whole gesture so the bar receives its move and up events.
     */
    private boolean onProgressTouch(View v, MotionEvent event) {
        progressBar.onTouchEvent(event);
        return true;
    }
    
    /**
     * 设置静音状态图标
     */
    private void setMuteStateDrawable(final boolean mute) {
        muteIcon.setImageResource(mute ? R.mipmap.banner_voice_close : R.mipmap.banner_voice_open);
    }
    
    /**
     * 设置滚动条滑块
     */
    private void setSeekBarThumb(boolean visible) {
        // The thumb is set or cleared only when its state actually changes. requestLayout follows
        // because the thumb affects the bar's measured size.
        if (visible) {
            if (progressBar.getThumb() == null) {
                progressBar.setThumb(ContextCompat.getDrawable(getContext(), R.drawable.product_banner_video_seekbar_thumb));
                progressBar.requestLayout();
            }
        } else if (progressBar.getThumb() != null) {
            progressBar.setThumb(null);
            progressBar.requestLayout();
        }
    }
    
    /**
     * 点击播放
     */
    @SensorsDataInstrumented
    private void onPlayClick(View v) {
        // currentSecond is 0 before any progress and after resetPlayer.
        if (currentSecond == 0) { // 重头开始播
            playVideo();
        } else { // 恢复继续播
            resumePlayback();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    
    /**
     * 点击控制静音
     */
    @SensorsDataInstrumented
    private void onVoiceClick(View v) {
        videoPlayView.toggleMute();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    
    private void startMarquee() {
        tipsText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tipsText.setAutoMarquee(true);
        tipsText.setText(playbackInfo.tips);
    }
    
    /**
     * 暂停播放
     */
    public void pauseAndReport() {
        // Reports only while the player is actually playing and info exists, so pausing an idle
        // player sends no duration event.
        if (videoPlayView != null && videoPlayView.isPlaying() && playbackInfo != null) {
            videoPlayView.pausePlay();
            playIcon.setImageResource(R.mipmap.banner_video_play);
            
            //商品详情页首图视频播放时长
            UmStatUtil.Companion.reportProductVideoEvent("ProductVideoplay", playbackInfo.productId, sourcePath,
                    sourceSubPath, playbackInfo.duration, getPercentage(), playbackInfo.videoUrl,
                    "商品详情首图视频播放时长", sourceId);
        }
    }
    
    /**
     * 恢复播放
     */
    public void resumePlayback() {
        if (videoPlayView == null) {
            return;
        }
        // 外部通过onEvent(EventFinishLiveShot)回调"同步"过来了视频的状态(播放or停止)(播放时间)(静音or不静音)
        if (needsSync && playbackInfo != null) {
            // The flag is cleared first so one sync event is applied only once.
            needsSync = false;
            videoPlayView.setMute(playbackInfo.isMute);
            if (playbackInfo.autoPlay) { // 直播切到该视频的需自动播放
                playIcon.setVisibility(GONE);
                if (currentSecond == 0) {
                    // 从头开始播放
                    videoPlayView.setStartTime(playbackInfo.videoStartTime);
                    playVideo();
                    videoPlayView.setStartTime(0);
                    
                } else {
                    playIcon.setVisibility(GONE);
                    videoPlayView.resumePlay();
                    // Resumes the stream, then jumps to the time synced from the other page.
                    seekTo(playbackInfo.videoStartTime);
                }
            } else { // 直播未播放视频(或停止状态)，需显示播放图标
                playIcon.setVisibility(VISIBLE);
                if (currentSecond != 0) { // 已播放过的直接"增量"同步主动停止播放的进度
                    seekTo(playbackInfo.videoStartTime);
                }
            }
            return;
        }
        
        // The plain path resumes only a paused player that is not already playing.
        if (isPaused() && !videoPlayView.isPlaying()) {
            playIcon.setVisibility(GONE);
            videoPlayView.resumePlay();
        }
    }
    
    public void seekTo(float pos) {
        if (videoPlayView != null) {
            videoPlayView.seekTo(pos);
        }
    }
    
    /**
     * 开始播放视频
     */
    public void playVideo() {
        // Does nothing until setVideoInfo has supplied playbackInfo.
        if (playbackInfo != null && videoPlayView != null) {
            playIcon.setVisibility(GONE);
            videoPlayView.startPlay(playbackInfo.videoUrl);
        }
    }
    
    /**
     * 重置播放器
     */
    public void resetPlayer() {
        if (videoPlayView != null) {
            videoPlayView.stopPlay();
            // Zeroing currentSecond makes the next play click call playVideo rather than resume.
            currentSecond = 0;
            playIcon.setImageResource(R.mipmap.banner_video_play);
            playIcon.setVisibility(VISIBLE);
        }
    }
    
    @Override
    public void onFirstFrame() {
        // Each player callback is passed on only when setVideoInfo gave a listener.
        if (videoPlayListener != null) {
            videoPlayListener.onFirstFrame();
        }
    }
    
    @Override
    public void onLoading() {
        if (videoPlayListener != null) {
            videoPlayListener.onLoading();
        }
    }
    
    @Override
    public void onMuteChanged(boolean mute) {
        setMuteStateDrawable(mute);
        if (videoPlayListener != null) {
            videoPlayListener.onMuteChanged(mute);
        }
    }
    
    @Override
    public void onPlayBegin() {
        // 拖动进度后恢复播放时不再重复提示
        if (!seekJustEnded) {
            showTips();
            showCellularWarning();
        }
        // Cleared on every begin, so only the first begin after a seek is quiet.
        seekJustEnded = false;
        
        if (videoPlayListener != null) {
            videoPlayListener.onPlayBegin();
        }
    }
    
    @Override
    public void onNetDisconnect() {
        if (videoPlayListener != null) {
            videoPlayListener.onNetDisconnect();
        }
    }
    
    @Override
    public void onPlayEnd() {
        if (videoPlayListener != null) {
            videoPlayListener.onPlayEnd();
        }
    }
    
    @Override
    public void onProgress(int currentPosition, int size) {
        // Positions come in milliseconds and are truncated to whole seconds: 65400 ms gives 65.
        int second = currentPosition / 1000;
        currentSecond = second;
        
        // currentSecond is kept up to date during a drag, but the bar itself is left to the user.
        if (!seeking) {
            progressBar.setMax(size / 1000);
            progressBar.setProgress(second);
        }
        
        if (videoPlayListener != null) {
            videoPlayListener.onProgress(currentPosition, size);
        }
    }
    
    public int getCurrentPlayTime() {
        return currentSecond;
    }
    
    @SuppressLint("DefaultLocale")
    public String getPercentage() {
        if (videoPlayView != null) {
            return String.format("%.2f",
                    Float.valueOf(getCurrentPlayTime() / videoPlayView.getVideoDuration()));
        }
        return "0";
    }
    
    @Override
    public void onPrepared() {
        if (videoPlayListener != null) {
            videoPlayListener.onPrepared();
        }
    }
    
    /**
     * 设置提示文本的右边距
     */
    public void setTipsRightMargin(final int indicatorWidth) {
        // Applies only when the tip's layout params are margin params. For example, an indicator
        // 40 px wide at density 3 gives a right margin of 40 + 30 = 70 px.
        Optional.ofNullable(tipsView.getLayoutParams()).select(ViewGroup.MarginLayoutParams.class)
                .ifPresent(v -> v.rightMargin = indicatorWidth + DensityUtils.dpToPx(10f));
    }
    
    public boolean isMute() {
        return videoPlayView.isMute();
    }
    
    @Override
    protected void onAttachedToWindow() {
        // The event bus subscription and the player listener are bound to attachment, so a
        // detached view gets neither sync events nor player callbacks.
        super.onAttachedToWindow();
        EventBusUtils.register(this);
        videoPlayView.setVideoPlayListener(this);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
        videoPlayView.setVideoPlayListener(null);
    }
    
    /**
     * 静音、播放时间  这两个变量可能在需要同步
     */
    @Subscribe
    public void onEvent(EventFinishLiveShot eventBean) {
        // Only an event with the matching sync id is applied. The new state is stored here and
        // takes effect on the next resumePlayback. A time of 0 leads to onPrepared.
        if (playbackInfo != null && TextUtils.equals(eventBean.syncId, playbackInfo.videoSyncId)) {
            playbackInfo.isMute = eventBean.videoMuted;
            playbackInfo.videoStartTime = eventBean.videoTime;
            playbackInfo.autoPlay = eventBean.videoPlaying;
            needsSync = true;
            if (playbackInfo.videoStartTime == 0) {
                AppLogger.log("", "视频跨页面播放完毕，修正为初始状态");
                onPrepared();
            }
        }
    }
    
    /**
     * 播放器是否已暂停
     */
    public boolean isPaused() {
        return videoPlayView.isPaused();
    }
    
    /*** 播放器是否正处在播放过程中 */
    public boolean isVideoPlaying() {
        // A local copy is checked and used, so the null check and the call see the same player.
        PureVideoPlayView pureVideoPlayView = this.videoPlayView;
        return pureVideoPlayView != null && pureVideoPlayView.isPlaying();
    }
    
    /**
     * 设置上个来源页面
     *
     * @param sourcePath    来源页面
     * @param sourceSubPath 子模块区域
     * @param sid           埋点Id
     */
    public void setSourcePath(String sourcePath, String sourceSubPath, String sid) {
        // Stored for later; the like view only receives them on the next setVideoInfo or like
        // event.
        this.sourcePath = sourcePath;
        this.sourceSubPath = sourceSubPath;
        this.sourceId = sid;
    }
    
    /**
     * 设置数据和监听
     */
    public void setVideoInfo(final ProductInfoBean.VideoPlaybackInfo videoInfo,
                             final VideoPlayListener videoPlayListener) {
        // Replaces the data and listener and rebinds the like view at once with the current source
        // fields.
        playbackInfo = videoInfo;
        this.videoPlayListener = videoPlayListener;
        zanView.setVideoInfo(videoInfo, sourcePath, sourceSubPath, sourceId);
    }
    
    @Subscribe
    public void setZanInfo(ProductVideoZanEventBean bean) {
        // Ignores like events for other products; matching ones update the counts in playbackInfo
        // and rebind the like view.
        if (playbackInfo == null || !TextUtils.equals(bean.getProductId(), playbackInfo.productId)) {
            return;
        }
        playbackInfo.goodCount = bean.getGoodCount();
        playbackInfo.isGood = bean.getIsGood();
        
        zanView.setVideoInfo(playbackInfo, sourcePath, sourceSubPath, sourceId);
    }
}
