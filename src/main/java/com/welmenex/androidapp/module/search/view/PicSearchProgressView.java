/*
 * Shows a simulated progress percentage while a picture search runs, and calls a timeout action
 * when it reaches 100. setStarted makes the view visible at 10% and starts a main-thread handler
 * loop that updates the text and adds 1% every 100 ms, so the timeout fires about 9 seconds later.
 * setInactive and detaching from the window both stop the loop, and setInactive also hides the
 * view and resets the state.
 */
package com.welmenex.androidapp.module.search.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.databinding.ViewPicSearchProgressBinding;

import com.annimon.stream.Optional;

import java.text.MessageFormat;

import rx.functions.Action0;

/**
 * <p>图像搜索进度</p>
 */
public final class PicSearchProgressView extends FrameLayout {

    private static final int MAX_PROGRESS = 100;
    /**
     * Divided by MAX_PROGRESS to get the step delay: 10000 / 100 = 100 ms.
     */
    private static final int TIMEOUT_MS = 10 * 1000;
    private static final int PROGRESS_STEP = 1;
    private static final int MSG_PROGRESS = 100;
    private final ViewPicSearchProgressBinding binding;

    private int progress = 0;
    private boolean timedOut = false;

    @Nullable
    private Action0 timeoutAction;

    private void updateProgressText() {
        // At 100, the state is marked timed out, the error text is shown and the action runs if
        // present. This happens only once, because the loop stops posting at 100.
        if (progress >= MAX_PROGRESS) {
            setProgressState(MAX_PROGRESS, true);
            binding.stateText.setText("搜图异常，建议您返回重试");
            Optional.ofNullable(timeoutAction).ifPresent(Action0::call);
        } else {
            binding.stateText.setText(MessageFormat.format("正在努力为您搜图中...（{0}%）", progress));
        }
    }

    private void cancelTimeoutMessage() {
        progressHandler.removeMessages(MSG_PROGRESS);
    }

    private void setProgressState(int progress, boolean timedOut) {
        this.progress = progress;
        this.timedOut = timedOut;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    private final Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The text shows the value before the increment, so the first message shows 10%. Once
            // progress reaches 100, the next message triggers the timeout and no further messages
            // are posted.
            if (msg.what == MSG_PROGRESS) {
                updateProgressText();
                if (progress < MAX_PROGRESS) {
                    progress += PROGRESS_STEP;
                    progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS, (TIMEOUT_MS / MAX_PROGRESS));
                }
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes queued messages so neither the loop nor the timeout runs after the view leaves
        // the window.
        cancelTimeoutMessage();
    }

    public PicSearchProgressView(@NonNull Context context) {
        this(context, null);
    }

    public PicSearchProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicSearchProgressView(@NonNull Context context,
                                 @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewPicSearchProgressBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setInactive() {
        // Clears the action, removes queued messages and resets to 0 so that a later setStarted
        // begins fresh.
        timeoutAction = null;
        cancelTimeoutMessage();
        setProgressState(0, false);
        setVisibility(GONE);
    }

    public void setStarted(Action0 timeoutAction) {
        // Ignored while already visible, so a repeat call neither restarts the progress nor
        // replaces the action.
        if (!isShowing()) {
            setVisibility(VISIBLE);
            cancelTimeoutMessage();
            this.timeoutAction = timeoutAction;
            setProgressState(10, false);
            progressHandler.sendEmptyMessage(MSG_PROGRESS);
        }
    }

}
