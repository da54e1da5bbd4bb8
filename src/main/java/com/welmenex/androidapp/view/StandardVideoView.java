/*
 * Wraps a video player view from the layout binding with a play/pause button, seek bar, mute
 * toggle, cover image and loading indicator, and keeps them in step with player callbacks. Users
 * start, pause and seek through the controls; the player reports back through the
 * VideoPlayListener methods, which update the started, ended and paused flags and the icons.
 * togglePlayback uses those flags to choose between starting from the URL and resuming. The play
 * button hides itself 3 seconds after most shows, through a main-thread handler. The view listens
 * to the player only while attached, and setVideo has to supply a URL before playback can start.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewStandardVideoBinding;
import com.welmenex.androidapp.module.play.VideoPlayListener;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.ToastUtils;
import com.ralsavex.welmenex.module.logger.AppLogger;

public final class StandardVideoView extends FrameLayout implements VideoPlayListener {
    private final ViewStandardVideoBinding binding;
    private String videoUrl;

    /**
     * started is set by onPlayBegin and cleared by stopPlayback and onNetDisconnect; ended is set
     * by onPlayEnd. Together they decide whether togglePlayback starts or resumes.
     */
    private boolean started = false;
    private boolean ended = false;
    /**
     * Set only by a pause from the play button and cleared on begin, end and disconnect; isPaused
     * exposes it.
     */
    private boolean paused = false;

    public boolean isPaused() {
        return paused;
    }

    /**
     * True while the user drags the seek bar, so onProgress does not move the thumb under the
     * finger.
     */
    private boolean seeking = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared runnable, so removeCallbacks can cancel whichever auto-hide is pending.
     */
    private final Runnable hideControlsRunnable = () -> hideControls();

    public StandardVideoView(@NonNull Context context) {
        this(context, null);
    }

    public StandardVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewStandardVideoBinding.inflate(LayoutInflater.from(context), this, true);
        initListeners();
    }

    private void initListeners() {
        // Starts muted with the mute button visible; setMute updates the icon and the player
        // together.
        setMute(true);
        setShowMute(true);

        binding.videoView.setEnableHWAcceleration(false);
        binding.videoView.setOnClickListener(this::onContainerClick);
        binding.play.setOnClickListener(this::onPlayButtonClick);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags show the thumb and restart the 3 second hide timer; progress set
                // by onProgress does neither.
                if (fromUser) {
                    setSeekBarThumbState(true);
                    setControlsVisible(true, true);
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                setControlsVisible(true, true);
            }
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                setSeekBarThumbState(false);
                // Progress is in the seek bar's units, which onProgress sets as the player's
                // values divided by 1000.
                seekTo(seekBar.getProgress());
            }
        });
        // The icon is not changed here; it follows onMuteChanged from the player.
        binding.mute.setOnClickListener(new DebouncedClickListener(this::onMuteButtonClick));
    }

    private void onContainerClick(View v) {
        // next is true when the play button is hidden. While playing, a tap toggles the button,
        // with auto-hide when shown; while not playing, a tap only shows it, so a visible button
        // stays.
        boolean next = binding.play.getVisibility() != VISIBLE;
        boolean isPlaying = isPlaying();
        if (isPlaying) {
            setControlsVisible(next, next);
        } else if (next) {
            setControlsVisible(true, true);
        }
    }

    private void onPlayButtonClick(View v) {
        if (isPlaying()) {
            // paused is set only here, not in pausePlayback, so it marks pauses made from the
            // button.
            paused = true;
            pausePlayback();
        } else {  // 视频未播放的情况
            togglePlayback();
        }
    }


    private void onMuteButtonClick(View v) {
        binding.videoView.toggleMute();
    }

    public void pausePlayback() {
        // Does nothing unless playing; shows the play icon and keeps the button visible without
        // auto-hide.
        if (!isPlaying()) return;
        binding.videoView.pausePlay();
        setVideoPlayState(true);
        setControlsVisible(true, false);
    }

    public void resumePlayback() {
        // Does nothing while playing; shows the pause icon and hides the button again after 3
        // seconds.
        if (isPlaying()) return;
        binding.videoView.resumePlay();
        setVideoPlayState(false);
        setControlsVisible(true, true);
    }


    public void seekTo(float progress) {
        binding.videoView.seekTo(progress);
    }

    public void stopPlayback() {
        if (!isPlaying() && !started) return;
        // Clearing started makes the next togglePlayback start from the URL instead of resuming.
        // Because of the early return, a video that was never started keeps its flags.
        started = false;
        ended = false;

        binding.videoView.stopPlay();
        setVideoPlayState(true);
        setControlsVisible(true, false);
    }

    @Override
    public void onFirstFrame() { }

    @Override
    public void onNetDisconnect() {
        ToastUtils.showErrorToast("播放失败，请检查网络链接");
        // Resets to not started so the next togglePlayback starts again from the URL, and leaves
        // the play button visible.
        started = false;
        paused = false;
        setLoadingState(false);
        setVideoPlayState(true);
        setControlsVisible(true, false);
    }

    @Override
    public void onPrepared() { }

    @Override
    public void onMuteChanged(boolean mute) {
        setMuteState(mute);
    }

    @Override
    public void onPlayBegin() {
        AppLogger.log("", "onVideoPlayBegin()");

        // Playback has begun: the cover and loading layout go away, and the pause icon shows with
        // auto-hide.
        started = true;
        ended = false;
        paused = false;

        setLoadingState(false);
        setVideoPlayState(false);
        setCoverVisible(false);
        setSeekBarThumbState(false);
        setControlsVisible(true, true);
    }
    @Override
    public void onLoading() {
        AppLogger.logFormat("", "onVideoLoading(): {0}", isPlaying());

    }
    @Override
    public void onProgress(int progress, int duration) {
        if (!seeking) {
            // Both values are divided by 1000, so millisecond input of 65400 of 180000 gives 65 of
            // 180; updates are skipped while seeking.
            binding.seekbar.setMax(duration / 1000);
            binding.seekbar.setProgress(progress / 1000);
        }
    }

    @Override
    public void onPlayEnd() {
        AppLogger.log("", "onVideoPlayEnd()");

        // Cancels a pending hide so the play button stays visible at the end; ended makes the next
        // togglePlayback start over.
        handler.removeCallbacks(hideControlsRunnable);
        ended = true;
        paused = false;

        setVideoPlayState(true);
        setControlsVisible(true, false);
        setLoadingState(false);
        setCoverVisible(true);
    }

    public void startPlayback() {
        // Needs a URL from setVideo; an empty one shows a toast and leaves the state unchanged.
        if (isPlaying()) return;

        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showShortToast("播放地址无效");
            return;
        }

        // Loading stays visible and the play button hidden until onPlayBegin, onPlayEnd or
        // onNetDisconnect changes them.
        setLoadingState(true);
        binding.videoView.startPlay(videoUrl);
        setControlsVisible(false, false);
    }

    public void togglePlayback() {
        if (isPlaying()) return;
        // Not yet started, or finished: start from the URL. Otherwise the video was started and
        // not finished, so it resumes.
        if (ended || !started) {  // 未开始播放，或播放完成要重新开始
            startPlayback();
        } else {
            resumePlayback();
        }
    }

    public boolean isPlaying() {
        return binding.videoView.isPlaying();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The player reports to this view only while attached.
        binding.videoView.setVideoPlayListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        binding.videoView.setVideoPlayListener(null);
        // Detaching also stops playback, subject to stopPlayback's early return.
        stopPlayback();
    }

    private void setCoverVisible(final boolean visible) {
        binding.coverLayout.setVisibility(visible ? VISIBLE : GONE);
        binding.cover.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setLoadingState(boolean robbing) {
        binding.loadingLayout.setVisibility(robbing ? VISIBLE : GONE);
    }

    private void setMuteState(boolean muted) {
        binding.mute.setImageResource(muted ? R.mipmap.ic_standard_mute : R.mipmap.ic_standard_not_mute);
    }

    private void setSeekBarThumbState(boolean show) {
        if (show) {
            binding.seekbar.setThumb(ContextCompat.getDrawable(getContext(), R.drawable.shape_standard_video_seekbar_thumb));
        } else {
            binding.seekbar.setThumb(null);
        }
    }

    /**
     * The flag names the state being shown: true shows the play icon, false the pause icon.
     */
    private void setVideoPlayState(boolean paused) {
        binding.play.setImageResource(paused ? R.mipmap.ic_standard_video_play : R.mipmap.ic_standard_video_pause);
    }

    private void hideControls() {
        setControlsVisible(false, false);
    }

    /**
     * @param visible 是否展示播放按钮
     * @param hideControl 一定时间后是否隐藏播放按钮
     */
    private void setControlsVisible(boolean visible, boolean hideControl) {
        // Any pending hide is removed first, so at most one is queued; with visible and
        // hideControl both true, the button hides after 3000 ms.
        handler.removeCallbacks(hideControlsRunnable);
        binding.play.setVisibility(visible ? VISIBLE : GONE);
        if (visible && hideControl) {
            handler.postDelayed(hideControlsRunnable, 3_000L);
        }
    }

    public void setMute(boolean mute) {
        this.setMuteState(mute);
        this.binding.videoView.setMute(mute);
    }

    public void setShowMute(boolean show) {
        binding.mute.setVisibility(show ? VISIBLE : GONE);
    }


    /**
     * Stores the URL without playing it; the cover is shown only when coverImg is non-empty.
     */
    public void setVideo(String coverImg, String url) {
        this.videoUrl = url;
        ImageLoader.getEngine().loadUrlImage(binding.cover, coverImg, 0, 0, null);
        setCoverVisible(!TextUtils.isEmpty(coverImg));
    }
}
