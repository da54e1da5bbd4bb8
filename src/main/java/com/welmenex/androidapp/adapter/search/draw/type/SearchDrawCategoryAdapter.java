/*
 * Builds the vertical list of filter groups for the drawer. Each row gets its title and a
 * three-column grid of check cells backed by a new SearchDrawAllTypeItemAdapter. It also gets a
 * note line made by joining the group's notes with commas, and, for groups of more than 6 entries,
 * a toggle that opens or closes the full grid. The toggle stores its state on the title bean and
 * rebuilds only the grid, which then applies the new cap. The bean given at construction supplies
 * the row data, the context and the drawer position passed to every grid.
 */
package com.welmenex.androidapp.adapter.search.draw.type;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.search.SearchStateTitleBean;
import com.welmenex.androidapp.bean.search.adapter.SearchDrawAllTypeTitleAdapterBean;
import com.welmenex.androidapp.view.list.RecyclerViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 搜索筛选中的标题垂直列表
 * 每项内再摆一个三列网格
 */
public class SearchDrawCategoryAdapter extends BaseQuickAdapter<SearchStateTitleBean, BaseViewHolder> {

    private SearchDrawAllTypeTitleAdapterBean allTypeBean;
    private SearchVAdapter.CheckChangedListener checkListener;

    /**
     * bean must not be null; its data list is what the base adapter shows.
     */
    public SearchDrawCategoryAdapter(SearchDrawAllTypeTitleAdapterBean bean, SearchVAdapter.CheckChangedListener checkListener) {
        super(R.layout.item_search_state_draw_title, bean.getData());
        this.allTypeBean = bean;
        this.checkListener = checkListener;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchStateTitleBean item) {
        ////item下的标题名字
        helper.setText(R.id.tv_search_draw_title,item.getName());
        //gridview
        bindItemGrid(helper, item);
        ////提示语
        bindNote(helper, item);
        ///展开or收起
        bindCloseToggle(helper, item);
    }

    /**
     * 绑定展开or收起
     */
    public void bindCloseToggle(BaseViewHolder helper, SearchStateTitleBean item) {
        //所有分类展开or收起
        if(item.getItemBean().size() >6) {
            // The toggle is made visible here and hidden below for groups with 6 or fewer items.
            helper.t(R.id.cb_search_close , true);
            // The size check above reads getItemBean() without a null check, so it must be
            // non-null here, unlike in bindItemGrid.
            CheckBox cb = helper.getView(R.id.cb_search_close);
            // Cleared before restoring the stored state so a recycled toggle does not fire
            // onOpenAllChanged for a group the user never touched.
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(item.isOpenAll());
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> onOpenAllChanged(item,helper,buttonView,isChecked));
        } else {
            helper.t(R.id.cb_search_close , false);
        }
    }

    /**
     * Only the grid is rebuilt, with a new adapter reading the updated open state, so the row's
     * title, note and toggle are left as they are.
     */
    private void onOpenAllChanged(SearchStateTitleBean item, BaseViewHolder helper, CompoundButton buttonView, boolean isChecked) {
        item.setOpenAll(isChecked);
        bindItemGrid(helper,item);
    }


    /**
     * 绑定提示语
     */
    public void bindNote(BaseViewHolder helper, SearchStateTitleBean item) {
        // Example: notes "a" and "b" give "a,b"; an empty list gives empty text. getListNote()
        // must not return null.
        StringBuilder nData = new StringBuilder();
        for (String noteStr:item.getListNote()) {
            if(nData.length()>0){
                nData.append(",");
            }
            nData.append(noteStr);
        }
        helper.setText(R.id.tv_search_note, nData);
    }

    /**
     * 绑定 itemGrid
     */
    public void bindItemGrid(BaseViewHolder helper, SearchStateTitleBean item) {
        //gridview
        RecyclerView rvDrawItemName = helper.getView(R.id.rv_search_draw_grid_view);
        if(item.getItemBean() !=null && item.getItemBean().size()>0) {
            rvDrawItemName.setVisibility(View.VISIBLE);
            // Three columns per grid row.
            RecyclerViewHelper.setGridManager(allTypeBean.getContext(), rvDrawItemName, 3);
            // The row's layout position at bind time becomes the grid's group position and stays
            // fixed in that adapter.
            rvDrawItemName.setAdapter(new SearchDrawAllTypeItemAdapter(allTypeBean.getContext(), item.getItemBean(),helper.getLayoutPosition(),allTypeBean.getDrawPosi(), item.isOpenAll(),checkListener));
            rvDrawItemName.setNestedScrollingEnabled(false);
        }else {
            // The grid is hidden here and shown again above for a later group that has items.
            rvDrawItemName.setVisibility(View.GONE);
        }
    }

}
