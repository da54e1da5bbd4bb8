/*
 * Contract for a RecyclerView adapter over a list of M that also supports header and footer views
 * and an item click listener; implementers create holders, bind holders of type VH by position,
 * and map each position to a view type.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface DataAdapterContract<VH, M> {
    //添加HeaderView
    public void addHeaderView(View header);

    //添加FooterView
    public void addFooterView(View footer);

    //设置点击事件监听器
    public void setItemClickListener(ItemClickListener<M> itemClickListener);

    public List<M> getData();
    public void setData(List<M> data);

    //创建viewHolder
    RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType);

    //绑定viewHolder
    void onBindAdvanceViewHolder(VH viewHolder, final int position);

    //利用索引返回当前的类型
    int getViewType(int position);

}
