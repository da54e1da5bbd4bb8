/*
 * Adds no behaviour to LiveMarqueeTextView: its three constructors pass their arguments straight
 * through, so it acts exactly as that class under a name in this package.
 */
package com.welmenex.androidapp.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import com.ralsavex.welmenex.module.live.view.LiveMarqueeTextView;

/**
 * 跑马灯 TextView，同直播模块的 LiveMarqueeTextView
 */
public class MarqueeTextView extends LiveMarqueeTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
