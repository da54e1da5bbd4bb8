/*
 * Shows one text row per string in its data list, inflating item_productinfo_chengseb for each
 * holder. ProductFlawLayoutOld gives it the product's condition descriptions.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;

/**
 * 商品成色
 */
public class ProductinfoChengseBAdaapter extends AdvancedAdapter<ProductinfoChengseBAdaapter.ChengseBViewHolder, String> {

    @Override
    public void onBindAdvanceViewHolder(ChengseBViewHolder holder, int position) {
        // The position indexes getData() directly. An empty or null string leaves the row's
        // TextView with whatever text it already held.
        String text = getData().get(position);
        if (!TextUtils.isEmpty(text)) {
            holder.textView.setText(text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new ChengseBViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_productinfo_chengseb, null));
    }

    class ChengseBViewHolder extends ViewHolder {
        private TextView textView;

        public ChengseBViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.productinfo_item_chengse_txt);
        }


        @Override
        public int getAdpPosition() {
            // Subtracts the header rows from the adapter position to get the data index. For
            // example, position 2 with one header maps to data entry 1.
            return getAdapterPosition() - getHeaderCount();
        }
    }

}
