/*
 * Scrolls one line of text leftward by speed pixels every 16 ms, using a Runnable that reposts
 * itself. setStart starts or restarts a run from just past the right edge. Once the offset reaches
 * the text's measured width, the view returns to rest and calls the stop listener once.
 */
package com.ralsavex.welmenex.module.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * The room notice: its text runs once from the right edge out to the left at speed px per frame,
 * then the stop listener is told.
 */
public class LiveScrollTextView extends AppCompatTextView {
    public interface StopListener {
        void onStop();
    }

    private static final long FRAME_MS = 16;
    private int speed = 1;
    private int offset;
    private StopListener stopListener;
    private final Runnable step = this::step;

    public LiveScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    public void setStopListener(StopListener listener) {
        stopListener = listener;
    }

    public void setText(List<String> texts) {
        setText(TextUtils.join("    ", texts));
    }

    public void setStart() {
        // Drops any pending tick, so a restart never runs two loops.
        removeCallbacks(step);
        // scrollTo with minus the width shows the text one full width to the right. Example: width
        // 300, text 500 px, speed 2; the offset climbs from -300 to 500 in 400 ticks, about 6.4 s.
        offset = -getWidth();
        scrollTo(offset, 0);
        postDelayed(step, FRAME_MS);
    }

    private void step() {
        offset += speed;
        if (offset >= getPaint().measureText(String.valueOf(getText()))) {
            scrollTo(0, 0);
            if (stopListener != null) {
                stopListener.onStop();
            }
            return;
        }
        scrollTo(offset, 0);
        postDelayed(step, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
