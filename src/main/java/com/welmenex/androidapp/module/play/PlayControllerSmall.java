/*
 * Inline player controls: inflates a bottom bar with play/pause, fullscreen and volume buttons, a
 * time display and a seek bar, plus a scrolling notice line. Button clicks are passed to the
 * vodController callbacks from the base class. The owning player sends state back through
 * updatePlayIcon, updateVoiceIcon, setFulscreenIcon and setTips. Whenever a scroll pass ends, the
 * notice starts again from the stored tips text.
 */
package com.welmenex.androidapp.module.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.play.view.TCPointSeekBar;
import com.ralsavex.welmenex.module.live.view.LiveScrollTextView;

/**
 * 小尺寸播放器控制界面
 */

public class PlayControllerSmall extends PlayControllerBase implements View.OnClickListener {
    private LinearLayout layoutBottom;
    private ImageView pauseButton;

    private ImageView fullscreenButton;
    /**
     * Last text passed to setTips, reused to restart the scroll after each pass; it is null until
     * setTips runs.
     */
    private String tips;
    private ImageView voiceButton;
    private LinearLayout noticeLayout;
    private LiveScrollTextView noticeContent;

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

    private void initViews() {
        // Inflates into this view itself, so every findViewById below searches the inflated bar,
        // and each lookup expects the layout to contain that id.
        layoutInflater.inflate(R.layout.play_controller_small, this);
        layoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
        layoutBottom.setOnClickListener(this);
        pauseButton = (ImageView) findViewById(R.id.iv_pause);
        // currentTimeText, durationText and seekBar are not declared here; they are assigned into
        // fields of the base class.
        currentTimeText = (TextView) findViewById(R.id.tv_current);
        durationText = (TextView) findViewById(R.id.tv_duration);
        seekBar = (TCPointSeekBar) findViewById(R.id.seekbar_progress);
        seekBar.setProgress(0);
        // The seek bar starts at 0 with a fixed range of 0 to 100, and its change listener is this
        // controller's inherited handler.
        seekBar.setMax(100);
        fullscreenButton = (ImageView) findViewById(R.id.iv_fullscreen);
        pauseButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        voiceButton = findViewById(R.id.iv_voice);
        voiceButton.setOnClickListener(this);

        noticeLayout = findViewById(R.id.notice_layout);
        noticeContent = findViewById(R.id.notice_content);
        // When a scroll pass ends, the text is reset to tips and scrolling starts again, so the
        // notice loops for as long as it is shown.
        noticeContent.setStopListener(new LiveScrollTextView.StopListener() {
            @Override
            public void onScrollFinished() {
                //说明走完了，跳到文本起始位置
                noticeContent.setText(tips);
                noticeContent.setStart();
            }
        });
    }

    @Override
    public void hideControls() {
        // GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
        layoutBottom.setVisibility(GONE);
    }

    @Override
    public void showControls() {
        layoutBottom.setVisibility(VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks on layoutBottom match no case. Because it has a listener, the bar is clickable
        // and takes the tap itself.
        switch (v.getId()) {
            case R.id.iv_fullscreen:
                vodController.onFullScreenClick();
                break;
            case R.id.iv_pause:
                togglePlay();
                break;
            case R.id.iv_voice:
                // 点击音量
                vodController.toggleMute();
                break;
        }
        // Runs after every click, including ids that matched no case, to report the click to the
        // analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * true shows the productinfo_play image and false shows the productinfo_pause image;
     * ProductinfoPlayer calls this from resume and pause.
     */
    public void updatePlayIcon(boolean playing) {
        if (playing) {
            pauseButton.setImageResource(R.mipmap.productinfo_play);
        } else {
            pauseButton.setImageResource(R.mipmap.productinfo_pause);
        }
    }


    /**
     * ProductinfoPlayer passes its muted flag, which is true while sound is on, so true shows the
     * open_voice image.
     */
    public void updateVoiceIcon(boolean openVoice) {
        if (openVoice) {
            voiceButton.setImageResource(R.mipmap.open_voice);
        } else {
            voiceButton.setImageResource(R.mipmap.voice_close);
        }
    }

    public void setFulscreenIcon(boolean isFullScreen) {
        if (isFullScreen) {
            fullscreenButton.setImageResource(R.mipmap.productinfo_unfullscreen);
        } else {
            fullscreenButton.setImageResource(R.mipmap.productinfo_fullscreen);
        }
    }

    /**
     * Stores the text before starting the scroll so later restarts reuse it, then shows the notice
     * row and scrolls from the beginning.
     */
    public void setTips(String tips) {
        this.tips = tips;
        noticeLayout.setVisibility(VISIBLE);
        noticeContent.setText(tips);
        noticeContent.setStart();
    }
}
