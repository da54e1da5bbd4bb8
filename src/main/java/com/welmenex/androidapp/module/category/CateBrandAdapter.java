/*
 * Shows a vertical list of brand groups. Each row shows the group's index text as a title and
 * holds a nested vertical RecyclerView, whose CateBrandItemAdapter lists that group's brands. The
 * fragment supplies the groups through setData. Each bind builds a fresh layout manager and child
 * adapter for the row, so a recycled row never keeps another group's list.
 */
package com.welmenex.androidapp.module.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.CateBrandBean;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;

/**
 * 品牌分类主适配器
 */
public class CateBrandAdapter extends AdvancedAdapter<CateBrandAdapter.BrandHolder, CateBrandBean> {
    // 上下文对象
    private final Context context;

    /**
     * 构造函数
     * @param context 上下文对象
     */
    public CateBrandAdapter(Context context) {
        // Kept for building the nested layout manager and child adapter on every bind; the child
        // adapter also uses it to open brand URLs.
        this.context = context;
    }

    /**
     * 创建视图持有者的核心方法
     * @param parent 父视图
     * @param viewType 视图类型
     * @return 品牌类别持有者
     */
    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // 创建并返回品牌类别持有者
        return new BrandHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cate_brand_item, parent, false));
    }


    /**
     * 视图赋值
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onBindAdvanceViewHolder(BrandHolder holder, int position) {
        // 获取当前位置的品牌分组
        CateBrandBean cateBrandBean = getData().get(position);
        // A null group returns before any view is touched, so the row is left unbound.
        if (cateBrandBean == null) {
            return;
        }
        // 设置品牌标题
        holder.title.setText(cateBrandBean.getIndex());
        // 创建线性布局管理器
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
        // 纵向排列
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new manager and adapter are attached on every bind rather than reused from the
        // recycled holder.
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        // 创建小类品牌适配器
        CateBrandItemAdapter categoryAdapter = new CateBrandItemAdapter(context);
        holder.recyclerView.setAdapter(categoryAdapter);
        // 设置该分组下的品牌数据
        categoryAdapter.setData(cateBrandBean.getItemList());
        // Refreshes the newly attached child list once the group's items are set.
        categoryAdapter.notifyDataSetChanged();
    }

    class BrandHolder extends AdvancedAdapter.ViewHolder {
        // 品牌标题
        public TextView title;
        // 品牌列表
        public RecyclerView recyclerView;

        public BrandHolder(View viewHolder) {
            super(viewHolder);
            // 获取品牌标题
            this.title = viewHolder.findViewById(R.id.title);
            // 获取品牌列表
            this.recyclerView = viewHolder.findViewById(R.id.recyclerView);
        }

        @Override
        public int getAdpPosition() {
            // Converts the absolute position to a data index by removing header rows, e.g.
            // absolute 3 with one header gives 2.
            return getAbsoluteAdapterPosition() - CateBrandAdapter.this.getHeaderCount();
        }
    }

}
