/*
 * A compact playback controller view that inflates its own layout and binds the current-time text,
 * duration text and point seek bar fields inherited from its base class. The seek bar reports its
 * changes back to this object. Only the bottom bar is shown or hidden. The voice, fullscreen,
 * play-state and tips hooks are accepted but do nothing here, and clicks are passed to the
 * analytics tracker.
 */
package com.welmenex.androidapp.module.camera.video;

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

public class PlayControllerSmall extends PlayControllerBase implements View.OnClickListener {


    private LinearLayout layoutBottom;

    public PlayControllerSmall(Context context) {
        super(context);
        initViews();
    }

    public PlayControllerSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlayControllerSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Each constructor calls this right after super, so the base class must already have set
     * layoutInflater by then or the inflate call fails.
     */
    private void initViews(){
        layoutInflater.inflate(R.layout.play_controller_camera_small, this);

        layoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
        layoutBottom.setOnClickListener(this);
        tvCurrent = (TextView) findViewById(R.id.tv_current);
        tvDuration = (TextView) findViewById(R.id.tv_duration);
        seekBar = (TCPointSeekBar) findViewById(R.id.seekbar_progress);
        // The seek bar starts at 0 on a fixed 0 to 100 scale, set before the listener is attached.
        seekBar.setProgress(0);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public void updateVoiceIcon(boolean openVoice){
    }

    public void setFulscreenIcon(boolean isFullScreen) {
    }

    public void updatePlayState(boolean isPlaying) {
    }

    public void setTips(String tips) {
    }

    /**
     * GONE rather than INVISIBLE, so the bottom bar also gives up its layout space while hidden.
     */
    @Override
    public void hideController() {
        layoutBottom.setVisibility(View.GONE);
    }

    @Override
    public void showController(){
        layoutBottom.setVisibility(View.VISIBLE);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Whatever the id, control falls through the switch and every click is reported to the
        // analytics tracker.
        switch (v.getId()){

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
