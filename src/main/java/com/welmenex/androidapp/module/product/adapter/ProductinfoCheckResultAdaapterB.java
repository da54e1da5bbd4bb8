/*
 * Shows a list of check-result strings as text rows using the item_productinfo_checkresult_b
 * layout, one view per data item, with header and footer handling from AdvancedAdapter.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;

public class ProductinfoCheckResultAdaapterB extends AdvancedAdapter<ProductinfoCheckResultAdaapterB.CheckResultBHolder, String> {

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new CheckResultBHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productinfo_checkresult_b,null));
    }

    @Override
    public void onBindAdvanceViewHolder(CheckResultBHolder holder, int position) {
        String text = getData().get(position);

        // A null or empty string leaves the TextView unchanged, so a recycled holder keeps the
        // text of its previous row.
        if(!TextUtils.isEmpty(text))
            holder.textView.setText(text);
    }

    class CheckResultBHolder extends AdvancedAdapter.ViewHolder {
        private TextView textView;
        public CheckResultBHolder(View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.productinfo_item_checkresult_txt);
        }

        @Override
        public int getAdpPosition() {
            // Adapter position minus the header count gives the data index; with 1 header, adapter
            // position 1 is item 0.
            return getAdapterPosition() - getHeaderCount();
        }
    }

}
