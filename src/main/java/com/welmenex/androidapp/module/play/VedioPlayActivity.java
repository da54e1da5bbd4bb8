/*
 * Plays one video full screen in a ProductinfoPlayer view, with the URL, tips text, start time,
 * end time and controller/pop flags taken from intent extras. A nonzero start time is stored in
 * UserSession before playback starts. onPause, onResume and onDestroy pause, resume and stop the
 * player. The on-screen back button and the exitFullScreen callback both finish with RESULT_OK and
 * the current play time under the start-time key, so the caller can continue from that point.
 * Reaching the end time, onRetry and the system back key all finish without setting a result.
 */
package com.welmenex.androidapp.module.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.dialog.DialogHelper;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.ralsavex.welmenex.module.live.floatwindow.FloatWindowManager;
import com.ralsavex.welmenex.module.live.play.LivePlayConfig;
import com.ralsavex.welmenex.module.live.play.playlist.LivePlayItem;

/**
 * description  视频播放容器Activity
 */
public class VedioPlayActivity extends Activity {
    /**
     * Vedio播放requstCode
     *
     */
    public static final int VEDIOPLAYACTIVITY_REQUEST_CODE = 29;
    /**
     * Key for the int end position that onProgress compares against; when absent it defaults to 0,
     * which turns the check off.
     */
    public static final String VEDIOPLAYACTIVITY_VEDIO_ENDTIME = "vedioactivity_vedio_endtime";
    /**
     * The same key carries the float start time in and the player's current time back out in the
     * result intent.
     */
    public static final String VEDIOPLAYACTIVITY_VEDIO_STARTTIME = "vedioactivity_vedio_starttime";
    /**
     * 视频播放地址
     */
    public static final String VEDIOPLAYACTIVITY_VEDIOURL = "vedioactivity_vediourl";
    /**
     * Both boolean extras default to false when absent.
     */
    public static final String VEDIOPLAYACTIVITY_IS_SHOWCONTROLLER = "vedioactivity_is_showcontroller";
    public static final String VEDIOPLAYACTIVITY_IS_POP = "vedioactivity_is_pop";
    public static final String VEDIOPLAYACTIVITY_TIPS = "vedioactivity_tips";
    private String vedioUrl;
    private float startTime;
    private int endTime;
    private ProductinfoPlayer player;
    private DialogHelper dialog;
    private ImageView backButton;
    private boolean showController;
    private boolean popMode;
    private String tips;

    /**
     * Finishes without setting a result, unlike the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_play);
        FloatWindowManager.getInstance().dismissFloat();
        // 播放期间保持屏幕常亮
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player field is assigned in initViews during onCreate, so it is set by the time
        // onDestroy runs.
        this.player.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.player.pause2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tips are applied again on every resume, including the first resume after onCreate, but
        // only when the extra was non-empty.
        this.player.resume();
        if (!TextUtils.isEmpty(this.tips)) {
            this.player.setTips(tips);
        }
    }

    @SensorsDataInstrumented
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    private void initViews() {
        dialog = DialogHelper.newInstanceWithListener(this, new DialogHelper.OnKeyBackListener() {
            @Override
            public void onBack() {
                VedioPlayActivity.this.finish();
            }
        });
        LivePlayConfig config = LivePlayConfig.getInstance();
        // Writes to the shared LivePlayConfig singleton, so the value stays for any other reader
        // after this activity closes.
        config.playMode = 1;
        player = findViewById(R.id.activity_vedio_play_vedioPlayerView);
        vedioUrl = getIntent().getStringExtra(VEDIOPLAYACTIVITY_VEDIOURL);
        tips = getIntent().getStringExtra(VEDIOPLAYACTIVITY_TIPS);
        startTime = getIntent().getFloatExtra(VEDIOPLAYACTIVITY_VEDIO_STARTTIME, 0.0f);
        endTime = getIntent().getIntExtra(VEDIOPLAYACTIVITY_VEDIO_ENDTIME, 0);
        showController = getIntent().getBooleanExtra(VEDIOPLAYACTIVITY_IS_SHOWCONTROLLER, false);
        popMode = getIntent().getBooleanExtra(VEDIOPLAYACTIVITY_IS_POP, false);
        // Only a nonzero start time is saved; exactly 0.0 leaves any stored value as it was.
        if (startTime != 0.0f) {
            UserSession.saveVideoStartTime(startTime);
        }
        player.setIsPop(popMode);
        player.setIsFullScreen(true);
        player.setIsShowController(showController);

        player.setVedioPlayCallback(new ProductinfoPlayer.VideoPlayCallback() {
            @Override
            public void netError() {
            }

            @Override
            public void onComplete() {
                // Shows the dialog when playback completes; pressing back in that dialog finishes
                // the activity through the listener set above.
                dialog.showDialogWithText("");
            }

            @Override
            public void onRetry() {
                player.stop();
                VedioPlayActivity.this.finish();
            }

            @Override
            public void begin() {
                dialog.dismissDialog();
            }

            @Override
            public void exitFullScreen() {
                Intent intent = new Intent();
                // Returns the current position so the caller can continue from it.
                intent.putExtra(VEDIOPLAYACTIVITY_VEDIO_STARTTIME, player.getCurrentTime());
                VedioPlayActivity.this.setResult(RESULT_OK, intent);
                VedioPlayActivity.this.finish();
            }

            @Override
            public void onProgress(int pos) {
                // For example, with endTime 30 a progress of 29 keeps playing, while 30 stops the
                // player and closes the activity; endTime 0 never stops.
                if (endTime > 0 && pos >= endTime) {
                    player.stop();
                    VedioPlayActivity.this.finish();
                }
            }
        });

        // The URL is wrapped in a LivePlayItem; if the extra is missing, url is null.
        LivePlayItem item = new LivePlayItem();
        item.url = vedioUrl;
        player.play(item);

        backButton = findViewById(R.id.activity_vedio_play_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent();
                // Same result as exitFullScreen: RESULT_OK with the current play time.
                intent1.putExtra(VEDIOPLAYACTIVITY_VEDIO_STARTTIME, player.getCurrentTime());
                VedioPlayActivity.this.setResult(RESULT_OK, intent1);
                VedioPlayActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
