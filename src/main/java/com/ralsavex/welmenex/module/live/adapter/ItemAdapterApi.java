/*
 * Contract for a list adapter with a generic holder VH and item model M: it creates and binds item
 * holders, takes header and footer views, reports item types, registers an item-click callback and
 * gets or replaces the item list.
 */
package com.ralsavex.welmenex.module.live.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * @param <VH>  ViewHolder
 * @param <M>   数据模型
 */
public interface ItemAdapterApi<VH, M> {
    RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    void addHeaderView(View view);

    void onBindItemViewHolder(VH holder, int position);

    void addFooterView(View view);

    int getItemType(int position);

    void setOnItemClickListener(ItemClickListener<M> listener);

    List<M> getData();

    void setData(List<M> datasource);
}
