/*
 * Draws a divider drawable below and to the right of each attached child except the last, and
 * reserves room for it in a two-column layout. onDraw passes an orientation value from a_2.a to
 * both draw passes, in which a line that would reach the parent's far edge is collapsed unless the
 * orientation matches that pass. The spacing set through setSpacing insets each line along its
 * length, shrunk by calculateSpacingPx to fit. Offsets add no gutters, only divider-sized gaps.
 */
package com.welmenex.androidapp.view.xdRecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.acmenxd.recyclerview.adapter.a_2;

public class MineGridLayoutDecoration extends RecyclerView.ItemDecoration {
    private final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * 补充分割线
     */
    private Drawable mDivider;
    /**
     * 分割线间隙
     */
    private int spacing = 0;

    /**
     * When true, item 0 gets zero offsets; the later items keep their own position parity.
     */
    private boolean skipFirstItem;

    /**
     * 设置分割线间隙
     */
    public void setSpacing(@IntRange(from = 0) int spacing) {
        // A negative value is ignored and the previous spacing is kept.
        if (spacing >= 0) this.spacing = spacing;
    }

    public MineGridLayoutDecoration(@NonNull Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * This constructor leaves skipFirstItem false.
     */
    public MineGridLayoutDecoration(@NonNull Context context, Drawable divider) {
        mDivider = divider;
    }


    public MineGridLayoutDecoration(@NonNull Context context, boolean skipFirstItem) {
        this(context);
        this.skipFirstItem = skipFirstItem;
    }

    /**
     * Horizontal lines are drawn first, then vertical ones, on every draw.
     */
    @Override public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int orientation = a_2.a(parent);
        drawHorizontal(canvas, parent, orientation);
        drawVertical(canvas, parent, orientation);
    }

    private void drawHorizontal(@NonNull Canvas canvas, @NonNull RecyclerView parent, int orientation) {
        // The last attached child gets no horizontal line; with no children the bound is -1 and
        // the loop does not run.
        final int childCount = parent.getChildCount() - 1;
        final int offset = calculateSpacingPx(parent, spacing, parent.getWidth());
        //不画最后一个
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getLeft() - params.leftMargin;
            // The right end is extended by the divider width so it also covers the corner beneath
            // the vertical line.
            final int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();

            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            // Outside vertical orientation, a line whose bottom reaches the parent height gets
            // empty bounds, and draw is still called.
            if (bottom < parent.getHeight() || orientation == LinearLayoutManager.VERTICAL)
                mDivider.setBounds(left + offset, top, right - offset, bottom);
            else
                mDivider.setBounds(0, 0, 0, 0);
            mDivider.draw(canvas);
        }
    }

    private void drawVertical(@NonNull Canvas canvas, @NonNull RecyclerView parent, @IntRange(from = 0, to = 1) int orientation) {
        final int childCount = parent.getChildCount() - 1;
        final int offset = calculateSpacingPx(parent, spacing, parent.getHeight());
        //不画最后一个
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;

            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            // Outside horizontal orientation, a line whose right edge reaches the parent width
            // gets empty bounds.
            if (right < parent.getWidth() || orientation == LinearLayoutManager.HORIZONTAL)
                mDivider.setBounds(left, top + offset, right, bottom - offset);
            else
                mDivider.setBounds(0, 0, 0, 0);
            mDivider.draw(canvas);
        }
    }

    /**
     * Even positions reserve only the divider height below; odd positions also reserve the divider
     * width on the right. Unlike the draw passes, the last item still gets these offsets.
     */
    @Override public void getItemOffsets(@NonNull Rect outRect, @IntRange(from = 0) int position, @NonNull RecyclerView parent) {
        if (skipFirstItem && position == 0) {
            outRect.set(0, 0, 0, 0);
        } else {
            if (position % 2 == 0) {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
            }
        }
    }

    /**
     * Lowers spacing by 5 on each call until three times the value returned by c is below
     * parentSize; a value that is not positive gives 0. For example, spacing 8 tries 8, then 3,
     * then -2, which gives 0.
     */
    private int calculateSpacingPx(@NonNull RecyclerView parent, @IntRange(from = 0) int spacing, int parentSize) {
        if (spacing <= 0) return 0;
        final float space = com.acmenxd.recyclerview.b.a_2.c(parent.getContext(), spacing);
        if (space * 3 < parentSize) return (int) space;
        else return calculateSpacingPx(parent, spacing - 5, parentSize);
    }
}
