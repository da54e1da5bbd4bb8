/*
 * Measures and lays out in two passes that must break lines by the same rule. A child starts a new
 * line only when the line already holds something and the child's width plus margins would exceed
 * the inner width. onMeasure counts every line into lineCount but adds only shown lines to the
 * size. onLayout repeats the walk and parks children of hidden lines at zero size. setLimit and
 * setLimitLineCount request a layout so both passes rerun.
 */
package com.welmenex.androidapp.module.search.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子View从左到右排列，放不下时换行。
 * 限制行数时（{@link #setLimit(boolean)}）只显示前 limitLineCount 行，其余子View不参与布局。
 */
public class FlowLayout extends ViewGroup {

    private boolean limited = true;
    /**
     * A value of 0 or less turns the limit off in both lineShown and isOverflow.
     */
    private int limitLineCount = 2;
    /** 全部子View排下来需要的行数（不受限制影响） */
    private int lineCount;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLimit(boolean limited) {
        this.limited = limited;
        requestLayout();
    }

    public boolean isLimited() {
        return limited;
    }

    public void setLimitLineCount(int count) {
        this.limitLineCount = count;
        requestLayout();
    }

    /** 内容行数超过限制行数 */
    public boolean isOverflow() {
        // Ignores limited, so it can be true while all lines are shown. It reads lineCount from
        // the last measure pass; for example, 5 lines with a limit of 2 gives true.
        return limitLineCount > 0 && lineCount > limitLineCount;
    }

    private boolean lineShown(int line) {
        return !limited || limitLineCount <= 0 || line < limitLineCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int line = 0, lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each child is measured against the full parent spec with no space counted as used,
            // so every child may be as wide as the whole line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + cw > maxLineWidth) {
                if (lineShown(line)) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
                line++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // Flushes the last line. With no visible children, lineCount stays 0 and the content size
        // is just the padding.
        if (lineWidth > 0) {
            if (lineShown(line)) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
            line++;
        }
        lineCount = line;
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // An exact width is kept as given. Otherwise resolveSize keeps the content width but caps
        // it at an AT_MOST bound.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft(), top = getPaddingTop(), lineHeight = 0, line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Mirrors the lineWidth > 0 test in onMeasure, so both passes break at the same
            // children.
            if (left > getPaddingLeft() && left + cw > maxRight) {
                line++;
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            if (lineShown(line)) {
                int cl = left + lp.leftMargin, ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            } else {
                // Children of hidden lines get an empty frame at the origin, so they stay attached
                // but take no space.
                child.layout(0, 0, 0, 0);
            }
            left += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /**
     * Returning false for plain LayoutParams makes ViewGroup convert them through
     * generateLayoutParams(LayoutParams). That conversion keeps the MarginLayoutParams casts in
     * both passes from failing.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
