/*
 * A RecyclerView adapter for discount-bar rows. The base adapter's create and bind hooks forward
 * to createItemHolder and bindItem, which read ProMotionBarDataBean entries from getData(). A row
 * shows its image and spacer only when its type is "1". Every branch sets visibility and text, so
 * a recycled holder keeps nothing from an earlier row.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProMotionBarDataBean;

public class DiscountBarAdapter extends AdvancedAdapter {

    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    @Override
    public void onBindAdvanceViewHolder(Object viewHolder, int position) {
        // The cast holds because onCreateAdvanceViewHolder only creates DiscountBarViewHolder
        // instances.
        bindItem((DiscountBarViewHolder) viewHolder, position);
    }

    public DiscountBarAdapter(Context context) {
        this.context = context;
    }

    public void bindItem(DiscountBarViewHolder viewHolder, int position) {
        // position indexes the data list directly, and the cast assumes every item is a
        // ProMotionBarDataBean.
        ProMotionBarDataBean data = (ProMotionBarDataBean) this.getData().get(position);
        // TextUtils.equals accepts a null type, which falls to the hiding branch. Both branches
        // set both views, so recycled holders are reset.
        if (TextUtils.equals("1", data.getType())) {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.emptyView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.emptyView.setVisibility(View.GONE);
        }
        // An empty or null text clears the TextView, so a recycled holder does not keep the text
        // of the row it showed before.
        if (!TextUtils.isEmpty(data.getTxt())) {
            viewHolder.textView.setText(data.getTxt());
        } else {
            viewHolder.textView.setText("");
        }
    }

    public DiscountBarViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root layout params from the XML, so the layout
        // manager supplies default params.
        return new DiscountBarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.productinfo_discountbar_item, null));
    }

    class DiscountBarViewHolder extends AdvancedAdapter.ViewHolder {
        TextView textView;
        ImageView imageView;
        View emptyView;

        public DiscountBarViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.productinfo_discountbar_item_text);
            imageView = itemView.findViewById(R.id.productinfo_discountbar_item_img);
            emptyView = itemView.findViewById(R.id.productinfo_discountbar_item_empty_view);
        }

        @Override
        public int getAdpPosition() {
            // Subtracts the header count so the result matches the data list. For example, adapter
            // position 3 with one header gives 2.
            return this.getAdapterPosition() - DiscountBarAdapter.this.getHeaderCount();
        }
    }

}
