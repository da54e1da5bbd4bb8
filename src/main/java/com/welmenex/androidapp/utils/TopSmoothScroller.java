/*
 * Smooth scroller that brings the target item to the start of the list on either axis and scales
 * the default scroll speed by a ratio.
 */
package com.welmenex.androidapp.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final  class TopSmoothScroller extends LinearSmoothScroller {

     private float speedRatio = 1.0f;

     public TopSmoothScroller(Context context) {
        super(context);
    }

    public float getSpeedRatio() {
        return speedRatio;
    }

    public void setSpeedRatio(float speedRatio) {
        if (speedRatio <= 0) {
            return;
        }
        // Non-positive ratios are ignored, and others are clamped to the range 0.1 to 25, so 50
        // becomes 25.
        this.speedRatio = Math.max(0.1f, Math.min(25, speedRatio));
     }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        float baseSpeed = super.calculateSpeedPerPixel(displayMetrics);
        // Dividing the time per pixel speeds the scroll up: a ratio of 2 halves that time, making
        // the scroll twice as fast.
        return speedRatio <= 0 ? baseSpeed : baseSpeed / speedRatio;
    }

 }
