/*
 * Sets up RecyclerViews with non-reversed linear layout managers or grid layout managers. The
 * vertical and horizontal shortcuts also add spacing through RecyclerViewSpacesItemDecoration.
 */
package com.welmenex.androidapp.view.list;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.utils.DensityUtils;

/**
 * 列表布局的常用设置
 */
public final class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    /** 竖向列表，列表项之间留 spaceDp 间距(0 为不留) */
    public static void setupVertical(Context context, RecyclerView rv, int spaceDp) {
        setup(context, rv, RecyclerView.VERTICAL, spaceDp);
    }

    /** 横向列表，列表项之间留 spaceDp 间距(0 为不留) */
    public static void setupHorizontal(Context context, RecyclerView rv, int spaceDp) {
        setup(context, rv, RecyclerView.HORIZONTAL, spaceDp);
    }

    /** 线性列表，orientation 为 RecyclerView.HORIZONTAL(0) 或 VERTICAL(1) */
    public static void setLinearManager(Context context, RecyclerView rv, int orientation) {
        rv.setLayoutManager(new LinearLayoutManager(context, orientation, false));
    }

    public static void setGridManager(Context context, RecyclerView rv, int spanCount) {
        rv.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    private static void setup(Context context, RecyclerView rv, int orientation, int spaceDp) {
        setLinearManager(context, rv, orientation);
        // Only a positive spacing adds a decoration. The dp value is converted to pixels by
        // DensityUtils and stored under the bottom key for vertical lists or the right key for
        // horizontal ones. Each call replaces the layout manager and adds another decoration
        // beside any already on the list.
        if (spaceDp > 0) {
            java.util.HashMap<String, Integer> spaces = new java.util.HashMap<>();
            spaces.put(orientation == RecyclerView.VERTICAL ? "bottom_decoration" : "right_decoration",
                    DensityUtils.dpToPxWithContext(context, spaceDp));
            rv.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaces));
        }
    }
}
