/*
 * Wraps a video player with a play/pause button, mute toggle, preview image, a thin progress bar
 * that swaps with a seek bar, a loading indicator, a scrolling tips line and a like widget. Taps
 * drive playback through playOrResume and pause, and the player reports back through the
 * VideoPlayListener callbacks, which are connected only while the view is attached. The playing
 * and paused flags track whether playback has begun and whether it has run to the end, and
 * playOrResume uses them to choose between starting and resuming. A main-looper Handler hides the
 * controls after a delay, and EventBus delivers like-state updates that are matched by product id.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductVideoZanEventBean;
import com.welmenex.androidapp.module.play.PureVideoPlayView;
import com.welmenex.androidapp.module.play.VideoPlayListener;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.view.textview.MarqueeTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.welmenex.androidapp.utils.TimeFormatUtils;

import org.greenrobot.eventbus.Subscribe;

import com.annimon.stream.Optional;

/**
 * 商品图片详情页 播放控件
 */
public final class ProductPictureDetailVideoPlayView extends RelativeLayout implements VideoPlayListener {

    /**
     * Set only by setVideoInfo with a non-null argument and supplies the URL, tips and like data;
     * while it is null, startPlayback shows loading but starts no video.
     */
    ProductInfoBean.VideoPlaybackInfo videoInfo;
    PureVideoPlayView videoPlayView;
    ImageView playButton;
    ImageView voiceView;
    private ImageView previewImage;
    ProgressBar progressBar;
    View seekbarLayout;
    SeekBar seekBar;
    TextView progressText;
    TextView durationText;
    ViewVideoZan videoZan;
    private View loadingView;
    /**
     * True from onPlayBegin until stopPlayback or onNetDisconnect; when false, playOrResume starts
     * fresh instead of resuming.
     */
    private boolean playing = false;
    /**
     * Set by onPlayEnd once the video finishes, so the next playOrResume restarts through
     * startPlayback rather than calling resume.
     */
    private boolean paused = false;
    /**
     * True while the user drags the seek bar, so onProgress does not move the thumb under the
     * finger.
     */
    private boolean seeking = false;
    /**
     * Raised when a drag is released and cleared by the next onPlayBegin, so the tips are not
     * shown again after a seek.
     */
    private boolean seekPending = false;

    /**
     * The Runnables below are kept as fields so removeCallbacks can cancel exactly these queued
     * tasks on this main-thread handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable hideControlsTask = this::hidePlayButton;
    private final Runnable hideSeekBarTask = this::hideSeekBar;
    /**
     * Posted by onLoading as a 500 ms fallback that marks playback as begun; cancelled when the
     * real onPlayBegin arrives or the network drops.
     */
    private final Runnable delayedPlayTask = this::onPlayBegin;
    private MarqueeTextView tipsView;
    private String sourcePath;
    private String sourceSubPath;
    private String sourceId;

    public ProductPictureDetailVideoPlayView(Context context) {
        super(context);
        initView(context);
    }

    public ProductPictureDetailVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProductPictureDetailVideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void hidePlayButton() {
        playButton.setVisibility(View.GONE);
    }

    private void hideSeekBar() {
        setSeekBarState(false);
    }

    private void startTipsMarquee() {
        tipsView.setAutoMarquee(true);
        tipsView.setText(videoInfo.tips);
    }

    /**
     * Each call restarts the 3000 ms hide timer, so repeated touches keep the controls on screen
     * longer.
     */
    private void showControls() {
        playButton.setVisibility(View.VISIBLE);
        setSeekBarState(true);
        scheduleHide(3000);
    }

    /**
     * Places the tips above a vertically centred band 1.12 times the screen width tall, then 35 dp
     * higher. For a 1080x2340 screen at 3x density: sw = 1209, (2340 - 1209) / 2 = 565, minus 105
     * gives a top margin of 460.
     */
    private void showTips() {
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.tips)) {
            tipsView.setVisibility(GONE);
            return;
        }

        tipsView.setVisibility(VISIBLE);
        tipsView.setText(videoInfo.tips);
        int offset = DensityUtils.dpToPx(35);
        int sw = ScreenUtils.getScreenWidth();
        sw = (int) (sw * 1.12f);
        int sh = ScreenUtils.getScreenHeight();
        int top = (int) ((sh - sw) / 2f) - offset;
        Optional.ofNullable(tipsView.getLayoutParams())
                .select(ViewGroup.MarginLayoutParams.class)
                .ifPresent(lp -> lp.topMargin = top);
        // Marquee is turned off and the text reset first, so the tip shows still for one second
        // before startTipsMarquee makes it scroll.
        tipsView.setAutoMarquee(false);
        tipsView.setText(videoInfo.tips);
        tipsView.postDelayed(this::startTipsMarquee, 1000);
    }

    private void onBackClick() {
        Optional.ofNullable(getContext()).select(Activity.class).ifPresent(this::pressBack);
    }

    /**
     * Removing before posting keeps at most one pair of hide tasks queued; a delay of 0 hides on
     * the next loop pass.
     */
    private void scheduleHide(final long delayTime) {
        handler.removeCallbacks(hideControlsTask);
        handler.removeCallbacks(hideSeekBarTask);
        handler.postDelayed(hideControlsTask, delayTime);
        handler.postDelayed(hideSeekBarTask, delayTime);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView(Context context) {
        inflate(context, R.layout.view_product_picture_detail_video_view, this);
        videoPlayView = findViewById(R.id.pureVideoPlayView);
        voiceView = findViewById(R.id.voiceView);
        videoZan = findViewById(R.id.videoZan);
        playButton = findViewById(R.id.videoPlay);
        previewImage = findViewById(R.id.previewImage);
        progressBar = findViewById(R.id.progressBar);
        seekbarLayout = findViewById(R.id.seekbarLayout);
        loadingView = findViewById(R.id.loadingView);
        tipsView = findViewById(R.id.tvVideoTips);

        seekBar = findViewById(R.id.seekbar);
        progressText = findViewById(R.id.progress);
        durationText = findViewById(R.id.duration);
        // Player and icon both start muted; later icon changes arrive through onMuteChanged.
        setMuteStateDrawable(true);
        videoPlayView.setMute(true);
        videoPlayView.setEnableHWAcceleration(false);

        videoPlayView.setOnClickListener(this::onVideoClick);
        playButton.setOnClickListener(this::onPlayButtonClick);
        previewImage.setOnClickListener(this::onPreviewClick);
        voiceView.setOnClickListener(this::onVoiceClick);

    }

    /**
     * Answers false when the context is not an Activity, so pause still updates its UI in that
     * case.
     */
    private boolean isActivityFinishing() {
        return Optional.ofNullable(getContext())
                .select(Activity.class)
                .mapToBoolean(Activity::isFinishing)
                .orElse(false);
    }


    private void setLoadingState(final boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setMuteStateDrawable(final boolean mute) {
        voiceView.setImageResource(mute ? R.mipmap.banner_voice_close : R.mipmap.banner_voice_open);
    }

    /**
     * The expanded state swaps the thin bar for the seek bar and raises the voice button from 42
     * dp to 66 dp so it sits above it; the margin is written into the existing LayoutParams
     * object.
     */
    private void setSeekBarState(final boolean show) {
        int bottomMargin;
        if (show) {
            progressBar.setVisibility(View.GONE);
            seekbarLayout.setVisibility(View.VISIBLE);
            bottomMargin = DensityUtils.dpToPx(66);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            seekbarLayout.setVisibility(View.GONE);
            bottomMargin = DensityUtils.dpToPx(42);

        }
        RelativeLayout.LayoutParams params = (LayoutParams) voiceView.getLayoutParams();
        params.bottomMargin = bottomMargin;
    }

    private void pressBack(Activity ac) {
        ac.onBackPressed();
        stopPlayback();
    }

    @SensorsDataInstrumented
    private void onVoiceClick(View v) {
        // The icon is not changed here; the player reports the new state through onMuteChanged.
        videoPlayView.toggleMute();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onVideoClick(View v) {
        // A visible play button means the controls are shown, so a tap hides them at once;
        // otherwise it shows them for three seconds.
        if (playButton.getVisibility() == View.VISIBLE) {
            scheduleHide(0);
        } else {
            showControls();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPlayButtonClick(View v) {
        // Decides from the player's actual state rather than from the local flags.
        if (videoPlayView.isPlaying()) {
            pause();
        } else {
            playOrResume();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPreviewClick(View v) {
        onBackClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Once the activity is finishing, only the player is paused. Otherwise only the play-button
     * hide task is cancelled, so the seek bar still hides but the play icon stays as the way to
     * resume.
     */
    public void pause() {
        if (!isPlaying()) {
            return;
        }
        videoPlayView.pausePlay();
        if (isActivityFinishing()) {
            return;
        }
        handler.removeCallbacks(hideControlsTask);
        playButton.setImageResource(R.mipmap.banner_video_play);

        playButton.setVisibility(View.VISIBLE);

    }

    public void resume() {
        if (isPlaying()) {
            return;
        }
        videoPlayView.resumePlay();
        scheduleHide(0);
    }

    public void seekTo(float position) {
        videoPlayView.seekTo(position);
    }

    /**
     * Already playing does nothing; never begun or already ended starts from the start time;
     * started and then paused resumes.
     */
    public void playOrResume() {
        if (isPlaying()) {
            return;
        }
        if (paused || !playing) {
            startPlayback();
        } else {
            resume();
        }
    }

    /**
     * Shows loading, hides the controls and installs a fresh seek listener on every call.
     */
    public void startPlayback() {
        if (isPlaying()) {
            return;
        }
        setLoadingState(true);
        scheduleHide(0);
        if (videoInfo != null) {
            videoPlayView.startPlay(videoInfo.videoUrl);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user show the controls; the setProgress calls from onProgress
                // do not.
                if (fromUser) {
                    showControls();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                showControls();
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // seekPending is raised before seekTo so that the onPlayBegin which follows skips
                // the tips; the target is the seek bar progress, in the whole seconds that
                // onProgress sets.
                seeking = false;
                showControls();
                seekPending = true;
                videoPlayView.seekTo(seekBar.getProgress());
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    /**
     * Clearing both flags makes the next playOrResume go through startPlayback.
     */
    public void stopPlayback() {
        if (!isPlaying()) {
            return;
        }
        playing = false;
        paused = false;
        videoPlayView.stopPlay();
    }

    @Override
    public void onFirstFrame() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onNetDisconnect() {
        ToastUtils.showLongToast("播放失败，请检查网络链接");
        // Cancels the loading fallback so it cannot mark the video as playing after the failure,
        // then shows the play icon for a retry.
        handler.removeCallbacks(delayedPlayTask);
        playing = false;
        setLoadingState(false);
        playButton.setImageResource(R.mipmap.banner_video_play);
        playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMuteChanged(boolean mute) {
        setMuteStateDrawable(mute);
    }

    @Override
    public void onPlayBegin() {

        // May be run by the player or by delayedPlayTask; removing the task makes the fallback run
        // no more than once per load.
        handler.removeCallbacks(delayedPlayTask);
        playing = true;
        paused = false;
        setLoadingState(false);
        voiceView.setVisibility(View.VISIBLE);
        videoZan.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.mipmap.banner_video_pause);
        hidePreview();
        // Tips are shown when playback starts but not when it restarts after a seek.
        if (!seekPending) {
            showTips();
        }
        seekPending = false;
    }

    @Override
    public void onLoading() {
        // Every loading report queues another fallback; a single removeCallbacks in onPlayBegin
        // clears all queued copies.
        handler.postDelayed(delayedPlayTask, 500);
    }

    @Override
    public void onProgress(int currentPosition, int duration) {
        // Milliseconds are cut to whole seconds for both bars, so 65432 ms becomes 65, and the
        // labels format 65000 ms.
        currentPosition = currentPosition / 1000;
        duration = duration / 1000;
        progressBar.setProgress(currentPosition);
        progressBar.setMax(duration);
        if (!seeking) {
            seekBar.setProgress(currentPosition);
            seekBar.setMax(duration);
        }
        progressText.setText(TimeFormatUtils.formatDuration(currentPosition * 1000L));
        durationText.setText(TimeFormatUtils.formatDuration(duration * 1000L));
    }

    /**
     * Whole seconds played, taken from the thin progress bar.
     */
    public float getProgress() {
        return progressBar.getProgress();
    }

    @Override
    public void onPlayEnd() {

        // Resetting the start time to 0 makes the next startPlayback begin from the top;
        // cancelling the hide task keeps the play icon shown over the preview.
        paused = true;
        setStartTime(0.0f);
        previewImage.setVisibility(View.VISIBLE);

        handler.removeCallbacks(hideControlsTask);
        playButton.setImageResource(R.mipmap.banner_video_play);
        playButton.setVisibility(View.VISIBLE);
    }

    public void hidePreview() {
        previewImage.setVisibility(View.GONE);
    }

    /**
     * EventBus and player callbacks are tied to attachment and undone in onDetachedFromWindow.
     */
    @Override
    protected void onAttachedToWindow() {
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

    public boolean isPaused() {
        return paused;
    }

    public boolean isMute() {
        return videoPlayView.isMute();
    }

    public boolean isPlaying() {
        return videoPlayView.isPlaying();
    }

    public void setMute(final boolean mute) {
        videoPlayView.setMute(mute);
    }

    public void setPreviewImage(final String url) {
        GlideImageLoader.loadSizedImage(getContext(), previewImage, url);
    }

    public void setStartTime(float startTime) {
        videoPlayView.setStartTime(startTime);
    }

    /**
     * Source values are stored even when videoInfo is null; a null videoInfo leaves the previous
     * one in place.
     */
    public void setVideoInfo(ProductInfoBean.VideoPlaybackInfo videoInfo, String sourcePath, String sourceSubPath, String sourceId) {
        this.sourcePath=sourcePath;
        this.sourceSubPath=sourceSubPath;
        this.sourceId=sourceId;
        if (videoInfo == null) {
            return;
        }
        this.videoInfo = videoInfo;
        videoZan.setVideoInfo(videoInfo,sourcePath,sourceSubPath,sourceId);
    }

    /**
     * Updates like count and state in place, but only for the product currently shown, then
     * refreshes the like widget.
     */
    @Subscribe
    public void setZanInfo(ProductVideoZanEventBean zanEventBean){
        if (videoInfo!=null&& TextUtils.equals(zanEventBean.getProductId(), videoInfo.productId)){
            videoInfo.goodCount=zanEventBean.getGoodCount();
            videoInfo.isGood=zanEventBean.getIsGood();
            videoZan.setVideoInfo(videoInfo,sourcePath,sourceSubPath,sourceId);
        }
    }
}
