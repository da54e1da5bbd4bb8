/*
 * Sets the same pixel margins around every list item, read from a map by the keys left_decoration,
 * top_decoration, right_decoration and bottom_decoration.
 */
package com.welmenex.androidapp.view.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * 列表项四周留白(像素)，键为 top_decoration / bottom_decoration / left_decoration / right_decoration，缺省为 0
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final HashMap<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaces) {
        // The map is kept by reference, so later changes to it apply at the next layout.
        this.spaces = spaces;
    }

    /**
     * A null map or a missing key gives 0, so a map holding only top_decoration → 10 yields
     * Rect(0, 10, 0, 0).
     */
    private int space(String key) {
        Integer value = spaces == null ? null : spaces.get(key);
        return value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(space("left_decoration"), space("top_decoration"),
                space("right_decoration"), space("bottom_decoration"));
    }
}
