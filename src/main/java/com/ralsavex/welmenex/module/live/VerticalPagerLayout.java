/*
 * A LinearLayout that moves with vertical drags and, on release past 200 pixels, slides a full
 * screen height away and notifies a refresh (drag down) or load-more (drag up) listener.
 * onInterceptTouchEvent records the touch-down point and takes over moves that are more vertical
 * than horizontal in an enabled direction. onTouchEvent then follows the finger and decides on
 * release between sliding away and snapping back. Both directions start disabled, so nothing is
 * intercepted until setRefreshAble or setLoadmoreAble turns one on.
 */
package com.ralsavex.welmenex.module.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.welmenex.androidapp.utils.DensityUtils;

public class VerticalPagerLayout extends LinearLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * Screen coordinates of the last touch-down, recorded in onInterceptTouchEvent; onTouchEvent
     * measures all movement from this point.
     */
    float mRawX;
    float mRawY;
    /**
     * Start offset handed to the slide animation on release.
     */
    float mY;
    private boolean mRefreshAble;
    private boolean mLoadmoreAble;
    private boolean scrolled = false;

    public VerticalPagerLayout(Context context) {
        super(context);
    }

    public VerticalPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalPagerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * fromY is the starting Y offset; the animation ends one screen height above. setFillAfter keeps
     * the view off-screen until the listener acts.
     */
    private void slideUpAndLoadMore(float fromY) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, fromY, -DensityUtils.getScreenHeight());
        translateAnimation.setDuration(400L);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            }

            public void onAnimationRepeat(Animation animation) {

            }
        });
        VerticalPagerLayout.this.startAnimation(translateAnimation);
    }

    private void slideDownAndRefresh(float fromY) {
        // Mirror of slideUpAndLoadMore: it ends one screen height below and calls onRefresh once
        // the animation finishes.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, fromY, DensityUtils.getScreenHeight());
        translateAnimation.setDuration(400L);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }

            public void onAnimationRepeat(Animation animation) {

            }
        });
        VerticalPagerLayout.this.startAnimation(translateAnimation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mRawX = ev.getRawX();
                mRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mRawX;
                float dy = ev.getRawY() - mRawY;
                // A downward drag with refresh disabled, or an upward one with load-more disabled,
                // is left to the children.
                if (dy > 0 && !mRefreshAble) {
                    return false;
                }
                if (dy < 0 && !mLoadmoreAble) {
                    return false;
                }
                // Ties count as horizontal: dx=30 and dy=30 is not intercepted, while dx=10 and
                // dy=40 is, so the following events go to onTouchEvent.
                if (Math.abs(dx) >= Math.abs(dy)) {
                    break;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - mRawX;
                float y = event.getRawY() - mRawY;
                if (Math.abs(x) < Math.abs(y)) {
                    // Direction is not rechecked here, so the view follows the finger either way;
                    // a release in a disabled direction still snaps back below.
                    setTranslationY(y);
                }
                break;

            case MotionEvent.ACTION_UP:
                mY = event.getY() - mRawY;
                // The threshold is 200 raw pixels from the touch-down. For a touch-down at y=500,
                // release at 750 (+250) refreshes if enabled, release at 250 (−250) loads more if
                // enabled, and release at 650 (+150) resets the translation to 0.
                boolean isDown = mRefreshAble && (event.getRawY() - mRawY) > 200;
                boolean isUp = mLoadmoreAble && (event.getRawY() - mRawY) < -200;
                if (isDown) {
                    slideDownAndRefresh(mY);
                } else if (isUp) {
                    slideUpAndLoadMore(mY);
                } else {
                    setTranslationY(0);
                }
                break;
        }
        // Every event that reaches this view is consumed, including ones not handled in the
        // switch.
        return true;
    }

    public void setLoadMoreListenner(OnLoadMoreListener loadMoreListenner) {
        this.mLoadMoreListener = loadMoreListenner;
    }

    public void setLoadmoreAble(boolean enableAble) {
        this.mLoadmoreAble = enableAble;
    }

    public void setRefreshAble(boolean enableAble) {
        this.mRefreshAble = enableAble;
    }

    public void setRefreshListenner(OnRefreshListener refreshListenner) {
        this.mRefreshListener = refreshListenner;
    }

    /**
     * Package-private, so listeners can only be implemented from this package.
     */
    interface OnRefreshListener {
        void onRefresh();
    }

    interface OnLoadMoreListener {
        void onLoadMore();
    }
}
