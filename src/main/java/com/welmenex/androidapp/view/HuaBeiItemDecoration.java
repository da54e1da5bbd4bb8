/*
 * Gives every RecyclerView item a bottom gap of spacing and splits spacing between horizontal
 * neighbours, treating even positions as the left column.
 */
package com.welmenex.androidapp.view;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 两列列表的间距装饰（补齐分割线）
 */
public class HuaBeiItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 分割线间隔
     */
    private int spacing;

    public HuaBeiItemDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
        // For example, with spacing 21, an even item gets right 10 and an odd item gets left 10,
        // both with bottom 21.
        final boolean isLeft = itemPosition % 2 == 0;
        if (isLeft) {
            outRect.set(0, 0, spacing / 2, spacing);
        } else {
            outRect.set(spacing / 2, 0, 0, spacing);
        }
    }
}
