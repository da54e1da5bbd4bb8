/*
 * Small playback controller that inflates a bottom bar with current-time and duration texts and a
 * seek bar. It fills the time, duration and seek-bar fields declared in PlayControllerBase, so the
 * base class's logic can use them. hideController and showController toggle only the bottom bar.
 */
package com.welmenex.androidapp.module.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.play.PlayControllerBase;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.play.view.TCPointSeekBar;

public class VideoControllerSmall extends PlayControllerBase implements View.OnClickListener {

    private LinearLayout bottomLayout;

    public VideoControllerSmall(Context context) {
        super(context);
        initView();
    }

    public VideoControllerSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoControllerSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated into this view, so its children become children of the controller
        // and findViewById can find them.
        layoutInflater.inflate(R.layout.video_controller_camera_small, this);
        bottomLayout = findViewById(R.id.layout_bottom);
        bottomLayout.setOnClickListener(this);
        currentTimeText = (TextView) findViewById(R.id.tv_current);
        durationText = (TextView) findViewById(R.id.tv_duration);
        seekBar = (TCPointSeekBar) findViewById(R.id.seekbar_progress);
        seekBar.setProgress(0);
        // The seek bar starts at 0 on a fixed range of 0 to 100.
        seekBar.setMax(100);
        // The controller registers itself, so seek-bar changes are handled by the listener methods
        // it inherits from PlayControllerBase.
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void hideController() {
        bottomLayout.setVisibility(GONE);
    }

    @Override
    public void showController() {
        bottomLayout.setVisibility(VISIBLE);
    }

    public void setPlaying(boolean playing) {

    }

    public void setSoundOn(boolean soundOn) {

    }

    public void setFulscreenIcon(boolean fulscreenIcon) {

    }

    public void setTips(String tips) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {

        }
        // Each click is passed to the analytics helper after the switch, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
