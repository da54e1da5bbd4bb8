/*
 * Shows a live stream in a small draggable view and turns touch gestures into position reports for
 * its owner. The constructor inflates the layout and binds a V2TXLivePlayer to its video view, and
 * setData stores the callback and starts playback of the given url. While dragging, onTouchEvent
 * subtracts the grab offset from the raw touch point to get the window's new top-left point and
 * passes it on through FloatWindowCallback. On release or cancel, a Scroller carries the window
 * toward the nearer side, and computeScroll forwards each animated point through the same
 * callback. A release with no movement counts as a tap: playback stops and onPlayClick is called.
 */
package com.welmenex.androidapp.module.live.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.welmenex.androidapp.databinding.ViewLiveFloatWindowBinding;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

public class FloatWindowView extends LinearLayout {
    private final ViewLiveFloatWindowBinding binding;
    private final Scroller scroller;
    private final int statusBarHeight;
    /**
     * Reused for each getLocationOnScreen call, so settling allocates no array.
     */
    private final int[] location = new int[2];
    /**
     * Read once at construction and used for the drag clamp, while settleToEdge reads the screen
     * width again each time.
     */
    private final int screenWidth = ScreenUtils.getScreenWidth();
    /**
     * Gap in pixels kept between the window and the left or right screen edge, both while dragging
     * and after settling.
     */
    private final int edgeMargin = DensityUtils.dp2px(5.0F);

    V2TXLivePlayer player;
    String url;
    /**
     * Stays null until setData, and every use checks it first, so touches before then report
     * nothing.
     */
    FloatWindowCallback callback;

    public FloatWindowView(Context context) {
        this(context, null);
    }

    public FloatWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        statusBarHeight = ScreenUtils.getStatusBarHeight();
        // Attaches the inflated layout to this view; initView needs binding.videoView, so it must
        // run after this.
        binding = ViewLiveFloatWindowBinding.inflate(LayoutInflater.from(context), this, true);
        initView(context);
    }

    private void initView(Context context) {
        player = new V2TXLivePlayerImpl(context);
        player.setRenderView(binding.videoView);
        player.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
        binding.closeIcon.setOnClickListener(new DebouncedClickListener(this::onCloseClick));
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        if (callback != null) {
            callback.close();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * downX and downY are the touch point inside the view at ACTION_DOWN, which is the grab
     * offset; the raw and touch fields are screen coordinates with the status bar height removed.
     */
    private float downX;
    private float downY;
    private float downRawX;
    private float downRawY;
    private float touchX;
    private float touchY;

    // Animates the window to the nearer horizontal screen edge.
    private void settleToEdge() {
        getLocationOnScreen(location);
        int width = ScreenUtils.getScreenWidth();
        touchX = location[0];
        touchY = location[1] - statusBarHeight;

        // Example: a 1080 px screen, a 300 px view with its left edge at 600, and a 15 px margin
        // give a centre of 750, which is past 540, so dx = 1080 - 600 - 300 - 15 = 165 and the
        // window ends at x 765; a centre in the left half gives dx = 15 - touchX and ends at x 15.
        int centerX = (int) (touchX + getWidth() / 2f);
        int dx;
        if (centerX < width / 2f) {
            dx = (int) -touchX + edgeMargin;
        } else {
            dx = (int) (width - touchX - getWidth() - edgeMargin);
        }
        // Only x animates (dy is 0), over 200 ms from the current top-left; invalidate leads to
        // computeScroll, which reports each step.
        scroller.startScroll((int) touchX, (int) touchY, dx, 0, 200);
        invalidate();
    }

    /**
     * Example: a raw touch x of 500 with downX 40 gives a left edge of 460. Only x is clamped, to
     * between edgeMargin and screenWidth - width - edgeMargin, and y is passed on unclamped.
     */
    private void updatePosition() {
        int offsetX = (int) (touchX - downX);
        int offsetY = (int) (touchY - downY);
        offsetX = Math.max(edgeMargin, Math.min(offsetX, screenWidth - getWidth() - edgeMargin));
        if (callback != null) {
            callback.onPositionChanged(offsetX, offsetY);
        }
    }

    @Override
    public void computeScroll() {
        // Returns false once the 200 ms run ends or after abortAnimation, which ends the chain of
        // redraws.
        if (scroller.computeScrollOffset()) {
            float x = scroller.getCurrX();
            float y = scroller.getCurrY();
            if (callback != null) {
                callback.onPositionChanged((int) x, (int) y);
            }
            // Asks for the next redraw, which brings the next step until the scroller finishes.
            invalidate();
        }
    }

    public void stopPlayer() {
        if (player != null) {
            player.stopPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlayer();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settle animation, so the animation does not keep reporting
                // positions against the drag.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY() - statusBarHeight;

                // touchX and touchY start equal to the down values, so the tap test on ACTION_UP
                // holds until a move changes them.
                touchX = event.getRawX();
                touchY = event.getRawY() - statusBarHeight;
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getRawX();
                touchY = event.getRawY() - statusBarHeight;
                updatePosition();
                break;
            // A cancelled gesture always settles and is never treated as a tap.
            case MotionEvent.ACTION_CANCEL:
                settleToEdge();
                break;
            case MotionEvent.ACTION_UP:
                // A release without any movement counts as a tap.
                if (downRawX == touchX && downRawY == touchY) {
                    // The comparison is exact on float coordinates, so any ACTION_MOVE that
                    // changes the raw point turns the release into a drag.
                    player.stopPlay();
                    if (callback != null) {
                        callback.onPlayClick();
                    }
                } else {
                    settleToEdge();
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    /**
     * Playback of url starts at once, and the callback receives nothing until this has been
     * called.
     */
    public void setData(FloatWindowCallback callback, String url) {
        this.callback = callback;
        this.url = url;
        player.startPlay(url);
    }

    /**
     * onPositionChanged gets the top-left point in pixels, measured from below the status bar,
     * during drags and at each settle step; onPlayClick follows a tap and close follows the close
     * icon.
     */
    public interface FloatWindowCallback {
        void onPositionChanged(int offsetX, int offsetY);

        void onPlayClick();

        void close();
    }
}
