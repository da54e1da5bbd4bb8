/*
 * Gives grid items their spacing offsets. With edges, every item gets left and top space, the
 * right column also gets right space, and the last row also gets bottom space. Without edges,
 * space falls only between neighbouring columns and rows.
 */
package com.welmenex.androidapp.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    /**
     * @param spanCount   一行几列
     * @param spacing     间隔像素，单位：px
     * @param includeEdge 是否包括边缘
     */
    public GridSpacingItemDecoration(@IntRange(from = 1) int spanCount,
                                     int spacing,
                                     boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        // Example: spanCount 3 and 7 items give rowCount 2 and surplus 1, so the partial row at
        // index 2 is the last row. With 6 items there is no surplus, and row index 1 is last.
        int column = itemPosition % spanCount;
        int rowCount = itemCount / spanCount;
        int surplus = itemCount % spanCount;
        int row = itemPosition / spanCount;
        boolean haveSurplus = surplus != 0;
        boolean isLastRow;
        if (haveSurplus) {
            isLastRow = (row + 1) == (rowCount + 1);
        } else {
            isLastRow = (row + 1) == rowCount;
        }
        boolean isTopRow = row == 0;
        boolean isLeftColumn = column == 0;
        boolean isRightColumn = (column + 1) == spanCount;
        if (includeEdge) {
            outRect.left = spacing;
            outRect.right = isRightColumn ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = isLastRow ? spacing : 0;
        } else {
            // Without edges, the first column gets no left space and the first row gets no top
            // space, so spacing appears only between items.
            outRect.left = isLeftColumn ? 0 : spacing;
            outRect.right = 0;
            outRect.top = isTopRow ? 0 : spacing;
            outRect.bottom = 0;
        }
    }
}
