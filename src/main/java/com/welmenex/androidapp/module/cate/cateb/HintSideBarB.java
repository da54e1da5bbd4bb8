/*
 * Combines a letter side bar and a hint label inflated from a layout, and acts as the bar's
 * listener. The constructor must inflate before initViews runs, because initViews looks up the bar
 * and label among the inflated children and registers this view on the bar.
 */
package com.welmenex.androidapp.module.cate.cateb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;

/**
 * Wraps SideBarB and a hint text view, and forwards the bar's letter events to an outer listener.
 * The hint shows the current letter while touching and is hidden on release.
 */
public class HintSideBarB extends RelativeLayout implements SideBarB.OnLetterChangeListener {
    private TextView hintView;
    private SideBarB.OnLetterChangeListener letterListener;

    public HintSideBarB(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as parent attaches the layout's children directly to this view, so
        // findViewById can reach them afterwards.
        LayoutInflater.from(context).inflate(R.layout.view_hint_side_barb, this);
        initViews();
    }

    private void initViews() {
        SideBarB sideBarB = findViewById(R.id.sideBar);
        hintView = findViewById(R.id.tv_hint);
        sideBarB.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onTouchReleased() {
        hintView.setVisibility(View.GONE);

        // The outer listener is optional; the hint still hides and shows when none is set.
        if (letterListener != null) {
            letterListener.onTouchReleased();
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        hintView.setText(letter);
        hintView.setVisibility(View.VISIBLE);

        if (letterListener != null) {
            letterListener.onLetterChanged(letter);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding while the hint keeps working.
     */
    public void setOnChooseLetterChangedListener(SideBarB.OnLetterChangeListener onLetterChangeListener) {
        this.letterListener = onLetterChangeListener;
    }
}
