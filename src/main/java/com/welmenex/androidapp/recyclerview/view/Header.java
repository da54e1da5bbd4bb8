/*
 * Pull-to-refresh header that changes its prompt text as the pull crosses a height threshold and
 * drives an animation on its arrow image. onPullProgress compares the offset with headerHeight and
 * updates canRelease. onRefresh picks one of two loading texts according to recommend and starts
 * the arrow's animatable. onLoadComplete and onReset stop that animation and set a finished or
 * initial prompt. Child views are bound in onFinishInflate, so every callback expects the view to
 * have been inflated from a layout with those ids.
 */
package com.welmenex.androidapp.recyclerview.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.recyclerview.swipetoloadlayout.IndicatorView;
import com.welmenex.androidapp.recyclerview.swipetoloadlayout.RefreshListener;
import com.facebook.drawee.view.SimpleDraweeView;

public class Header extends FrameLayout implements IndicatorView, RefreshListener {
    Context context;
    TextView infoText;
    TextView timeText;
    SimpleDraweeView arrowView;

    Animation rotateUpAnim;
    Animation rotateDownAnim;
    /**
     * Threshold in pixels, read from resources at construction; a pull deeper than this switches
     * to the release prompt.
     */
    int headerHeight = getResources().getDimensionPixelOffset(R.dimen.header_height);

    /**
     * True while the last reported pull went past headerHeight; it is cleared when the offset
     * drops back or loading completes.
     */
    boolean canRelease;
    private boolean recommend = false;

    public Header(Context context) {
        this(context, null);
    }

    public Header(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Header(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rotateDownAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
        rotateUpAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
    }

    @Override
    public void onReset() {

        // getAnimatable may return null, so the stop is guarded, and stopping only a running
        // animation makes repeated resets harmless.
        Animatable anim = (Animatable) arrowView.getController().getAnimatable();
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }

        infoText.setText("向下拉动可以刷新");

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onPullProgress(int topOffset, boolean pullCompleted, boolean startLastPull) {
        if (!pullCompleted) {
            arrowView.setVisibility(VISIBLE);
            // The test is strictly greater: with headerHeight at 100 px, an offset of 120 shows
            // the release prompt and sets canRelease, while exactly 100 still shows the pull
            // prompt.
            if (topOffset > headerHeight) {
                infoText.setText("松开可以刷新");
                if (!canRelease) {
                    canRelease = true;
                }
            } else {
                if (canRelease) {
                    canRelease = false;
                }
                infoText.setText("向下拉动可以刷新");
            }
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onRefresh() {
        // recommend, set through setRecommend, only chooses which loading text appears.
        if (recommend) {
            infoText.setText("推荐中...");
        } else {
            infoText.setText("加载中...");
        }

        Animatable anim = (Animatable) arrowView.getController().getAnimatable();
        // The animation is started only when it is not already running, so a second onRefresh does
        // not restart it.
        if (anim != null && !anim.isRunning()) {
            anim.start();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        infoText = findViewById(R.id.info);
        timeText = findViewById(R.id.time);
        arrowView = findViewById(R.id.arrow);

    }

    public void setRecommend(final boolean recommend) {
        this.recommend = recommend;
    }

    @Override
    public void onLoadComplete() {
        canRelease = false;

        Animatable anim = (Animatable) arrowView.getController().getAnimatable();
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }

        infoText.setText("加载完成");
    }
}
