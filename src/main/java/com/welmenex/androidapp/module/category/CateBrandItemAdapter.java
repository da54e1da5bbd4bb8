/*
 * Lists the brands of one group, one per row with its name. Tapping a name opens the brand's URL
 * through IntentRouter when the URL is non-empty, and the click is always reported to analytics.
 * CateBrandAdapter creates one instance for each group row it binds.
 */
package com.welmenex.androidapp.module.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.CateBrandItemBean;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.welmenex.androidapp.router.IntentRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 品牌小类别适配器
 */
public class CateBrandItemAdapter extends AdvancedAdapter<CateBrandItemAdapter.ItemHolder, CateBrandItemBean> {
    /**
     * Used as the context for opening brand web URLs.
     */
    private final Context context;

    public CateBrandItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * 创建视图持有者的核心方法
     *
     * @param parent   父视图
     * @param viewType 视图类型
     * @return 品牌小类持有者
     */
    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cate_brand_child_item, parent, false);
        return new ItemHolder(view);
    }

    /**
     * The click listener is replaced on each bind and captures the current item, so a recycled row
     * opens the right URL. Unlike the parent adapter there is no null check, so the items must be
     * non-null.
     */
    @Override
    public void onBindAdvanceViewHolder(ItemHolder holder, int position) {
        // 获取当前位置的品牌
        CateBrandItemBean cateBrandItemBean = getData().get(position);
        // 设置小类名称
        holder.name.setText(cateBrandItemBean.getName());
        // 小类名称点击事件
        holder.name.setOnClickListener(view -> onItemClick(cateBrandItemBean, view));

    }

    /**
     * 品牌小类点击事件
     *
     * @param cateBrandItemBean 品牌小类数据
     */
    @SensorsDataInstrumented
    private void onItemClick(CateBrandItemBean cateBrandItemBean, View view) {
        // An empty or null URL causes no navigation, but the click is still tracked.
        if (!TextUtils.isEmpty(cateBrandItemBean.getUrl())) {
            IntentRouter.openWebUrlInContext(context, cateBrandItemBean.getUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 品牌小类持有者
     */
    class ItemHolder extends AdvancedAdapter.ViewHolder {
        // 小类名称
        public TextView name;

        public ItemHolder(View viewHolder) {
            super(viewHolder);
            // 设置小类名称
            name = viewHolder.findViewById(R.id.name);
        }

        @Override
        public int getAdpPosition() {
            // Subtracts header rows the same way as the parent adapter's holder, giving an index
            // into this group's items.
            return getAbsoluteAdapterPosition() - CateBrandItemAdapter.this.getHeaderCount();
        }
    }

}
