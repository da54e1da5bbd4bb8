/*
 * A self-hiding overlay with an icon and a progress bar that starts hidden and disappears a set
 * time after the last show() call. Callers set the icon and progress, then call show(). show()
 * cancels any pending hide and schedules a new one, so repeated calls keep the overlay visible.
 */
package com.welmenex.androidapp.module.live.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welmenex.androidapp.R;

public class TCVolumeBrightnessProgressLayout extends RelativeLayout {

    private static final String TAG = "SuperPlayerProgressLayout";

    private ImageView iconView;
    private ProgressBar progressBar;
    private HideRunnable hideTask;
    /**
     * Delay in milliseconds before the overlay hides; setDuration only affects later show() calls.
     */
    private int duration = 1000;

    public TCVolumeBrightnessProgressLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.video_volume_brightness_progress_layout, this);
        iconView = findViewById(R.id.iv_center);

        progressBar = findViewById(R.id.progress_pb_bar);

        // A single shared runnable, so removeCallbacks in show() can find and cancel the pending
        // hide.
        hideTask = new HideRunnable();

        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Without this removal, an earlier timer could hide the overlay before the newest delay
        // runs out.
        removeCallbacks(hideTask);
        postDelayed(hideTask, duration);
    }

    private class HideRunnable implements Runnable {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImageResource(int imageResource) {
        iconView.setImageResource(imageResource);
    }

    public void setProgress(int num) {
        progressBar.setProgress(num);
    }

    public TCVolumeBrightnessProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
}
