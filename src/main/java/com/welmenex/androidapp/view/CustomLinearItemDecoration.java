package com.welmenex.androidapp.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a linear list: a start space before the first item, an end space after the last one
 * and a fixed space between items, along the list's orientation (px).
 */
public class CustomLinearItemDecoration extends RecyclerView.ItemDecoration {
    private final int startSpace;
    private final int endSpace;
    private final int itemSpace;

    public CustomLinearItemDecoration(int startSpace, int endSpace, int itemSpace) {
        this.startSpace = startSpace;
        this.endSpace = endSpace;
        this.itemSpace = itemSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int before = position == 0 ? startSpace : itemSpace;
        int after = position == count - 1 ? endSpace : 0;
        boolean vertical = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }
}
