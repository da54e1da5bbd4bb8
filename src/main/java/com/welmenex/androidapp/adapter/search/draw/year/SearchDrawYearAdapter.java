/*
 * Shows each year group as a title above a three-column grid of its non-null children. The grid is
 * bound by SearchDrawYearGridAdapter, which receives the parent SearchFilterItemBean and the
 * listener unchanged. The listener may be null, and it is only passed on.
 */
package com.welmenex.androidapp.adapter.search.draw.year;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.SearchFilterItemBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean2;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.annimon.stream.Stream;

import java.util.List;

final public class SearchDrawYearAdapter extends BaseQuickAdapter<SearchFilterItemChildBean1, BaseViewHolder> {

    private final SearchVAdapter.CheckChangedListener checkChangedListener;
    private final SearchFilterItemBean bean;

    public SearchDrawYearAdapter(@NonNull SearchFilterItemBean bean,
                                 @NonNull List<SearchFilterItemChildBean1> data,
                                 @Nullable SearchVAdapter.CheckChangedListener checkChangedListener) {
        super(R.layout.item_search_state_draw_year, data);
        this.bean = bean;
        this.checkChangedListener = checkChangedListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchFilterItemChildBean1 item) {
        helper.setText(R.id.tvTitle, item.getName());

        RecyclerView gridView = helper.getView(R.id.rvList);

        // Null entries are dropped, so [a, null, b] becomes [a, b]. The new list holds the same
        // child objects, so checked state set by the grid lands on the group's own children.
        List<SearchFilterItemChildBean2> list = Stream
                .of(item.getChild())
                .filter(Preconditions::isNotNull)
                .toList();

        // An empty child list, or one whose entries are all null, hides the grid and ends the bind
        // early.
        if (CollectionUtils.isListEmpty(list)) {
            gridView.setVisibility(View.GONE);
            return;
        }

        gridView.setVisibility(View.VISIBLE);

        ViewUtils.setGridSpacing(gridView, 3, DensityUtils.dpToPx(10.0F), false);
        // A new grid adapter is made on every bind from the filtered list.
        gridView.setAdapter(new SearchDrawYearGridAdapter(bean, list, checkChangedListener));
        gridView.setNestedScrollingEnabled(false);
    }
}
