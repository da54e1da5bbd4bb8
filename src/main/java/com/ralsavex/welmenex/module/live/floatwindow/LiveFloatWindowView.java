/*
 * Plays a live stream inside the overlay view and turns touches into window positions, which it
 * passes to a FloatWindowCallback instead of moving itself. A tap without movement stops playback
 * and opens the room. A release after dragging slides the window to the nearer side edge, using a
 * Scroller driven from computeScroll. The close button forwards to close().
 */
package com.ralsavex.welmenex.module.live.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveFloatWindowBinding;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.LiveDeviceUtils;
import com.ralsavex.welmenex.module.live.utils.ThrottledClickListener;

public class LiveFloatWindowView extends LinearLayout {
    private final HblLiveViewLiveFloatWindowBinding binding;
    V2TXLivePlayer player;
    private final Scroller scroller;
    private final int screenWidth;
    /**
     * Latest pointer position in screen pixels, with Y minus the status bar. snapToEdge overwrites
     * these with the view's own screen origin.
     */
    private float touchRawX;
    private float touchRawY;
    String playUrl;
    /**
     * Pointer position at touch-down, compared with the latest position on release to tell a tap
     * from a drag.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Offset of the finger inside the view. It is subtracted when moving, so the window does not
     * jump to put its corner under the finger.
     */
    private float downLocalX;
    private float downLocalY;
    /**
     * Gap kept between the window and the left and right screen edges, both while dragging and
     * after snapping.
     */
    private final int edgeMargin;
    private final int statusBarHeight;
    private final int[] screenLocation = new int[2];

    FloatWindowCallback callback;

    public LiveFloatWindowView(Context context) {
        this(context, null);
    }

    public LiveFloatWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFloatWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        // The drag clamp uses this width from construction, while snapToEdge reads the width again
        // each time.
        screenWidth = LiveDeviceUtils.getAppScreenWidth();
        edgeMargin = DensityUtils.dpToPx(context, 5.0F);
        statusBarHeight = LiveDeviceUtils.getStatusBarHeight(context);

        binding = HblLiveViewLiveFloatWindowBinding.inflate(LayoutInflater.from(context), this, true);
        initView(context);

    }


    private void initView(Context context) {
        // One player per view instance, so it lasts as long as the manager keeps reusing the view.
        player = new V2TXLivePlayerImpl(context);
        player.setRenderView(binding.vCloudVideoView);
        player.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);

        // The throttled wrapper limits how often repeated taps on close go through.
        binding.ivClose.setOnClickListener(new ThrottledClickListener(v -> onCloseClicked(v)));


    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        if (callback != null) {
            callback.close();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void snapToEdge() {
        getLocationOnScreen(screenLocation);
        int screenW = LiveDeviceUtils.getAppScreenWidth();
        touchRawX = screenLocation[0];
        // The status bar height is subtracted to match the Y coordinate used during touch
        // handling.
        touchRawY = screenLocation[1] - statusBarHeight;

        float halfWidthRawX = (int) (touchRawX + getWidth() / 2f);

        int targetX;
        // Example with a 1080 px screen, a 270 px width and a 15 px margin: at x 300 the center
        // 435 is left of 540, so dx = −285 and the window ends at 15. At x 600 the center 735 is
        // on the right, so dx = 1080 − 600 − 270 − 15 = 195 and it ends at 795.
        if (halfWidthRawX < screenW / 2f) {
            targetX = -(int) touchRawX + edgeMargin;
        } else {
            targetX = (int) (screenW - touchRawX - getWidth() - edgeMargin);
        }

        // Only x moves (dy is 0), over 200 ms, starting from the current window origin.
        scroller.startScroll(
                (int) touchRawX,
                (int) touchRawY,
                targetX,
                0,
                200
        );
        invalidate();
    }

    private void moveWindowToTouch() {
        int targetX = (int) (touchRawX - downLocalX);
        int targetY = (int) (touchRawY - downLocalY);

        targetX = Math.max(edgeMargin, Math.min(targetX, screenWidth - getWidth() - edgeMargin));

        if (callback != null) {
            callback.onPositionChanged(targetX, targetY);
        }
    }

    @Override
    public void computeScroll() {
        // On each frame of the slide, the interpolated position goes to the callback, and
        // invalidate asks for another frame until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            float currentX = scroller.getCurrX();
            float currentY = scroller.getCurrY();

            if (callback != null) {
                callback.onPositionChanged((int) currentX, (int) currentY);
            }
            invalidate();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.stopPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlayback();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running slide so that the new drag takes over from where the window is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                downLocalX = event.getX();
                downLocalY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY() - statusBarHeight;

                touchRawX = event.getRawX();
                touchRawY = event.getRawY() - statusBarHeight;
                break;

            case MotionEvent.ACTION_MOVE:
                touchRawX = event.getRawX();
                touchRawY = event.getRawY() - statusBarHeight;

                moveWindowToTouch();
                break;

            case MotionEvent.ACTION_UP:
                // A tap needs the raw position to be exactly unchanged; any move with different
                // coordinates turns the release into a snap.
                if (downRawX == touchRawX && downRawY == touchRawY) {
                    player.stopPlay();
                    if (null != callback)
                        callback.onOpenRoom();
                } else {
                    snapToEdge();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                snapToEdge();
                break;
        }

        // Every event is consumed, including DOWN, so the view keeps getting the MOVE and UP
        // events of the gesture.
        return true;
    }

    /**
     * Playback starts at once. The manager calls this after attaching the view.
     */
    public void setData(FloatWindowCallback callback, String playUrl) {
        this.callback = callback;
        this.playUrl = playUrl;
        player.startPlay(playUrl);
    }

    public interface FloatWindowCallback {
        void close();

        void onPositionChanged(int x, int y);

        void onOpenRoom();
    }
}
