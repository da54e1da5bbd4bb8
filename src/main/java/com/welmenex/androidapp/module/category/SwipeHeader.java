/*
 * Acts as the refresh header for the swipe-to-load layout, showing a title view and tracking
 * whether the pull has gone past the header height. onFinishInflate finds the title view. While a
 * pull is still in progress, onPullProgress shows the title and updates pastThreshold, and
 * onLoadComplete clears the flag. The other callbacks do nothing.
 */
package com.welmenex.androidapp.module.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.recyclerview.swipetoloadlayout.IndicatorView;
import com.welmenex.androidapp.recyclerview.swipetoloadlayout.RefreshListener;

public class SwipeHeader extends FrameLayout implements IndicatorView, RefreshListener {
    int headerHeight = getResources().getDimensionPixelOffset(R.dimen.header_height);
    /**
     * True while the current pull is deeper than headerHeight. Example: with a 100 px header, y =
     * 120 sets it and y = 80 clears it.
     */
    boolean pastThreshold;
    Context context;
    TextView titleView;

    public SwipeHeader(Context context) {
        this(context, null);
    }

    public SwipeHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public void onPullProgress(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            titleView.setVisibility(View.VISIBLE);
            if (y > headerHeight) {
                if (!pastThreshold) {
                    pastThreshold = true;
                }
            } else {
                if (pastThreshold) {
                    pastThreshold = false;
                }
            }
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onReset() {
    }

    @Override
    public void onLoadComplete() {
        pastThreshold = false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Requires a child with id text; onPullProgress and setHeaderText both rely on the view
        // found here.
        titleView = findViewById(R.id.text);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRefresh() {

    }

    public void setHeaderText(String text) {
        titleView.setText(text);
    }
}
