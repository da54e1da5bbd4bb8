// Stand-in for an acmenxd RecyclerView helper (obfuscated name kept): a(RecyclerView) gives the
// orientation of the list's layout manager.
package com.acmenxd.recyclerview.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class a_2 {
    public static int a(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof LinearLayoutManager) return ((LinearLayoutManager) lm).getOrientation();
        if (lm instanceof StaggeredGridLayoutManager) return ((StaggeredGridLayoutManager) lm).getOrientation();
        return RecyclerView.VERTICAL;
    }
}
