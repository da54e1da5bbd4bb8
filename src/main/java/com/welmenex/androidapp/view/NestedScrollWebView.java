/*
 * A WebView that acts as a nested scrolling child, with every nested-scroll method delegating to a
 * NestedScrollingChildHelper. onTouchEvent offers each drag delta to the parent first and hands a
 * shifted copy of the event to the WebView. It then reports the part the WebView could not take at
 * its top. On release, a fast swipe starts an OverScroller fling, and computeScroll reports its
 * steps as non-touch nested scroll. In pager mode, dispatchTouchEvent lets the grandparent
 * intercept only after onOverScrolled marks a horizontal edge.
 */
package com.welmenex.androidapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.OverScroller;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedScrollWebView
        extends WebView implements NestedScrollingChild2 {

    private static final String TAG = NestedScrollWebView.class.getSimpleName();

    private final NestedScrollingChildHelper nestedScrollingHelper = new NestedScrollingChildHelper(this);
    /**
     * These are reused output arrays; index 1 holds the y the parent consumed and the y the view
     * moved in its window.
     */
    private final int[] scrollConsumed = new int[2];
    private final int[] scrollOffset = new int[2];
    private final OverScroller scroller;
    private final int maxFlingVelocity;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private int lastMotionY;
    /**
     * Scroller y from the previous computeScroll step, so each step reports only the change since
     * then. It resets to 0 when the fling ends.
     */
    private int lastFlingY;

    /**
     * Read by isScrollEnabled; setScrollEnabled switches nested scrolling along with it.
     */
    private boolean scrollEnabled = true;

    private boolean pagerScrollEnabled = false;
    /**
     * Set in pager mode when the last overscroll was clamped horizontally, meaning the content hit
     * its left or right edge.
     */
    private boolean overScrolledX;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        // Resolves the platform attribute id of webViewStyle and passes it as the default style
        // attribute.
        this(context,attrs, Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"));
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
        scroller = new OverScroller(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    private void initVelocityTracker() {

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void flingScroll(int velocityY) {
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
        // Flings only vertically, from the current scroll position, with open y bounds.
        // computeScroll, not this call, turns the positions into nested scroll dispatches.
        scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, Integer.MIN_VALUE,
                Integer.MAX_VALUE, 0, 0
        );
        lastFlingY = getScrollY();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            String msg = "computeScroll: y : " + y;
            int dy = y - lastFlingY;
            if (dy != 0) {
                int oldY = getScrollY();
                int dyConsumed = 0;
                int dyUnconsumed = dy;
                // At the top, the whole step goes to the parent as unconsumed. Otherwise only the
                // part past the top is unconsumed. For example, scrollY 30 and dy -50 give
                // consumed -30 and unconsumed -20, while a step that does not pass the top is
                // consumed whole.
                if (oldY == 0)
                    dyConsumed = 0;
                else {
                    dyUnconsumed = oldY + dy;
                    if (dyUnconsumed < 0) {
                        dyConsumed = -oldY;
                    } else {
                        dyConsumed = dy;
                        dyUnconsumed = 0;
                    }
                }

                // Only the parent is told; this method does not scroll the WebView itself.
                dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, null, ViewCompat.TYPE_NON_TOUCH);
            }
            lastFlingY = y;
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Ends the non-touch nested scroll that flingScroll started, once the scroller is
            // finished.
            if (hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH))
                stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            lastFlingY = 0;
        }
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, offsetInWindow);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // In pager mode the grandparent may intercept moves only once the page hit its horizontal edge
        if (pagerScrollEnabled) {
            // With one finger, DOWN blocks interception, MOVE allows it only after an edge hit,
            // and every other action releases it. With several fingers, interception stays
            // blocked. Pager mode expects the view to have a grandparent.
            if (1 == MotionEventCompat.getPointerCount(event)) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        overScrolledX = false;
                        getParent().getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        getParent().getParent().requestDisallowInterceptTouchEvent(!overScrolledX);
                        break;
                    default:
                        getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
            } else {
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // Any Throwable raised while the WebView handles the event is caught, and the event is
        // reported as not handled.
        try {
            return super.dispatchTouchEvent(event);
        }catch (Throwable e){
            return false;
        }

    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (pagerScrollEnabled) {
            // clampedX is true when the requested horizontal scroll passed a bound;
            // dispatchTouchEvent reads it on the next move.
            overScrolledX = clampedX;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        initVelocityTracker();
        // Offsets are applied to this copy, so the caller's event is left as it was.
        MotionEvent moveEvent = MotionEvent.obtain(event);
        // getAction is not masked, so pointer actions carrying a pointer index match no case and
        // go straight to the WebView.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastMotionY = (int) event.getRawY();
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                velocityTracker.addMovement(moveEvent);
                if (scroller.computeScrollOffset())
                    if (!scroller.isFinished())
                        scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_UP:
                final VelocityTracker tracker = velocityTracker;
                // Velocity is in pixels per second, capped at the system maximum. The fling uses
                // its negation because a finger moving down scrolls the content up.
                tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) tracker.getYVelocity();
                if (Math.abs(velocityY) > minFlingVelocity) {
                    flingScroll(-velocityY);
                }
                stopNestedScroll();
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen y keeps the delta steady while the parent moves the view. dy is
                // positive when the finger moves up.
                int y = (int) event.getRawY();
                int dy = lastMotionY - y;
                final int oldDy = dy;

                boolean consumed = dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset);

                if (consumed){
                    String msg = "onTouchEvent: deltaY : " + oldDy + " , mScrollConsumedY : " + scrollConsumed[1] + " , mScrollOffset : " + scrollOffset[1];
                    // Shifts the copied event by the y the parent consumed before the WebView
                    // handles it.
                    moveEvent.offsetLocation(0, scrollConsumed[1]);
                }

                lastMotionY = y;

                int oldY = getScrollY();
                int offsetY = 0;
                // offsetY is the part of dy the WebView cannot scroll. It is all of dy at the top,
                // the overshoot past the top otherwise (scrollY 10 and dy -25 give -15), and 0
                // when the top is not passed. The copy is shifted back by any overshoot.
                if (oldY == 0)
                    offsetY = dy;
                else {
                    int tempY = oldY + dy;
                    if (tempY < 0) {
                        offsetY = tempY;
                        moveEvent.offsetLocation(0, -offsetY);
                    } else {
                        offsetY = 0;
                    }
                }
                velocityTracker.addMovement(moveEvent);

                boolean result = super.onTouchEvent(moveEvent);

                // Reports dy minus offsetY as consumed and offsetY as unconsumed, using the delta
                // from before the parent's pre-scroll.
                dispatchNestedScroll(0,oldDy - offsetY, 0, offsetY, scrollOffset);
                return result;
        }
        return super.onTouchEvent(moveEvent);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }


    public void setPagerScrollEnable(boolean pagerScrollEnable) {
        this.pagerScrollEnabled = pagerScrollEnable;
    }

    public void setScrollEnabled(boolean enableScroll) {
        this.scrollEnabled = enableScroll;
        setNestedScrollingEnabled(enableScroll);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();
    }

    /**
     * The typed overloads pass TYPE_TOUCH or TYPE_NON_TOUCH through, which keeps drag and fling
     * nested scrolls apart in the helper.
     */
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow,
                                           int type) {
        return nestedScrollingHelper
                .dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow, int type) {
        return nestedScrollingHelper
                .dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                        offsetInWindow, type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return nestedScrollingHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return nestedScrollingHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        nestedScrollingHelper.stopNestedScroll(type);
    }


}
