/*
 * Binds each group taken from a SearchDrawAllTypeTitleAdapterBean as a title above a three-column
 * grid of its children, bound by SearchDrawMoreItemAdapter3. The class type is read from the bean
 * once, at construction. It is then passed, with the group name and the shared listener, to every
 * grid adapter.
 */
package com.welmenex.androidapp.adapter.search.draw.type;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;
import com.welmenex.androidapp.bean.search.adapter.SearchDrawAllTypeTitleAdapterBean;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchDrawMoreAdapter3 extends BaseQuickAdapter<SearchFilterItemChildBean1, BaseViewHolder> {

    private final SearchVAdapter.CheckChangedListener checkChangedListener;
    private final SearchDrawAllTypeTitleAdapterBean temp;
    private final String classType;

    public SearchDrawMoreAdapter3(SearchDrawAllTypeTitleAdapterBean temp,
                                  SearchVAdapter.CheckChangedListener searchItemCheckChangedListener) {
        // The bean's data list becomes this adapter's rows.
        super(R.layout.item_search_state_draw_title, temp.getData());
        this.temp = temp;
        this.checkChangedListener = searchItemCheckChangedListener;
        this.classType = temp.getClassType();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchFilterItemChildBean1 item) {
        helper.setText(R.id.tv_search_draw_title, item.getName());
        bindChildGrid(helper,item);
    }

    /**
     * Builds a new grid adapter on every bind. When the group has no children the grid is hidden,
     * but any previously set adapter stays attached.
     */
    public void bindChildGrid(BaseViewHolder helper,SearchFilterItemChildBean1 item) {
        RecyclerView grid = helper.getView(R.id.rv_search_draw_grid_view);
        if (!CollectionUtils.isListEmpty(item.getChild())) {
            ViewUtils.setGridSpacing(grid,
                    3,
                    DensityUtils.dpToPx(10.0F),
                    false);
            grid.setAdapter(new SearchDrawMoreItemAdapter3(item.getChild(),
                    classType,
                    item.getName(),
                    checkChangedListener));
            // The grid lays out all its cells inside the row and lets the outer list handle
            // scrolling.
            grid.setNestedScrollingEnabled(false);
            grid.setVisibility(View.VISIBLE);
        } else {
            grid.setVisibility(View.GONE);
        }
    }
}
