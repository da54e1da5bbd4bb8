/*
 * Draws a horizontally centered row of small indicator views, where one can be shown at a
 * different size and background to mark the current item. setStyle takes sizes and margin in dp
 * and converts them to pixels; setIndicatorCount then builds the row with the normal size and
 * background, and selectItem resizes and restyles the views for a chosen position. The constructor
 * applies a default of 5×5 dp items, 10×10 dp for the selected one, a 10 dp margin and background
 * resource 0.
 */
package com.welmenex.androidapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.utils.DensityUtils;

public class BannerIndicatorView extends LinearLayout {
    private int itemWidth;
    private int itemHeight;
    private int itemMargin;
    private int selectWidth;
    private int selectHeight;
    private int itemBackground;
    private int selectBackground;

    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public BannerIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // setStyle only stores values, so a later call affects views built afterwards and the next
        // selectItem, not the current children before then.
        setStyle(5,5,10,10,10,0,0);
    }

    /**
     * Rebuilds every child with the normal style; no item is selected until selectItem is called.
     */
    public void setIndicatorCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View v = new View(getContext());
            LayoutParams p = new LayoutParams(itemWidth, itemHeight);
            // The margin goes only before the second and later views, so the row has no margin at
            // either end.
            if (i != 0) {
                p.leftMargin = itemMargin;
            }
            // With the default resource 0 the background is cleared, so the views draw nothing
            // until setStyle supplies real resources.
            v.setBackgroundResource(itemBackground);
            addView(v, p);
        }
    }
    /**
     * 设置指示器尺寸、间距与背景
     */
    public void setStyle(int itemWidth, int itemHeight,int itemSelectWidth,
                         int itemSelectHeight,int itemMargin,int bg,int selectBg){
        this.itemWidth = DensityUtils.dpToPx(itemWidth);
        this.selectWidth= DensityUtils.dpToPx(itemSelectWidth);
        this.itemHeight = DensityUtils.dpToPx(itemHeight);
        this.selectHeight=DensityUtils.dpToPx(itemSelectHeight);
        this.itemMargin = DensityUtils.dpToPx(itemMargin);
        this.itemBackground=bg;
        this.selectBackground=selectBg;
    }
    /**
     * A position outside 0..childCount-1 leaves every view in its normal style. Each child's
     * existing layout params are changed in place, so the left margin set in setIndicatorCount is
     * kept.
     */
    public void selectItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            LayoutParams p = (LayoutParams) v.getLayoutParams();
            if (position==i) {
                p.width=selectWidth;
                p.height=selectHeight;
                v.setBackgroundResource(selectBackground);
            } else {
                p.width=itemWidth;
                p.height=itemHeight;
                v.setBackgroundResource(itemBackground);
            }
            v.setLayoutParams(p);
        }
    }
}
