/*
 * Binds one row per title bean. The title text goes on the row, and when the bean has item entries
 * a nested list is filled with a SearchStateDrawOtherBrandItemAdapter built from them; otherwise
 * the nested list is hidden. The context and check listener given at construction are handed on to
 * every nested adapter, so brand checks in every group reach the same listener.
 */
package com.welmenex.androidapp.adapter.search.draw.brand;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.view.list.RecyclerViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 其他品牌的adapter
 */
public class SearchDrawBrandAdapter extends BaseQuickAdapter<com.welmenex.androidapp.bean.search.SearchStateTitleBean, BaseViewHolder> {

    /**
     * Used only to set up each nested list's layout manager and adapter.
     */
    private Context context;

    private SearchVAdapter.CheckChangedListener checkListener;

    public SearchDrawBrandAdapter(Context context, List<com.welmenex.androidapp.bean.search.SearchStateTitleBean> data, SearchVAdapter.CheckChangedListener checkListener) {
        super(R.layout.item_search_state_draw_other_brand, data);
        this.context = context;
        this.checkListener = checkListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, com.welmenex.androidapp.bean.search.SearchStateTitleBean item) {
        helper.setText(R.id.tv_search_draw_other_title,item.getName());
        RecyclerView rvDrawOther = helper.getView(R.id.rv_search_draw_other_brand);
        if(item.getItemBean()!=null && item.getItemBean().size()>0){
            rvDrawOther.setVisibility(View.VISIBLE);
            RecyclerViewHelper.setLinearManager(context, rvDrawOther, 0);
            // A fresh adapter is created on every bind, always with group position 0, so a
            // recycled row never keeps the previous group's entries.
            rvDrawOther.setAdapter(new SearchStateDrawOtherBrandItemAdapter(context,item.getItemBean(),0,checkListener));
            // Nested scrolling is turned off so the inner list does not run its own nested-scroll
            // handling inside the outer one.
            rvDrawOther.setNestedScrollingEnabled(false);
        }else {
            // The list is hidden for an empty item and shown again above when a recycled row
            // is bound to an item that has entries.
            rvDrawOther.setVisibility(View.GONE);
        }
    }
}
